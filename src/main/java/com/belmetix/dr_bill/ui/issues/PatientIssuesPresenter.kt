/*
 * Loads all patient issues and hands them to a view, grouped by patient. setup must run before
 * start, because the callbacks read the lateinit view. Each success builds a fresh collection, and
 * a failure shows an error string. stop drops any pending load.
 */
package com.belmetix.dr_bill.ui.issues

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientIssuesPresenter @Inject constructor(private val getAllPatientIssues: GetAllPatientIssues) {
    interface View {
        fun showError(errorRes: Int)
        fun showIssues(issuesCollection: PatientIssuesCollection)
    }

    private lateinit var view: View
    private val subscriptions = CompositeSubscription()

    fun setup(view: View) {
        this.view = view
    }

    fun start() {
        getAllPatientIssues.get()
                .subscribe(
                        {
                            with(PatientIssuesCollection()) {
                                addIssues(it)
                                view.showIssues(this)
                            }
                        },
                        { view.showError(R.string.patient_issues_error) }
                )
                .addTo(subscriptions)
    }

    fun stop() {
        // clear() unsubscribes but leaves the composite usable, so start can subscribe again
        // later.
        subscriptions.clear()
    }
}
