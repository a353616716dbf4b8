/*
 * Reports how many records, groups and patients still wait for upload, as one summed count that is
 * recomputed after each finished sync. Each part is the size of a repository list. The sum is
 * logged as a breadcrumb, and at 50 or more it is also logged as an internal error.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.GroupRepository
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Observable

class GetAmountItemsPendingUploads @Inject constructor(
  private val syncUpdates: SyncUpdates,
  private val recordRepository: RecordRepository,
  private val patientRepository: PatientRepository,
  private val groupRepository: GroupRepository,
  private val schedulers: Schedulers,
  private val errorHandler: ErrorHandler
) {

  companion object {
    const val THRESHOLD_PENDING_UPLOADS = 50
  }

  fun getAll(): Observable<Int> {
    return syncUpdates
      .doneSyncing()
      .startWith(Unit)
      .flatMap {
        // combineLatest emits only after all three sources have emitted, then on any change; for
        // example, 3 records, 1 group and 0 patients give 4.
        Observable.combineLatest(
          getRecords(), getGroups(), getPatients(),
          { a, b, c -> a + b + c }
        )
      }
      .doOnNext(this::logAmountPendingUploads)
      .compose(schedulers.apply())
  }

  fun getRecords(): Observable<Int>
  = recordRepository.needToUpload().map { it.size }

  fun getGroups(): Observable<Int>
  = groupRepository.listBySyncStatus(SyncableModel.NEED_UPLOAD).map { it.size }

  fun getPatients(): Observable<Int>
  = patientRepository.needToUpload().map { it.size }

  private fun logAmountPendingUploads(amount: Int) {
    errorHandler.logBreadcrumb("$amount items pending uploads")
    // The check uses >=, so exactly 50 already logs an internal error, while 49 only leaves a
    // breadcrumb.
    if (amount >= THRESHOLD_PENDING_UPLOADS)
      errorHandler.logInternal(IllegalStateException("$amount items pending uploads"), message = "Too many items pending uploads")
  }
}
