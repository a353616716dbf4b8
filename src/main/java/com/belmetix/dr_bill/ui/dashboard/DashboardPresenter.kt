/*
 * Decides whether the dashboard's patient-issues entry is shown, based on the list from
 * GetAllPatientIssues. Call setup to attach the view, then start to subscribe and stop to clear
 * the subscription. An empty list hides the entry, and a non-empty one shows its count.
 */
package com.belmetix.dr_bill.ui.dashboard

import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class DashboardPresenter @Inject constructor(
        private val getAllPatientIssues: GetAllPatientIssues,
        private val errorHandler: ErrorHandler
) {
    /**
     * Nullable, so a result that arrives before setup is silently dropped rather than failing.
     */
    private var view: View? = null

    private val subscriptions = CompositeSubscription()

    fun setup(view: View) {
        this.view = view
    }

    fun start() {
        getAllPatientIssues.get().subscribe({ issues ->
            if (issues.isEmpty()) {
                view?.hidePatientIssues()
            } else {
                // A list of three issues calls showPatientIssues(3).
                view?.showPatientIssues(issues.count())
            }
        }, {errorHandler.logInternal(it)}).addTo(subscriptions)
    }

    fun stop() = subscriptions.clear()

    interface View {
        fun showPatientIssues(count: Int)

        fun hidePatientIssues()
    }
}
