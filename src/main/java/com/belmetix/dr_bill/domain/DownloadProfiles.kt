/*
 * Fetches profiles from the API, stores them in ProfilesPreferences and marks the Province entity
 * type as updated in SyncUpdates, exposing the result as a Completable. Errors still reach the
 * subscriber, because doOnError only logs them.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.getServerMessage
import com.belmetix.dr_bill.common.errors.toValidHttpError
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Completable

@Open
@PerApplication
class DownloadProfiles @Inject constructor(
  private val schedulers: Schedulers,
  private val apiService: ApiService,
  private val profilesPreferences: ProfilesPreferences,
  private val syncUpdates: SyncUpdates,
  private val errorHandler: ErrorHandler
) {

  open fun download(): Completable {
    return apiService.getProfiles()
      .doOnSuccess {
        // Preferences are written first, then Province is marked updated; neither step happens
        // when the request fails.
        profilesPreferences.set(it)
        syncUpdates.markEntityAsUpdated(Province::class.java)
      }
      .doOnError {
        // Only errors that toValidHttpError maps to a non-null value are logged, as status code
        // plus server message; all others pass on unlogged.
        it.toValidHttpError()?.apply {
          errorHandler.logInternal(Exception(this.code().toString() + " - " + getServerMessage()), message = "Error downloading profile")
        }
      }
      .toCompletable()
      .compose(schedulers.applyForCompletable())
  }
}
