/*
 * Persists GroupName rows through SugarRecord and serves queries for the visible list, for
 * sync-status filters and for the next row to sync. save and getByServerId run at once on the
 * caller's thread, while the Observable methods defer their query until subscription.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.SyncableModel
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@Open
@PerApplication
open class GroupRepository @Inject constructor() {

    open fun save(group: GroupName) {
        SugarRecord.save(group)
    }

    open fun getByServerId(id: Long): GroupName? {
        return SugarRecord.find(GroupName::class.java, "SERVERID = ?", id.toString()).firstOrNull()
    }

    open fun list(): Observable<List<GroupName>> {
        return Observable.fromCallable {
            // Rows with removed set are hidden, and names sort ignoring case, so 'beta' falls
            // between 'Alpha' and 'Gamma'.
            SugarRecord.findWithQuery(GroupName::class.java, "SELECT * FROM group_name " +
                    "WHERE removed = 0 " +
                    "ORDER BY name COLLATE NOCASE")
        }
    }

    open fun listBySyncStatus(syncStatus: Int): Observable<List<GroupName>> {
        return Observable.fromCallable {
            SugarRecord.find(GroupName::class.java, "syncstatus = ?", syncStatus.toString())
        }
    }

    open fun getOldestUnsynced(): Observable<GroupName?> {
        // Emits the not-yet-synced row with the earliest sync_status_updated_at, skipping rows
        // with no timestamp, or null when no row qualifies.
        return Observable.fromCallable { SugarRecord.findWithQuery(
                GroupName::class.java,
                "SELECT * FROM group_name " +
                        "WHERE syncstatus != ? " +
                        "AND sync_status_updated_at IS NOT NULL " +
                        "ORDER BY sync_status_updated_at ASC " +
                        "LIMIT 1",
                SyncableModel.ALREADY_SYNC.toString())
                .firstOrNull() }
    }
}
