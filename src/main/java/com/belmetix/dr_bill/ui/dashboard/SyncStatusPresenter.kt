/*
 * Feeds the local-changes sync status into a banner view. start stores the view and subscribes to
 * GetLocalChangesSyncStatus. AllSynced hides the banner, and Unsynced shows it with the pending
 * amount and level. stop clears the subscription, leaving the presenter ready to be started again.
 */
package com.belmetix.dr_bill.ui.dashboard

import com.belmetix.dr_bill.domain.sync.GetLocalChangesSyncStatus
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class SyncStatusPresenter @Inject constructor(
        private val getLocalChangesSyncStatus: GetLocalChangesSyncStatus
) {
    private val subscriptions = CompositeSubscription()
    /**
     * It is assigned before subscribing, so handleSyncStatus always finds it initialised.
     */
    private lateinit var view: View

    fun start(view: View) {
        this.view = view

        getLocalChangesSyncStatus.getStatus()
                .subscribe { status -> handleSyncStatus(status) }
                .addTo(subscriptions)
    }

    fun stop() {
        subscriptions.clear()
    }

    private fun handleSyncStatus(status: LocalChangesSyncStatus) {
        when (status) {
            is LocalChangesSyncStatus.AllSynced -> view.hideSyncStatusBanner()
            is LocalChangesSyncStatus.Unsynced -> view.showSyncStatusBanner(status.amount, status.level)
        }
    }

    interface View {
        fun showSyncStatusBanner(amountPending: Int, level: LocalChangesSyncStatus.Level)
        fun hideSyncStatusBanner()
    }
}
