/*
 * Connects a search view to the patient search use case. start attaches the view and subscribes to
 * the result stream, and queryChanged issues searches. Each result list reaches the view along
 * with flags for the empty and limit messages. stop clears the view, then detaches it and drops
 * the subscription.
 */
package com.belmetix.dr_bill.ui.main.search

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.domain.patients.SearchPatients

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

@Open
class SearchMainPresenter @Inject constructor(
    private val searchPatients: SearchPatients
) {

    private var view: View? = null
    private val subscriptions = CompositeSubscription()

    fun start(view: View) {
        this.view = view
        searchPatients.results().subscribe(::showResults).addTo(subscriptions)
    }

    fun stop() {
        // This runs before view is nulled so the old results are cleared on screen.
        showResults(null)
        view = null
        subscriptions.clear()
    }

    fun queryChanged(query: String) {
        if (query.isNotBlank()) {
            // Results come back through the stream subscribed in start, not from this call.
            searchPatients.search(query, null, MAX_RESULTS, Patient.Sort.LAST_NAME)
        } else {
            showResults(null)
        }
    }

    private fun showResults(patients: List<Patient>?) {
        view?.apply {
            showResults(patients.orEmpty())
            setNoResultsVisibility(patients != null && patients.isEmpty())
            // A full page of results means the search was cut off at the limit
            setTooManyResultsVisibility(patients != null && patients.size == MAX_RESULTS)
        }
    }

    companion object {
        const val MAX_RESULTS = 10
    }

    interface View {
        fun showResults(patients: List<Patient>)
        fun setNoResultsVisibility(isVisible: Boolean)
        fun setTooManyResultsVisibility(isVisible: Boolean)
    }
}
