package com.belmetix.dr_bill.ui.claimsreporting

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemView
import com.orm.SugarRecord
import com.savvi.rangedatepicker.CalendarPickerView
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ClaimsReportingTest {

  @Test
  fun claimsOfTheRangeArePagedSortedTotalledAndOpenTheirScreens() {
    val email = TestBackend.registerUser(province = "BC")
    val token = TestBackend.signIn(email)
    val (adams, zed) = listOf("Adams", "Zed").map { name ->
      TestBackend.createPatient(token, "Ann", name, "1970-05-06T00:00:00Z", """"gender":"F","insurance_type":"Public","insurance_policy_number":"9123456789"""")
    }
    // 25 claims of 2.00 in the last seven days (more than one page of 20), the oldest for Adams; one of 100.00 twenty days ago.
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    repeat(25) { TestBackend.createRecord(token, if (it == 24) adams else zed, "${now.minusSeconds(86400L + it * 4 * 3600L)}", "2.00") }
    TestBackend.createRecord(token, zed, "${now.minusSeconds(20 * 86400L)}", "100.00")
    val main = TestApp.signInSynced(email) { SugarRecord.count(Record::class.java) == 26L }

    main.recentClaims.performClick()
    val screen = TestApp.next<ClaimsReportingActivity>(main)
    val list = screen.findViewById<RecyclerView>(R.id.list)
    val total = screen.findViewById<TextView>(R.id.total)
    // The last seven days: 50.00, the first page, then the second page once the end of the list is reached.
    assertTrue(TestApp.waitUntil(30) { total.text.contains("50.00") && list.adapter!!.itemCount >= 1 + 20 * 3 + 1 })
    // Scrolled down as a user would, screen by screen (a jump would reuse the loading row's cached view without binding it).
    assertTrue(TestApp.waitUntil(30) { list.scrollBy(0, list.height); list.adapter!!.itemCount == 1 + 25 * 3 })

    // Sorted by last name Adams comes first.
    shadowOf(screen).clickMenuItem(R.id.claims_reporting_sort_last_name)
    assertTrue(TestApp.waitUntil(30) { list.scrollToPosition(0); names(list).firstOrNull() == "Adams, Ann" })

    // The range from 25 days ago to today takes in the older claim too.
    screen.findViewById<View>(R.id.datesLayout).performClick()
    val picker = screen.findViewById<CalendarPickerView>(R.id.datePicker)
    val today = LocalDate.now(ZoneId.of("America/Vancouver"))
    tapDay(picker, today.minusDays(25))
    tapDay(picker, today)
    screen.findViewById<View>(R.id.datePickerApply).performClick()
    assertTrue(TestApp.waitUntil(30) { total.text.contains("150.00") })

    // The patient row opens that patient's card; a claim row opens the claim.
    assertTrue(TestApp.waitUntil(30) { list.scrollToPosition(0); names(list).firstOrNull() == "Adams, Ann" })
    val header = (0 until list.childCount).map { list.getChildAt(it) }.first { it is PatientHeaderItemView }
    header.performClick()
    val card = shadowOf(screen).nextStartedActivity
    assertEquals(PatientCardActivity::class.java.name, card.component!!.className)
    val adamsId = SugarRecord.find(com.belmetix.dr_bill.data.models.Patient::class.java, "guid = ?", adams).first().id
    assertEquals(adamsId, card.getLongExtra(PatientCardActivity.EXTRA_PATIENT_ID, -1))
    (0 until list.childCount).map { list.getChildAt(it) }.first { it is EncounterRecordItemView }.findViewById<View>(R.id.innerItem).performClick()
    assertEquals(ClaimActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
  }

  private fun names(list: RecyclerView) =
    (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<PatientHeaderItemView>().map { it.findViewById<TextView>(R.id.name).text.toString() }

  /** Turns the picker to [day]'s month and taps that day. */
  private fun tapDay(picker: CalendarPickerView, day: LocalDate) {
    val format = SimpleDateFormat("MMMM yyyy", Locale.CANADA).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val month = format.format(java.util.Date.from(day.withDayOfMonth(15).atStartOfDay(ZoneId.of("UTC")).toInstant()))
    val texts = { all(picker).filterIsInstance<TextView>() }
    while (texts().none { it.text == month }) {
      val shown = format.parse(texts()[1].text.toString())!!.toInstant().atZone(ZoneId.of("UTC")).toLocalDate()
      texts().first { it.text == if (shown.isBefore(day)) "\u203A" else "\u2039" }.performClick()
    }
    texts().first { it.isEnabled && it.isClickable && it.text == day.dayOfMonth.toString() }.performClick()
  }

  private fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
}
