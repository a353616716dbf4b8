/*
 * Emits the earliest sync-status date among unsynced patients, records and groups. It computes
 * this once at subscription, and it recomputes after every finished sync. Each repository query
 * turns a missing item into the current time. With nothing unsynced anywhere, the result is
 * therefore roughly now, and its age stays near zero.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.GroupRepository
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import java.util.Collections
import java.util.Date
import javax.inject.Inject
import rx.Observable

class GetOldestUnsyncedLocalData @Inject constructor(
    private val syncUpdates: SyncUpdates,
    private val patientRepository: PatientRepository,
    private val recordRepository: RecordRepository,
    private val groupRepository: GroupRepository,
    private val schedulers: Schedulers
) {

    fun observe(): Observable<Date> {
        // startWith makes the first query run at once instead of waiting for the first completed
        // sync.
        return syncUpdates.doneSyncing()
            .startWith(Unit)
            .flatMap {
                // This needs all three repository streams to emit before a date comes out, and it
                // re-emits whenever any one of them changes.
                Observable.combineLatest(
                    observeForPatients(),
                    observeForRecords(),
                    observeForGroups()
                ) { patient, record, group ->
                    Collections.min(listOf(patient, record, group))
                }
            }
            .compose(schedulers.apply())
    }

    // Nothing unsynced yields the current time
    private fun observeForPatients(): Observable<Date> {
        return patientRepository.getOldestUnsynced().map {
            it?.syncStatusUpdatedAt ?: Date()
        }
    }

    /**
     * Uses the same current-time fallback as patients, so an empty table never becomes the
     * minimum.
     */
    private fun observeForRecords(): Observable<Date> {
        return recordRepository.getOldestUnsynced().map {
            it?.syncStatusUpdatedAt ?: Date()
        }
    }

    /**
     * Uses the same fallback as for records.
     */
    private fun observeForGroups(): Observable<Date> {
        return groupRepository.getOldestUnsynced().map {
            it?.syncStatusUpdatedAt ?: Date()
        }
    }
}
