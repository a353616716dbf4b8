/*
 * Builds the main dashboard tab from child sections: onboarding, claim stats, GoSecure reminder,
 * sync status and the patient-issues row. In init it injects the presenter, attaches itself, wires
 * child callbacks and click listeners to start activities, then starts the presenter. The child
 * sections are started when a child view is added and stopped when one is removed. The presenter
 * is stopped only when the view leaves the window.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.view_dashboard.view.*

class DashboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), DashboardPresenter.View, MainActivity.MainTabView {

    @Inject
    lateinit var presenter: DashboardPresenter

    init {
        viewComponent.inject(this)
        // This must follow inject, because presenter is lateinit, and it must come before start,
        // so results reach this view.
        presenter.setup(this)

        // While onboarding is showing, the claim stats are hidden, and they reappear once it ends.
        onboarding.isOnboardingChangeListener = { onboarding ->
            claimStats.visibility = if (!onboarding) View.VISIBLE else View.GONE
        }

        onboarding.newClaimButtonClickListener = {
            (activity as MainActivity).openAddMenu()
        }

        goSecureReminder.connectNowListener = {
            activity.startActivity(GoSecureLoginActivity.Factory.getIntent(context))
        }

        patientIssues.setOnClickListener {
            activity.startActivity(PatientIssuesActivity.Factory.getIntent(context))
        }

        patients.setOnClickListener {
            activity.startActivity(Intent(context, PatientsActivity::class.java))
        }

        recentClaims.setOnClickListener {
            activity.startActivity(Intent(context, ClaimsReportingActivity::class.java))
        }

        groups.setOnClickListener {
            activity.startActivity(Intent(context, GroupsActivity::class.java))
        }

        // The presenter is started last, after every listener is set, so its first result finds a
        // fully wired view.
        presenter.start()
    }

    override fun getLayoutRes(): Int = R.layout.view_dashboard

    // Called for each child added to this group, and every call starts all four child sections.
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        onboarding.onStart()
        claimStats.onStart()
        goSecureReminder.onStart()
        syncStatus.onStart()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        onboarding.onStop()
        claimStats.onStop()
        goSecureReminder.onStop()
        syncStatus.onStop()
    }

    // The presenter's subscription is cleared on detach, not in onViewRemoved.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.stop()
    }

    fun onResume() {
        // Only the GoSecure reminder needs re-checking on resume, because the connection status
        // may change while the user is in another screen.
        goSecureReminder.onResume()
    }

    override fun showPatientIssues(count: Int) {
        patientIssues.visibility = View.VISIBLE
        patientIssuesCount.text = count.toString()
        // The divider is shown and hidden together with the issues row.
        divider.visibility = View.VISIBLE
    }

    override fun hidePatientIssues() {
        patientIssues.visibility = View.GONE
        divider.visibility = View.GONE
    }
}
