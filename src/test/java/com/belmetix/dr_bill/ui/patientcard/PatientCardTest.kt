/*
 * Builds one patient on the test backend with a future birth date, an admission date 20 days back
 * and one billing record dated now. It then opens that patient's card from the patients list and
 * checks what the card shows and what its controls do. Quick-bill templates come from the flag
 * map, one for BC and one for AB, and the card's button is expected to show the BC one. Actions
 * that open screens are checked by the intent they start, and the claim intents carry a
 * ClaimUseCase parcelable that useCase reads back. The last steps save a quick-bill claim and use
 * the follow-up and resolve controls, then poll the server until the new records and the resolved
 * flag arrive with no sync running.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimUseCase
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.google.gson.JsonParser
import com.launchdarkly.android.LDClient
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PatientCardTest {

  /**
   * Clears the flags this test sets, so they do not reach other tests.
   */
  @After fun clearFlags() = LDClient.FLAGS.clear()

  @Test
  fun cardShowsThePatientAndItsActionsOpenScreensOrReachTheServer() {
    // The flag service serves one quick-bill template for BC and one for AB
    LDClient.FLAGS["ca.drbill.general-quick-bill"] = JsonParser.parseString("""[
      {"name":"Office visit","province":"BC","template":{"billing_groups":[{"code":"00100"}],"diagnoses":["250"]}},
      {"name":"Alberta visit","province":"AB","template":{"billing_groups":[{"code":"03.03A"}]}}]""")
    val email = TestBackend.registerUserWith("""[{"province":"BC","speciality_id":15}]""")
    val token = TestBackend.signIn(email)
    val guid = UUID.randomUUID().toString()
    // Truncated to whole seconds, so the ISO strings built from this instant carry no fraction of
    // a second.
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    // Born in the future (the server raises an issue), admitted 20 days ago, a level 3 complex consultation today
    TestBackend.createPatient(token, "Ann", "Card", "2099-05-06T00:00:00Z",
      """"gender":"F","admission_date":"${now.minus(20, ChronoUnit.DAYS)}","insurance_type":"Public","insurance_policy_number":"9123456789"""", guid)
    TestBackend.createRecord(token, guid, "$now", item = 106)
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // The sync counts as done once the one record is stored; the patient and record are then
    // looked up by guid and by local patient id, each with single().
    val main = TestApp.signInSynced(email) { SugarRecord.count(Record::class.java) == 1L }
    val patient = SugarRecord.find(Patient::class.java, "guid = ?", guid).single()
    val record = SugarRecord.find(Record::class.java, "patient = ?", "${patient.id}").single()

    main.patients.performClick()
    val list = TestApp.next<PatientsActivity>(main)
    assertTrue(TestApp.waitUntil(20) { patientRow(list, patient.fullName) != null })
    patientRow(list, patient.fullName)!!.performClick()
    val card = TestApp.next<PatientCardActivity>(list)

    // Info, issues, the encounter's record and both quick bills
    assertTrue(TestApp.waitUntil(20) { text(card, R.id.nameTextView) == patient.fullName })
    assertEquals(patient.fullName, card.title)
    assertEquals("The date of birth is in the future.", text(card, R.id.content))
    assertEquals("Complex consultation, level 3", text(card, R.id.name))
    assertTrue(TestApp.waitUntil(20) { text(card, R.id.quick_bill_follow_up_normal) == "Follow-up 00308" })
    // The button shows the BC template's name, which matches the province of the registered
    // profile.
    assertTrue(TestApp.waitUntil(20) { text(card, R.id.button) == "Office visit" })

    // Actions that open other screens
    val menu = card.findViewById<Toolbar>(R.id.toolbar).menu
    assertTrue(TestApp.waitUntil { menu.findItem(R.id.patient_edit) != null })
    // The menu fills in after the card loads, so the item is waited for before it is passed to the
    // options handler directly.
    card.onOptionsItemSelected(menu.findItem(R.id.patient_edit))
    shadowOf(card).nextStartedActivity.let {
      assertEquals(PatientEditActivity::class.java.name, it.component!!.className)
      assertEquals(patient.id, it.getLongExtra("patientId", -1))
    }
    card.findViewById<View>(R.id.patientClaimNew).performClick()
    // ClaimUseCase values are compared with equals, so the expected value is built with the same
    // local patient id.
    assertEquals(ClaimUseCase.NewEncounter(patient.id), useCase(claimIntent(card)))
    view(card, R.id.button).performClick()
    val quickBill = claimIntent(card)
    (useCase(quickBill) as ClaimUseCase.NewEncounter).let {
      assertEquals(patient.id, it.patientId)
      // The quick bill carries the BC template, whose single billing group has code 00100.
      assertEquals("00100", it.template!!.template.billingGroups!!.single().code)
    }
    // The record row's swipe shows duplicate: a claim of today needs its times, so the claim screen opens
    ((view(card, R.id.innerItem).parent as View).parent as View).findViewById<View>(R.id.duplicate).performClick()
    assertEquals(ClaimUseCase.DuplicateRecord(record.id!!), useCase(claimIntent(card)))

    // The quick-bill claim comes filled in from the template (item and diagnosis) and saves as it is
    val claim = TestApp.start<ClaimActivity>(quickBill)
    // Lets the claim screen load the template before the save action runs.
    TestApp.waitUntil(2) { false }
    claim.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.claim_save, 0)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    // A change saved while a sync runs waits for the next sync (Sync.requestLocalChangesSync): the claim's is over first
    assertTrue(TestApp.waitUntil(60) { TestBackend.list(token, "billing_records").size == 2 && !app.applicationComponent.sync().isSyncing() })

    // GIM follow-up creates a record; resolving the issues saves the patient: both reach the server
    view(card, R.id.quick_bill_follow_up_normal).performClick()
    view(card, R.id.resolve).performClick()
    // Resolving is done once the resolve control is gone from the laid-out contents.
    assertTrue(TestApp.waitUntil(20) { card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById<View>(R.id.resolve) == null })
    assertTrue(TestApp.waitUntil(60) {
      val records = TestBackend.list(token, "billing_records")
      // containsAll only asks that both item ids appear among the bc_billing_item_id values of the
      // three records, in any order.
      records.size == 3 && records.map { it["bc_billing_item_id"].asLong }.containsAll(listOf(1L, 105L)) &&
        TestBackend.list(token, "patients").single()["issues_resolved"].asBoolean && !app.applicationComponent.sync().isSyncing()
    })
  }

  /**
   * Waits for the next started activity, requires it to be ClaimActivity and returns its intent.
   * Each call consumes one started intent, so the calls must follow the clicks one for one.
   */
  private fun claimIntent(activity: Activity): Intent {
    var intent: Intent? = null
    assertTrue(TestApp.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
    assertEquals(ClaimActivity::class.java.name, intent!!.component!!.className)
    return intent!!
  }

  private fun useCase(intent: Intent): ClaimUseCase = intent.getParcelableExtra(ClaimActivity.Factory.EXTRA_USE_CASE)!!

  /**
   * Each lookup lays out the contents first, so rows below the screen height exist before they are
   * searched by id.
   */
  private fun view(card: PatientCardActivity, id: Int): View =
    card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById(id)

  private fun text(card: PatientCardActivity, id: Int): String? =
    card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById<TextView>(id)?.text?.toString()

  private fun patientRow(list: PatientsActivity, name: String): View? {
    val rows = list.findViewById<ViewGroup>(R.id.patientsList).also { layOut(it) }
    return (0 until rows.childCount).map { rows.getChildAt(it) }
      .firstOrNull { it.findViewById<TextView>(R.id.patient_name)?.text?.toString() == name }
  }

  /**
   * 6000 pixels tall, so the whole card fits and every section is positioned.
   */
  private fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 6000)
  }

  /** A BC internist (speciality 15), the profile the GIM quick bill is for. */
}
