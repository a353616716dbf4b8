/*
 * Marks a new group as needing upload, saves it locally, asks Sync to push local changes and
 * records an analytics event, all deferred until the Completable is subscribed.
 */
package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync

import javax.inject.Inject

import rx.Completable

class CreateGroup @Inject constructor(
    private val schedulers: Schedulers,
    private val sync: Sync,
    private val analytics: Analytics
) {

    fun create(group: GroupName): Completable {
        return Completable.fromAction {
            // The status is set before saving, so the stored row already carries NEED_UPLOAD when
            // the sync is requested.
            group.updateSyncStatus(SyncableModel.NEED_UPLOAD)
            group.save()
            sync.requestLocalChangesSync()

            analytics.sendActionPerformed("Group Created", group.guid)
        }
        .compose(schedulers.applyForCompletable())
    }
}
