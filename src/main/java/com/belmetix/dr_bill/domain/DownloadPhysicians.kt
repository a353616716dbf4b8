/*
 * Downloads physician data for each item that GetProfile.getAllProvinces emits, one
 * downloadPhysician call per item. It completes once all of those downloads complete.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.domain.sync.DownloadDatabase
import javax.inject.Inject
import rx.Completable

class DownloadPhysicians @Inject constructor(
  private val schedulers: Schedulers,
  private val downloadDatabase: DownloadDatabase,
  private val getProfile: GetProfile
) {

  fun download(): Completable {
    return getProfile
      .getAllProvinces()
      .flatMapCompletable { downloadDatabase.downloadPhysician(it) }
      .toCompletable()
      .compose(schedulers.applyForCompletable())
  }
}
