/*
 * Shows a date-filtered list of patient encounters with their records and a money total. The
 * screen implements the presenter's View: the presenter sends the date interval, the encounter
 * pages, the total and the empty state back to it. The range picker panel opens only after the
 * first interval has arrived. Apply converts the chosen range and hands it to the presenter. List
 * rows launch the patient card or claim editing screens. The presenter is started with this view
 * in onStart and stopped in onDestroy.
 */
package com.belmetix.dr_bill.ui.claimsreporting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.DateInterval
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientEncounter
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimUseCase
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.lists.DummyItemViewModel_
import com.belmetix.dr_bill.ui.common.lists.LoadingItemViewModel_
import com.belmetix.dr_bill.ui.patientcard.EncounterItemViewModel_
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemViewModel_
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.savvi.rangedatepicker.CalendarPickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class ClaimsReportingActivity : BaseActivity(), ClaimsReportingPresenter.View {

    @Inject
    lateinit var presenter: ClaimsReportingPresenter

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var getProfile: GetProfile

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    /**
     * Profile timezone used for the picker bounds, the date labels and the offset applied when a
     * range is applied.
     */
    private lateinit var timezone: String

    private lateinit var minDate: Date
    private lateinit var maxDate: Date

    /**
     * Stays null until the presenter first calls showDateInterval. It gates both the one-time
     * picker setup and opening the picker panel.
     */
    private var dateInterval: DateInterval? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)
        enableToolbarBack()

        // Falls back to America/Los_Angeles when there is no active profile or its timezone is
        // null.
        timezone = this@ClaimsReportingActivity.getProfile.getActiveBlocking()?.timezone ?: "America/Los_Angeles"
        // The lower bound is day 1 of 2015 in the profile zone. Only YEAR and DAY_OF_YEAR are set,
        // so the hour and minute of the current moment are kept.
        minDate = CalendarUtils.forTimezone(timezone)
            .also {
                it.set(Calendar.YEAR, 2015)
                it.set(Calendar.DAY_OF_YEAR, 1)
            }.time

        // The picker's max date is exclusive
        maxDate = CalendarUtils.forTimezone(timezone)
            .also { it.add(Calendar.DAY_OF_YEAR, 1) }.time

        // The whole dates row and the separator between the two dates both open the picker.
        arrayOf(findViewById<View>(R.id.datesLayout), findViewById<View>(R.id.dateSeparation)).forEach {
            it.setOnClickListener { onDatesClick() }
        }

        arrayOf(findViewById<TextView>(R.id.dateStart), findViewById<TextView>(R.id.dateEnd)).forEach {
            // Returning true consumes every touch event, so onDatesClick runs for the down and the
            // up events alike. Repeated calls only set the same visibility again.
            it.setOnTouchListener { v, _ ->
                v.performClick()
                onDatesClick()
                true
            }
        }

        findViewById<ImageButton>(R.id.datePickerClose).setOnClickListener { onDatePickerClose() }
        findViewById<ImageButton>(R.id.datePickerApply).setOnClickListener { onDatePickerApply() }
    }

    override fun onStart() {
        super.onStart()
        // The presenter gets this view again on each start and is released only in onDestroy.
        presenter.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun getLayoutRes() = R.layout.activity_claims_reporting

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_claims_reporting, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both sort items only forward the chosen Record.Sort. The list is redrawn when the
        // presenter calls showEncounters again.
        when (item.itemId) {
            R.id.claims_reporting_sort_date_of_service -> presenter.onSortSelected(Record.Sort.MOST_RECENT)
            R.id.claims_reporting_sort_last_name -> presenter.onSortSelected(Record.Sort.PATIENT_LAST_NAME)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showDateInterval(dateInterval: DateInterval) {
        // The picker is initialised only on the first interval, so later intervals from the
        // presenter do not reset its bounds or selection. Month headers use the Canadian locale.
        if (this.dateInterval == null) {
            findViewById<CalendarPickerView>(R.id.datePicker)
                .init(minDate, maxDate, TimeZone.getTimeZone(timezone), Locale.CANADA, SimpleDateFormat("MMMM yyyy", Locale.CANADA))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(listOf(dateInterval.start, dateInterval.end))
        }

        // Assigned after the null check, so the first call performs the setup and every later call
        // only refreshes the labels.
        this.dateInterval = dateInterval
        findViewById<TextView>(R.id.dateStart).text = dateTimeManager.formatDateShort(dateInterval.start, timezone)
        findViewById<TextView>(R.id.dateEnd).text = dateTimeManager.formatDateShort(dateInterval.end, timezone)
    }

    override fun showEncounters(encounters: List<PatientEncounter>, allLoaded: Boolean) {
        // Rebuilds the whole model list on each call. Ids are prefixed and keyed by guid so Epoxy
        // can diff the rows between pages.
        findViewById<EpoxyRecyclerView>(R.id.list).withModels {
            DummyItemViewModel_()
                .id("top")
                .addTo(this)

            // Each encounter adds a patient header, an encounter row and one row per record, in
            // that order.
            encounters.forEach { encounter ->
                PatientHeaderItemViewModel_()
                    .id("patient", encounter.encounter.guid)
                    .patient(encounter.patient)
                    .clickListener(View.OnClickListener { openPatient(encounter.patient) })
                    .addTo(this)

                EncounterItemViewModel_()
                    .id("encounter", encounter.encounter.guid)
                    .encounter(encounter.encounter)
                    .editClickListener(View.OnClickListener { openEditEncounter(encounter.encounter) })
                    .addClickListener(View.OnClickListener { openAddEncounter(encounter.encounter) })
                    .addTo(this)

                encounter.encounter.records.forEach { record ->
                    EncounterRecordItemViewModel_()
                        .id("record", record.guid)
                        .record(record)
                        .duplicateEnabed(false)
                        .clickListener(View.OnClickListener { openEditRecord(record) })
                        .addTo(this)
                }
            }

            // The loading row sits last while more pages exist. Binding it, when it scrolls into
            // view, asks the presenter for the next page.
            if (allLoaded.not()) {
                LoadingItemViewModel_()
                    .id("loading")
                    .onBind { _, _, _ -> if (allLoaded.not()) presenter.onEndOfListReached() }
                    .addTo(this)
            }
        }
    }

    override fun showTotalAmount(totalAmount: Int) {
        // The Int total is passed unchanged to the injected formatter.
        findViewById<TextView>(R.id.total).text = moneyFormatter.format(totalAmount)
    }

    override fun setEmptyStateVisibility(isVisible: Boolean) {
        findViewById<TextView>(R.id.empty).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun onDatesClick() {
        // Taps before the first interval arrives are ignored, because the picker has not been
        // initialised yet.
        if (dateInterval == null) {
            return
        }

        findViewById<LinearLayout>(R.id.datePickerLayout).visibility = View.VISIBLE
    }

    private fun onDatePickerClose() {
        findViewById<LinearLayout>(R.id.datePickerLayout).visibility = View.GONE
    }

    private fun onDatePickerApply() {
        findViewById<LinearLayout>(R.id.datePickerLayout).visibility = View.GONE

        // In RANGE mode the first and last selected dates are the range ends. A single-day pick
        // yields the same date for both.
        val (start, end) = findViewById<CalendarPickerView>(R.id.datePicker).let { it.selectedDates.first() to it.selectedDates.last() }
        val timeZone = TimeZone.getTimeZone(timezone)
        // rawOffset excludes daylight saving. For America/Los_Angeles it is -28,800,000 ms, so
        // subtracting it moves each date 8 hours later.
        val offset = timeZone.rawOffset
        val fixedStart = Date(start.time - offset)
        val fixedEnd = Date(end.time - offset)

        presenter.onIntervalSelected(DateInterval(fixedStart, fixedEnd))
    }

    fun openPatient(patient: Patient) {
        // Opens the patient card using the patient's idNonNull.
        PatientCardActivity.Factory.getIntent(
            context = this,
            patientId = patient.idNonNull
        ).let(::startActivity)
    }

    fun openAddEncounter(encounter: Encounter) {
        // The encounter's add button opens the claim screen in add-records mode for that
        // encounter's guid.
        ClaimUseCase.AddRecordsToEncounter(encounter.guid)
            .let { ClaimActivity.Factory.getIntent(this, it) }
            .let(::startActivity)
    }

    fun openEditEncounter(encounter: Encounter) {
        ClaimUseCase.EditEncounter(encounter.guid)
            .let { ClaimActivity.Factory.getIntent(this, it) }
            .let(::startActivity)
    }

    fun openEditRecord(record: Record) {
        // The !! throws if the record has no id yet.
        ClaimUseCase.EditRecord(record.id!!)
            .let { ClaimActivity.Factory.getIntent(this, it) }
            .let(::startActivity)
    }

    companion object {
        /**
         * Carries no extras. The interval and the list come from the presenter once the activity
         * starts.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, ClaimsReportingActivity::class.java)
    }
}
