/*
 * Drives a screen that resolves time clashes between existing records and a new claim. start
 * fetches the records by id, keeps them in duplicatedRecords and shows them together with the new
 * claim as one list of Content items. updateStartTime and updateEndTime change the very objects
 * held in that list, so the edits reach save. save moves every time onto its date of service,
 * rejects any overlap, and otherwise saves the records and hands the claim back to the view. start
 * must run before the other calls, since view and newClaim are set only there.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.changeTimeToDate
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.extensions.timeOverlap
import com.belmetix.dr_bill.domain.claims.GetRecord
import com.belmetix.dr_bill.domain.claims.SaveRecord
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo
import java.util.Date
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class DuplicateTimesPresenter @Inject constructor(
        private val getRecord: GetRecord,
        private val saveRecord: SaveRecord,
        private val errorHandler: ErrorHandler
) {

    lateinit private var view: View

    lateinit private var newClaim: ClaimTimeInfo

    private val duplicatedRecords = mutableListOf<Record>()

    private val subscriptions = CompositeSubscription()

    fun start(view: View, recordIds: List<Long>, claimTimeInfo: ClaimTimeInfo) {
        this.view = view

        newClaim = claimTimeInfo

        getRecord.get(recordIds).subscribe({ records ->
            duplicatedRecords.clear()
            duplicatedRecords.addAll(records)
            // Existing records keep their fetched order and the new claim comes last, so two ids
            // give three items.
            val list = records.map { Content.ExistingRecord(it) } + Content.NewRecord(newClaim)
            view.showDuplicates(list)
        }, { e ->
            errorHandler.logInternal(e)
            view.showErrors(R.string.error_fetching_records)
        }).addTo(subscriptions)
    }

    fun stop() {
        subscriptions.clear()
    }

    fun save() {
        updateTimeDate(duplicatedRecords)
        updateTimeDate(newClaim)
        if (timesAreOverlapping()) {
            view.showErrors(R.string.some_times_overlapping)
        } else {
            saveRecord.save(duplicatedRecords)
            view.recordsSaved(newClaim)
        }
    }

    /**
     * Changes the wrapped object itself, so save later sees the edit through duplicatedRecords or
     * newClaim.
     */
    fun updateStartTime(content: Content, newDate: Date) {
        when (content) {
            is Content.ExistingRecord -> content.record.start_time = newDate
            is Content.NewRecord -> content.claimTimeInfo.startTime = newDate.time
        }
    }

    fun updateEndTime(content: Content, newDate: Date) {
        when (content) {
            is Content.ExistingRecord -> content.record.end_time = newDate
            is Content.NewRecord -> content.claimTimeInfo.endTime = newDate.time
        }
    }

    private fun updateTimeDate(records: List<Record>) {
        records.forEach { record ->
            record.start_time = record.start_time.changeTimeToDate(record.date_of_service, false)
            record.end_time = record.end_time.changeTimeToDate(record.date_of_service, false)
        }
    }

    private fun updateTimeDate(claimTimeInfo: ClaimTimeInfo) {
        // A null result from changeTimeToDate leaves startTime or endTime null through the safe
        // call.
        claimTimeInfo.startTime = claimTimeInfo.startTimeAsDate().changeTimeToDate(Date(claimTimeInfo.dateOfService), false)?.time
        claimTimeInfo.endTime = claimTimeInfo.endTimeAsDate().changeTimeToDate(Date(claimTimeInfo.dateOfService), false)?.time
    }

    private fun timesAreOverlapping(): Boolean {
        // Any existing record that clashes with the new claim fails the check at once, before the
        // grouping below.
        if (duplicatedRecords.any { record -> record.timeOverlap(newClaim) }) return true

        // Records sharing the same billing code are checked against each other
        return duplicatedRecords.groupBy { it.billingItemForProvince?.code }.values.any { group -> group.any { it.timeOverlap(group) } }
    }


    // region Inner Classes
    sealed class Content {
        class ExistingRecord(val record: Record) : Content()
        class NewRecord(val claimTimeInfo: ClaimTimeInfo) : Content()
    }

    interface View {
        fun showDuplicates(records: List<Content>)

        fun showErrors(errorRes: Int)

        fun recordsSaved(claimInfo: ClaimTimeInfo)
    }
    // endregion
}
