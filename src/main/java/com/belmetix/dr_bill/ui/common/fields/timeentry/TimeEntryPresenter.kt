/*
 * Drives one time input field. start must run first, since it sets the lateinit view, time zone
 * and button type. It also seeds currentTime from the initial date, sets up the chosen quick
 * buttons and renders the field. enterTime, selectTime and addValue then change currentTime, and
 * each redraws the field through updateTime or hands a Date to the view through setTimes. stop
 * clears the end-time fetch subscription that start may have opened.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry

import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.extensions.displayForInput
import com.belmetix.dr_bill.data.models.extensions.fieldCursorPosition
import com.belmetix.dr_bill.domain.MilitaryTime
import com.belmetix.dr_bill.domain.claims.GetLatestRecord
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import com.belmetix.dr_bill.ui.common.fields.TimeInputView.QuickButtonsType.ADD_VALUE
import com.belmetix.dr_bill.ui.common.fields.TimeInputView.QuickButtonsType.PREVIOUS_TIME
import java.util.Date
import java.util.concurrent.TimeUnit.MINUTES
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class TimeEntryPresenter @Inject constructor(private val dateTimeManager: DateTimeManager,
                                             private val getLatestRecord: GetLatestRecord) {

    private lateinit var view: View
    private lateinit var timeZone: String
    private lateinit var quickButtonsType: TimeInputView.QuickButtonsType
    /**
     * Stays null until an initial date is given or a correct time is entered; readers fall back to
     * an empty MilitaryTime().
     */
    private var currentTime: MilitaryTime? = null
    /**
     * Base for addValue when currentTime is null or yields no date.
     */
    private var refTime: Date? = null
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    fun start(view: View,
              initialTime: Date?,
              timeZone: String,
              quickButtonsType: TimeInputView.QuickButtonsType,
              refTime: Date?) {

        this.view = view
        this.timeZone = timeZone
        this.quickButtonsType = quickButtonsType
        this.refTime = refTime

        initialTime?.also { currentTime = MilitaryTime(dateTimeManager.formatTimeForInput(it, timeZone)) }

        // Any other button type needs no setup beyond the redraw below.
        when (quickButtonsType) {
            PREVIOUS_TIME -> fetchAndShowEndTimes()
            ADD_VALUE -> showIncrementTime()
            else -> {
            }
        }

        updateTime()
    }

    fun stop() {
        subscriptions.clear()
    }

    fun enterTime(input: String) {
        val time = MilitaryTime(input)
        // Incorrect input leaves currentTime as it was, so the redraw below shows the last
        // accepted time, or blank.
        if (time.isCorrectTime) {
            currentTime = time

            if (quickButtonsType == ADD_VALUE) {
                view.enableIncrementTime(true)
            }
        }

        updateTime()
    }

    fun setTimes() {
        val startTime = currentTime ?: MilitaryTime()
        view.validateTime(startTime.toDate(timeZone))
    }

    fun selectTime(time: String) {
        currentTime = MilitaryTime(time)
        setTimes()
    }

    /**
     * For example, 09:50 plus 15 gives 09:50 plus 900000 ms, which is rebuilt as 10:05 in
     * timeZone. With no current or reference time the call does nothing.
     */
    fun addValue(timeInMinute: Int) {
        // Falls back to the reference time when no valid time has been entered yet
        val currentTime = currentTime?.let { it.toDate(timeZone) ?: refTime } ?: refTime
        currentTime?.let {
            val milliseconds = it.time + MINUTES.toMillis(timeInMinute.toLong())
            this.currentTime = MilitaryTime.buildFromDate(Date(milliseconds), timeZone)
            updateTime()
        }
    }

    private fun updateTime() {
        val time = currentTime ?: MilitaryTime()
        view.updateTime(time.displayForInput(), time.fieldCursorPosition())
    }

    private fun fetchAndShowEndTimes() {
        val today = CalendarUtils.dateForTimezone(timeZone)
        // Looks up end times for today's date in the field's time zone and ignores an empty
        // result. The subscription joins subscriptions so stop can cancel it.
        getLatestRecord.getLatestEndTime(today)
                .subscribe { times -> if (times.any()) {
                    view.showLatestEndTime(times.map {
                        dateTimeManager.formatTimeForInput(it, timeZone)
                    })
                }}
                .addTo(subscriptions)
    }

    private fun showIncrementTime() {
        view.showIncrementTime()
        // Enabled only when addValue has a base time to add to.
        view.enableIncrementTime(currentTime != null || refTime != null)
    }

    interface View {

        fun updateTime(timeForDisplay: String, cursorPosition: Int)

        fun validateTime(time: Date)

        fun showIncrementTime()

        fun enableIncrementTime(enable: Boolean)

        fun showLatestEndTime(times: List<String>)
    }
}
