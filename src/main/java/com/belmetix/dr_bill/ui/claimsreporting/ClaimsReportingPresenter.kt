/*
 * Drives the claims report screen. For the chosen date interval and sort, it loads claims page by
 * page from ClaimsReportService, maps them to patient encounters for the view, and fetches the
 * total billed for the interval. start must run first, because it sets the view and, on first use,
 * the user id and a default seven-day interval. After that, interval changes, sort changes and
 * end-of-list events reload or extend the shared claims list. Each async reply is checked against
 * the state it was requested for, so stale replies are dropped, and stop cancels pending requests.
 */
package com.belmetix.dr_bill.ui.claimsreporting

import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.cloneCasted
import com.belmetix.dr_bill.common.setMidOfDay
import com.belmetix.dr_bill.data.models.DateInterval
import com.belmetix.dr_bill.data.models.PatientEncounter
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.claims.ClaimsReportService
import com.belmetix.dr_bill.domain.claims.EncounterMapper

import java.util.Calendar

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class ClaimsReportingPresenter @Inject constructor(
    private val claimsReportService: ClaimsReportService,
    private val getProfile: GetProfile,
    private val encounterMapper: EncounterMapper
) {

    interface View {

        fun showEncounters(encounters: List<PatientEncounter>, allLoaded: Boolean)
        fun setEmptyStateVisibility(isVisible: Boolean)
        fun showDateInterval(dateInterval: DateInterval)
        fun showTotalAmount(totalAmount: Int)
    }

    private lateinit var view: View

    private val subscriptions = CompositeSubscription()

    /**
     * Null until start sets a default; once set, a later start replays it instead of reading the
     * profile again.
     */
    private var interval: DateInterval? = null

    private val claims = mutableListOf<Record>()
    private var sort = Record.Sort.MOST_RECENT

    /**
     * Set when a page returns fewer than PAGE_SIZE claims; loadMoreClaims then sends nothing until
     * a reload resets it.
     */
    private var allClaimsLoaded = false

    private var userId: Long = 0

    fun start(view: View) {
        this.view = view
        // forceViewUpdate bypasses the equal-interval check, so a view attached again gets its
        // interval, list and total redrawn.
        interval?.also { onIntervalSelected(it, true) } ?: run {
            // Default to the last seven days, ending today in the profile's timezone
            getProfile.getActive().take(1).subscribe { profile ->
                userId = profile.userId
                val endDate = CalendarUtils.forTimezone(profile.timezone)
                endDate.setMidOfDay()

                // Example: if endDate is noon on the 10th, startDate is noon on the 4th, which
                // gives seven days counting both ends.
                val startDate = endDate.cloneCasted().apply { add(Calendar.DAY_OF_YEAR, -6) }
                onIntervalSelected(DateInterval(startDate.time, endDate.time))
            }.addTo(subscriptions)
        }
    }

    fun stop() {
        subscriptions.clear()
    }

    fun onIntervalSelected(dateInterval: DateInterval, forceViewUpdate: Boolean = false) {
        if (!forceViewUpdate && this.interval == dateInterval) return

        this.interval = dateInterval
        view.showDateInterval(dateInterval)
        reloadClaims()
        loadTotalAmount()
    }

    fun onSortSelected(sort: Record.Sort) {
        if (sort == this.sort) return

        this.sort = sort
        reloadClaims()
    }

    fun onEndOfListReached() {
        loadMoreClaims()
    }

    private fun reloadClaims() {
        // Clearing first shows an empty list at once and makes the next request start at offset 0.
        claims.clear()
        allClaimsLoaded = false
        updateEncounters()
        loadMoreClaims()
    }

    private fun loadMoreClaims() {
        if (allClaimsLoaded) return

        val intervalSnapshot = interval
        val sortSnapshot = sort
        val currentClaims = claims.size
        getClaimsCall().subscribe { loadedClaims ->
            // Drop results of requests that no longer match the current state
            if (interval == intervalSnapshot && sort == sortSnapshot && claims.size == currentClaims) {
                claims.addAll(loadedClaims)
                // A full page of 20 means more may exist, while 15 marks the end.
                if (loadedClaims.size < PAGE_SIZE) {
                    allClaimsLoaded = true
                }
                updateEncounters()
                view.setEmptyStateVisibility(claims.isEmpty())
            }
        }.addTo(subscriptions)
    }

    private fun loadTotalAmount() {
        val intervalSnapshot = interval
        claimsReportService.getTotalBilled(userId, interval!!.forQuery())
            .subscribe { totalAmount ->
                // Drop results of requests for an interval that is no longer current
                if (interval == intervalSnapshot) {
                    view.showTotalAmount(totalAmount)
                }
            }.addTo(subscriptions)
    }

    /**
     * The current list size serves as the offset, so after 40 claims the next call asks for claims
     * from 40 onward, 20 at a time.
     */
    private fun getClaimsCall() = claimsReportService.getClaimsWithinInterval(
        userId,
        interval!!.forQuery(),
        claims.size,
        PAGE_SIZE,
        sort
    )

    private fun updateEncounters() {
        val encounters = encounterMapper.mapWithPatient(claims, sort.toEncounterSort())
        view.showEncounters(encounters, allClaimsLoaded)
    }

    private fun Record.Sort.toEncounterSort() = when(this) {
        Record.Sort.MOST_RECENT -> EncounterMapper.Sort.MostRecent
        Record.Sort.PATIENT_LAST_NAME -> EncounterMapper.Sort.PatientLastName
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
