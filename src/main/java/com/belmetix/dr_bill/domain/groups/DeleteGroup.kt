package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync
import com.orm.SugarRecord

import javax.inject.Inject

import rx.Completable

class DeleteGroup @Inject constructor(
    private val schedulers: Schedulers,
    private val sync: Sync
) {

    fun delete(group: GroupName): Completable {
        return Completable.fromAction {
            // The screen's copy may predate the sync that stored the group's server id; saving it
            // would write that id back to -1, so the stored row is the one marked.
            val group = group.id?.let { SugarRecord.findById(GroupName::class.java, it) } ?: group
            // The group is marked deleted and its status updated before the sync is requested, so
            // that sync sees the change.
            group.markAsDeleted()
            group.updateSyncStatus(SyncableModel.NEED_DELETE)
            sync.requestLocalChangesSync()
        }
        .compose(schedulers.applyForCompletable())
    }
}
