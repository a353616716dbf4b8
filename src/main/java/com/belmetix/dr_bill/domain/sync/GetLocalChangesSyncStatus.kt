/*
 * Classifies local changes as all synced or as unsynced at Normal, Warning or Critical level, from
 * the live count of pending uploads and the date of the oldest unsynced local item. combineLatest
 * emits nothing until both sources have emitted once. After that, each emission from either source
 * recomputes the status from the latest pair. Age is measured against the clock only at that
 * moment, so the level does not rise while neither source emits.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus.AllSynced
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus.Level.Critical
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus.Level.Normal
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus.Level.Warning
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus.Unsynced
import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import rx.Observable

class GetLocalChangesSyncStatus @Inject constructor(
    private val getAmountItemsPendingUploads: GetAmountItemsPendingUploads,
    private val getOldestUnsyncedLocalData: GetOldestUnsyncedLocalData
) {

    fun getStatus(): Observable<LocalChangesSyncStatus> {
        return Observable.combineLatest(
            getAmountItemsPendingUploads.getAll(),
            getOldestUnsyncedLocalData.observe()
        ) { amountItems, oldest ->
            if (amountItems == 0) return@combineLatest AllSynced

            val millisSinceSynced = System.currentTimeMillis() - oldest.time
            Unsynced(
                amount = amountItems,
                level = if (amountItems < CRITICAL_AMOUNT_THRESHOLD  && millisSinceSynced < CRITICAL_TIME_THRESHOLD) {
                    if (amountItems < WARNING_AMOUNT_THRESHOLD && millisSinceSynced < WARNING_TIME_THRESHOLD) {
                        Normal
                    } else {
                        Warning
                    }
                } else {
                    // Reached when there are 100 or more items, or when the oldest item is at
                    // least 72 hours old.
                    Critical
                }
            )
        }
    }

    companion object {
        const val CRITICAL_AMOUNT_THRESHOLD = 100
        const val WARNING_AMOUNT_THRESHOLD = 25
        /**
         * Held in milliseconds so they compare directly with millisSinceSynced.
         */
        val WARNING_TIME_THRESHOLD = 24.hours.inWholeMilliseconds
        val CRITICAL_TIME_THRESHOLD = 72.hours.inWholeMilliseconds
    }
}
