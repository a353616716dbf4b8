/*
 * Signs a user in, or re-authenticates them, against the API and returns the work as a
 * Completable. login runs one sequential chain: a breadcrumb, the API login, a local reset that
 * stores the new token, a user settings fetch, error reporting and analytics setup, a feature
 * refresh, then a push token update. reAuthenticate only stores the new token and repeats the
 * Android authentication setup, leaving user data and preferences as they are. Both apply
 * schedulers last.
 */
package com.belmetix.dr_bill.domain.auth

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.ErrorReporting
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.logging.LoggingFile
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.preferences.MigrationPreferences
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.PasscodeService
import com.belmetix.dr_bill.domain.UpdatePushToken
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication
import com.belmetix.dr_bill.domain.settings.UserSettingsService

import javax.inject.Inject

import rx.Completable

class Login @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val userSettingsService: UserSettingsService,
    private val passcodeService: PasscodeService,
    private val syncPreferences: SyncPreferences,
    private val updatePushToken: UpdatePushToken,
    private val errorReporting: ErrorReporting,
    private val analytics: Analytics,
    private val featureManager: FeatureManager,
    private val migrationPreferences: MigrationPreferences,
    private val loggingFile: LoggingFile,
    private val logout: Logout,
    private val appLock: AppLock,
    private val authenticationManager: AuthenticationManager,
    private val checkAndroidAuthentication: CheckAndroidAuthentication
) {

    fun login(email: String, password: String): Completable {
        // If any step fails, the Completable errors and the later steps are skipped. Local changes
        // already made in doOnNext are not rolled back.
        return Completable
            .fromAction { errorReporting.leaveBreadcrumb("Start login ...") }
            .andThen(apiService.login(email, password)
                .doOnNext { response ->
                    /**
                     * We delete user data before persisting a login token.
                     */
                    logout.deleteUserData()

                    // Setting Authenticated also clears any pending re-authentication flag in
                    // AuthPreferences.
                    authenticationManager.status = AuthenticationManager.Status.Authenticated(response.authToken)

                    userSettingsPreferences.email = email
                    userSettingsPreferences.needsOnboarding = response.needsMobileOnboarding

                    // Every fresh login re-enables the prompt to set a passcode.
                    passcodeService.enabledAskToSetPasscode(true)

                    syncPreferences.clear()
                    loggingFile.clearLog()
                    migrationPreferences.markAllMigrationsAsDone()
                    appLock.start()
                    checkAndroidAuthentication.setUpAfterAuthentication()
                }
                .flatMap { userSettingsService.getFromApi() }
                .doOnNext {
                    // This runs only after the user settings have arrived from the API.
                    errorReporting.identify()
                    analytics.setup()
                }
                .toCompletable()
                .andThen(featureManager.refreshUser())
                .andThen(updatePushToken.update())
            )
            .doOnCompleted {
                // The completion breadcrumb is left only when every step succeeded, including the
                // feature refresh and the push token update.
                errorReporting.leaveBreadcrumb("Login done")
            }
            .compose(schedulers.applyForCompletable())
    }

    fun reAuthenticate(email: String, password: String): Completable {
        return Completable
            .fromAction { errorReporting.leaveBreadcrumb("Start re-authentication...") }
            .andThen(apiService.login(email, password)
                .doOnNext { response ->
                    authenticationManager.status = AuthenticationManager.Status.Authenticated(response.authToken)
                    // Unlike login, this keeps the user data, settings, sync preferences and logs,
                    // and does not restart the app lock.
                    checkAndroidAuthentication.setUpAfterAuthentication()
                }
                .toCompletable()
            )
            .doOnCompleted {
                // Logged only after the new token is stored and the Android authentication setup
                // has run without error.
                errorReporting.leaveBreadcrumb("Re-Authentication done")
            }
            .compose(schedulers.applyForCompletable())
    }
}
