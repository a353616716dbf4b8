/*
 * Deletes the stored records behind a claim. It resolves which records the claim's mode refers to,
 * stamps each with the explanation and marks it deleted, then requests a sync of local changes
 * once every deletion completes. The NewEncounter and AddRecords modes resolve to an empty list,
 * so they delete nothing but still trigger the sync request.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync

import javax.inject.Inject

import rx.Completable
import rx.Observable

@Open
class DeleteClaim @Inject constructor(
    private val schedulers: Schedulers,
    private val getRecord: GetRecord,
    private val getEncounterRecords: GetEncounterRecords,
    private val sync: Sync,
    private val analytics: Analytics
) {
    fun delete(claim: Claim, explanation: String?): Completable =
        getRecordsToDelete(claim)
            .flatMap { Observable.from(it) }
            .flatMapCompletable { deleteRecord(it, explanation) }
            .toCompletable()
            .doOnCompleted(sync::requestLocalChangesSync)
            .compose(schedulers.applyForCompletable())

    /**
     * take(1) limits each repository stream to its first emission, so the deletion runs once
     * instead of again on later changes.
     */
    private fun getRecordsToDelete(claim: Claim): Observable<List<Record>> =
        when (val mode = claim.mode) {
            is Claim.Mode.NewEncounter,
            is Claim.Mode.AddRecords -> Observable.just(listOf())

            is Claim.Mode.EditEncounter -> getEncounterRecords
                .get(claim.encounterGuid)
                .take(1)

            is Claim.Mode.EditRecord -> getRecord
                .get(mode.recordId)
                .take(1)
                .map { listOf(it) }
        }

    private fun deleteRecord(record: Record, explanation: String?): Completable =
        Completable.fromAction {
            // The note is saved before the record is marked deleted. The record is then flagged
            // NEED_DELETE, and one analytics event is sent for each record.
            record.cancellationNote = explanation
            record.save()
            record.markAsDeleted()

            record.updateSyncStatus(SyncableModel.NEED_DELETE)
            analytics.sendActionPerformed("Record Deleted", record.guid)
        }
}
