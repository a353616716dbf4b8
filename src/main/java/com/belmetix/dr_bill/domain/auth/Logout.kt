/*
 * Logs the user out as one sequential Completable chain: it records a breadcrumb, uploads logs,
 * switches to the background scheduler, tells the server, then cancels sync, wipes local user data
 * and refreshes feature state. deleteUserData is public and can also be called on its own. It
 * empties the database table of every class in USER_SPECIFIC_ENTITIES, marks authentication as
 * Unauthenticated and clears each injected preference store. The server step has to run before
 * deleteUserData, because it reads the email from userSettingsPreferences, which deleteUserData
 * clears.
 */
package com.belmetix.dr_bill.domain.auth

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.GroupInvite
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroup
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordDiagnosis
import com.belmetix.dr_bill.data.models.favourites.FavouriteTransaction
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences
import com.belmetix.dr_bill.data.preferences.LoggingPreferences
import com.belmetix.dr_bill.data.preferences.MigrationPreferences
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.logs.UploadLogs
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads
import com.belmetix.dr_bill.domain.sync.Sync
import com.orm.SugarRecord

import javax.inject.Inject

import rx.Completable
import rx.Single

@Open
@PerApplication
class Logout @Inject constructor(
        private val schedulers: Schedulers,
        private val uploadLogs: UploadLogs,
        private val sync: Sync,
        private val favouritesPreferences: FavouritesPreferences,
        private val loggingPreferences: LoggingPreferences,
        private val migrationPreferences: MigrationPreferences,
        private val profilesPreferences: ProfilesPreferences,
        private val pushTokenPreferences: PushTokenPreferences,
        private val syncPreferences: SyncPreferences,
        private val userSettingsPreferences: UserSettingsPreferences,
        private val analytics: Analytics,
        private val appLock: AppLock,
        private val support: Support,
        private val featureManager: FeatureManager,
        private val apiService: ApiService,
        private val authenticationManager: AuthenticationManager,
        private val goSecurePreferences: GoSecurePreferences,
        private val logAmountPendingUploads: LogAmountPendingUploads,
        private val errorHandler: ErrorHandler
) {

    companion object {
        /**
         * These are the entity classes whose tables deleteUserData empties; rows of a per-user
         * model that is not listed here stay in the database after logout.
         */
        val USER_SPECIFIC_ENTITIES: Array<Class<out Any>> = arrayOf(
                Patient::class.java,
                PatientGroup::class.java,
                PatientIssue::class.java,
                Record::class.java,
                RecordDiagnosis::class.java,
                GroupName::class.java,
                GroupInvite::class.java,
                FavouriteTransaction::class.java
        )
    }

    /**
     * Each step starts only after the previous one completes. If uploadLogs.upload errors, the
     * chain stops before anything is deleted, while errors from the server step never stop it.
     */
    fun logout() = Completable.fromAction {
        errorHandler.logBreadcrumb("Logout started...")
    }.andThen(uploadLogs.upload(true))
            .observeOn(schedulers.backgroundThread)
            .andThen(logoutFromServer())
            .doOnCompleted {
                analytics.sendActionPerformed("Log out")
            }
            .doOnCompleted {
                sync.cancel()
            }
            .doOnCompleted {
                deleteUserData()
            }
            .andThen(featureManager.refreshUser())
            .doOnCompleted {
                errorHandler.logBreadcrumb("Logout completed.")
            }
            .compose(schedulers.applyForCompletable())

    /**
     * The email is read when the chain subscribes, not when logout() is called. A null email skips
     * the request.
     */
    private fun logoutFromServer(): Completable {
        // onErrorComplete turns any failure, including a network error, into completion, so local
        // data is still wiped when offline.
        return Single.fromCallable {
            userSettingsPreferences.email
        }.flatMapCompletable { email ->
            email?.let { apiService.logout(it) } ?: Completable.complete()
        }.onErrorComplete()
    }

    fun deleteUserData() {
        errorHandler.logBreadcrumb("Start deleting user data")
        // SugarRecord.deleteAll removes every row of the given entity's table.
        USER_SPECIFIC_ENTITIES.forEach {
            SugarRecord.deleteAll(it)
        }
        // Set after the tables are emptied and before the preference stores are cleared.
        authenticationManager.status = AuthenticationManager.Status.Unauthenticated
        favouritesPreferences.clear()
        loggingPreferences.clear()
        migrationPreferences.clear()
        profilesPreferences.clear()
        pushTokenPreferences.clear()
        syncPreferences.clear()
        userSettingsPreferences.clear()
        goSecurePreferences.clear()
        analytics.setup()
        appLock.stop()
        logAmountPendingUploads.resetAll()
        support.logout()
        errorHandler.logBreadcrumb("User data deleted")
    }
}
