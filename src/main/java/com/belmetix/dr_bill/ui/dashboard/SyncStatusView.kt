/*
 * Sync-status banner that implements SyncStatusPresenter.View. It starts hidden, and the host's
 * onStart and onStop start and stop the presenter. Each Unsynced status rewrites the
 * pending-uploads label and its leading icon and then shows the banner; AllSynced hides it again.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.sync.LocalChangesSyncStatus
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.addDrawableStart
import com.belmetix.dr_bill.ui.common.clearDrawables
import com.belmetix.dr_bill.ui.common.setDrawableTint
import javax.inject.Inject

class SyncStatusView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), SyncStatusPresenter.View {
    override fun getLayoutRes() = R.layout.view_sync_status

    @Inject lateinit var presenter: SyncStatusPresenter

    init {
        viewComponent.inject(this@SyncStatusView)

        visibility = View.GONE
    }

    fun onStart() {
        presenter.start(this)
    }

    fun onStop() {
        presenter.stop()
    }

    override fun showSyncStatusBanner(amountPending: Int, level: LocalChangesSyncStatus.Level) {
        val nbPending = findViewById<TextView>(R.id.syncStatusNbPending)
        // The count both selects the plural form and fills in the number, so 1 uses the singular
        // wording and 3 uses the plural wording with 3.
        nbPending.text = resources.getQuantityString(R.plurals.pending_uploads_amount, amountPending, amountPending)

        // Warning and Critical both use the issues icon, tinted warning orange or the delete
        // colour. Any other level removes the drawables, so an icon from an earlier status does
        // not linger.
        when (level) {
            LocalChangesSyncStatus.Level.Warning -> {
                nbPending.addDrawableStart(R.drawable.ic_issues_fill)
                nbPending.setDrawableTint(R.color.warning_orange)
            }

            LocalChangesSyncStatus.Level.Critical -> {
                nbPending.addDrawableStart(R.drawable.ic_issues_fill)
                nbPending.setDrawableTint(R.color.delete)
            }

            else -> nbPending.clearDrawables()
        }

        visibility = View.VISIBLE
    }

    override fun hideSyncStatusBanner() {
        visibility = View.GONE
    }
}
