/*
 * Keeps user settings in local preferences in step with the API, and sends a province chosen on
 * the device to the server. Each successful fetch or upload writes the settings to preferences and
 * marks UserSettings as updated in SyncUpdates. A province change is saved first, together with a
 * needs-upload flag. That flag is cleared only after the server accepts the province, so
 * syncAndGet can retry a pending upload before it fetches fresh settings.
 */
package com.belmetix.dr_bill.domain.settings

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.UserSettingsProvinceRequest
import com.belmetix.dr_bill.data.models.UserSettings
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Single

@Open
open class UserSettingsService @Inject constructor(
        private val schedulers: Schedulers,
        private val apiService: ApiService,
        private val userSettingsPreferences: UserSettingsPreferences,
        private val syncUpdates: SyncUpdates,
        private val authManager: AuthenticationManager,
        private val errorHandler: ErrorHandler
) {
    /**
     * Server errors are logged and still passed on to the subscriber.
     */
    fun getFromApi(): Observable<UserSettings> {
        return apiService
                .getSettings()
                .doOnNext {
                    userSettingsPreferences.settings = it
                    syncUpdates.markEntityAsUpdated(UserSettings::class.java)
                }
                .doOnError { errorHandler.logInternal(it) }
                .compose(schedulers.apply())
    }

    /**
     * Emits nothing when the user is not authenticated; any failure, including a failed fetch, is
     * replaced by the cached settings.
     */
    fun syncAndGet(): Observable<UserSettings> {
        return Observable
                .fromCallable { authManager.status }
                .filter { it is AuthenticationManager.Status.Authenticated }
                .flatMapSingle { uploadProvinceIfNeeded().toSingleDefault(Unit) }
                .flatMap { getFromApi() }
                .onErrorReturn { userSettingsPreferences.settings }
                .compose(schedulers.apply())
    }

    /**
     * The local writes happen before the upload, so a failed upload still keeps the new province
     * and leaves the flag set. Upload errors are swallowed, so this completes either way.
     */
    fun setAndUploadProvince(province: String): Completable {
        return Completable
                .fromAction {
                    userSettingsPreferences.activeProvince = province
                    userSettingsPreferences.activeProvinceNeedsUpload = true
                    syncUpdates.markEntityAsUpdated(UserSettings::class.java)
                }
                .andThen(uploadProvince())
                .compose(schedulers.applyForCompletable())
    }

    fun uploadProvinceIfNeeded(): Completable {
        return Observable
                .fromCallable { userSettingsPreferences.activeProvinceNeedsUpload }
                .filter { it }
                .flatMapCompletable { uploadProvince() }
                .toCompletable()
    }

    private fun uploadProvince(): Completable {
        return Single
                .fromCallable { userSettingsPreferences.activeProvince }
                .flatMap { apiService.setProvince(UserSettingsProvinceRequest(it)) }
                .doOnSuccess {
                    userSettingsPreferences.settings = it
                    userSettingsPreferences.activeProvinceNeedsUpload = false
                    syncUpdates.markEntityAsUpdated(UserSettings::class.java)
                }
                .doOnError {
                    // Setting the flag again keeps the retry pending; onErrorComplete below then
                    // hides the failure from callers.
                    userSettingsPreferences.activeProvinceNeedsUpload = true
                    errorHandler.logInternal(it)
                }
                .toCompletable()
                .onErrorComplete()
    }
}
