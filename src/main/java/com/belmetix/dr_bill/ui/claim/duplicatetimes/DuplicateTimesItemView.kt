/*
 * Shows one row of the duplicate-times list: either an existing record or the current claim, each
 * with a start and an end time input. The activity's list builder calls setRecord and
 * setTimesListener. setRecord stores the content that every later pick reports back, so it has to
 * run before the user can pick a time. Picking a start time notifies the listener and also resets
 * the end input's reference time. Picking an end time only notifies the listener.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes

import android.content.Context
import android.util.AttributeSet
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import kotlinx.android.synthetic.main.item_duplicate_times.view.*
import java.util.Date
import javax.inject.Inject

class DuplicateTimesItemView @JvmOverloads constructor(context: Context,
                                 attrs: AttributeSet? = null,
                                 defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * The pick lambdas read this when a pick happens, so it must be set through setRecord first,
     * or the access throws.
     */
    private lateinit var content: DuplicateTimesPresenter.Content

    interface TimeListener {
        fun updateStartTime(content: DuplicateTimesPresenter.Content, newDate: Date)
        fun updateEndTime(content: DuplicateTimesPresenter.Content, newDate: Date)
    }

    override fun getLayoutRes() = R.layout.item_duplicate_times

    @Inject lateinit var dateTimeManager: DateTimeManager

    init {
        // Injection runs in init so dateTimeManager is ready before setRecord reaches claimTitle.
        viewComponent.inject(this)
    }

    fun setRecord(item: DuplicateTimesPresenter.Content) {
        content = item

        when (item) {
            is DuplicateTimesPresenter.Content.ExistingRecord -> setExistingRecord(item.record)
            is DuplicateTimesPresenter.Content.NewRecord -> setNewClaim(item.claimTimeInfo)
        }
    }

    private fun setExistingRecord(record: Record) {
        duplicatedStartTime.setValue(record.start_time, record.timezone)
        // Only existing records pass their start time as the end input's reference, while the
        // new-claim branch gives the end input no reference.
        duplicatedEndTime.setValue(record.end_time, record.timezone, record.start_time)
        claimName.text = claimTitle(record)

        // Only existing-record rows change this setting, and setNewClaim leaves quickButtonsType
        // as it was.
        duplicatedStartTime.quickButtonsType = TimeInputView.QuickButtonsType.NONE
    }

    private fun setNewClaim(claim: ClaimTimeInfo) {
        duplicatedStartTime.setValue(claim.startTimeAsDate(), claim.timeZone)
        duplicatedEndTime.setValue(claim.endTimeAsDate(), claim.timeZone)
        claimName.text = context.getString(R.string.current_claim)
    }

    fun setTimesListener(listener: TimeListener?) {
        // Even when the listener is null, a start pick still updates the end input's reference
        // time.
        duplicatedStartTime.pickListener = { datePicked ->
            listener?.updateStartTime(content, datePicked)
            duplicatedEndTime.setNewRefTime(datePicked)
        }

        duplicatedEndTime.pickListener = { datePicked ->
            listener?.updateEndTime(content, datePicked)
        }
    }

    private fun claimTitle(record: Record): String {
        // Both the date and the time come from date_of_service, formatted in the record's own
        // timezone, not from the start or end times.
        val date = dateTimeManager.formatDateForSection(record.date_of_service, record.timezone)
        val time = dateTimeManager.formatTimeForInput(record.date_of_service, record.timezone)
        return context.getString(R.string.claim_created_on, date, time)
    }
}
