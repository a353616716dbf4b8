package com.belmetix.dr_bill.ui.claim

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemView
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_claim.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

/** Claims after the first save: edit record, duplicate record, overlapping times, delete with a reason; rule messages; the time entry dialog. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp") // a tall screen so the patient card lays out its claim rows
class ClaimEditTest {

  private lateinit var token: String
  private lateinit var main: MainActivity
  private lateinit var patient: Patient

  @Test
  fun recordIsEditedThenDeletedWithAReasonFromThePatientCard() {
    signInWithSavedClaim()

    // Edit record (tap the record row): the note is changed and sent up with PUT.
    var claim: ClaimActivity = fromCard { card -> row<EncounterRecordItemView>(card).findViewById<View>(R.id.innerItem).performClick() }
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    claim.noteEdit.setText("Seen again")
    ClaimSteps.save(claim)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    assertTrue(TestApp.waitUntil(60) { records()[0].asJsonObject["notes"]?.takeIf { !it.isJsonNull }?.asString == "Seen again" })

    // Delete: BC asks for a reason; a blank one is refused, a given one cancels the record on the server.
    claim = fromCard { card -> row<EncounterRecordItemView>(card).findViewById<View>(R.id.innerItem).performClick() }
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    claim.delete.performClick()
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    assertTrue(TestApp.waitUntil { shownTexts(claim).contains("Please enter a reason for deleting the claim.") })
    claim.delete.performClick()
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    dialog.findViewById<EditText>(R.id.delete_reason_input).setText(" Billed twice ")
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    assertTrue(TestApp.waitUntil(60) { records()[0].asJsonObject["status"].asInt == 8 })
    assertEquals("Billed twice", records()[0].asJsonObject["cancellation_note"].asString)
  }

  @Test
  fun ruleMessagesAreShownWhenSaving() {
    signInWithSavedClaim()
    val claim = newClaimOf00100()
    // A WorkSafeBC claim with a short claim number and no injury details, and no diagnosis.
    claim.typesLayout.findViewWithTag<View>("wsbc").performClick()
    assertTrue(TestApp.waitUntil { claim.wsbcFields.isShown })
    claim.wsbcNumberEdit.setText("1234")
    ClaimSteps.save(claim)
    val expected = listOf("Please add a diagnosis.", "Please choose the area of injury.", "Please choose the nature of injury.",
      "Please enter the date of injury.", "The WorkSafeBC claim number must have 8 digits.")
    assertTrue(TestApp.waitUntil { shownTexts(claim).any { t -> expected.all { t.contains(it) } } })
    assertTrue(!claim.isFinishing)
  }

  @Test
  fun timesAreTypedSteppedAndTakenFromEarlierEndTimes() {
    signInWithSavedClaim()
    val claim = ClaimSteps.openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    setTime(claim, claim.generalStartTime, "0930")
    assertEquals("09:30", claim.generalStartTime.findViewById<EditText>(R.id.inputEdit).text.toString())

    // End time: +5, +15 and +60 minutes from the start time; an impossible time typed is not taken.
    claim.generalEndTime.findViewById<View>(R.id.inputEdit).performClick()
    val dialog = timeDialog(claim)
    listOf(R.id.add5mins, R.id.add15mins, R.id.add60mins).forEach { dialog.findViewById<View>(it).performClick() }
    assertEquals("10:50", dialog.findViewById<EditText>(R.id.timeField).text.toString())
    dialog.findViewById<EditText>(R.id.timeField).setText("2575")
    assertEquals("10:50", dialog.findViewById<EditText>(R.id.timeField).text.toString())
    dialog.findViewById<View>(R.id.okButton).performClick()
    TestApp.waitUntil(1) { false }
    assertEquals("10:50", claim.generalEndTime.findViewById<EditText>(R.id.inputEdit).text.toString())

    // A previous end time of today's records is offered for the start time.
    pickPatient(claim, patient.id!!)
    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    pick(claim, "00101")
    claim.diagnosesField.findViewById<View>(R.id.edit).performClick()
    pick(claim, "250")
    ClaimSteps.save(claim)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    val next = ClaimSteps.openNewClaim(main)
    assertTrue(TestApp.waitUntil { next.formContainer.isShown })
    next.generalStartTime.findViewById<View>(R.id.inputEdit).performClick()
    val endTimes = timeDialog(next).findViewById<RecyclerView>(R.id.endTimes)
    assertTrue(TestApp.waitUntil { endTimes.childCount > 0 })
    shownTexts(endTimes).let { assertEquals(listOf("10:50"), it) }
    (0 until endTimes.childCount).map { endTimes.getChildAt(it) }.first().let { row -> clickText(row, "10:50") }
    TestApp.waitUntil(1) { false }
    assertEquals("10:50", next.generalStartTime.findViewById<EditText>(R.id.inputEdit).text.toString())
  }

  @Test
  fun recordIsDuplicatedFromItsSwipe() {
    signInWithSavedClaim()
    // The record row's swipe uncovers "Duplicate"; a record of today opens the claim screen to duplicate it.
    val claim: ClaimActivity = fromCard { card ->
      while (shadowOf(card).nextStartedActivity != null) Unit
      val row = row<EncounterRecordItemView>(card)
      row.findViewById<com.daimajia.swipe.SwipeLayout>(R.id.swipe).open(false)
      row.findViewById<View>(R.id.duplicate).performClick()
    }
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    assertTrue(TestApp.waitUntil { shownTexts(claim).containsAll(listOf("Lee, Ann", "00100 - Visit in office", "250 - Diabetes mellitus")) })
    ClaimSteps.save(claim)
    // Same patient, code and day, neither with times: saved once both claims have times apart.
    val (times, rows) = duplicateTimes(claim)
    setTimes(times, rows.getChildAt(0), "0900", "0930")
    setTimes(times, rows.getChildAt(1), "1000", "1030")
    saveTimes(claim, times)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    assertTrue(uploaded { records().size() == 2 && records().all { !it.asJsonObject["start_time"].isJsonNull } })
  }

  @Test
  fun overlappingTimesAreRefusedUntilTheClaimsAreApart() {
    signInWithSavedClaim()
    val claim = newClaimOf00100()
    claim.diagnosesField.findViewById<View>(R.id.edit).performClick()
    pick(claim, "250")
    setTime(claim, claim.generalStartTime, "0900")
    setTime(claim, claim.generalEndTime, "0930")
    ClaimSteps.save(claim)
    // The earlier record of the same code and patient that day has no times, so it counts as overlapping.
    val (times, rows) = duplicateTimes(claim)
    assertEquals("09:00", rows.getChildAt(1).findViewById<View>(R.id.duplicatedStartTime).findViewById<EditText>(R.id.inputEdit).text.toString())
    val save = { times.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.duplicate_time_save, 0) }
    save()
    assertTrue(TestApp.waitUntil { shownTexts(times).contains("Some times still overlap. Change them so no two claims overlap.") })
    setTimes(times, rows.getChildAt(0), "0915", "0945")
    save()
    assertTrue(!TestApp.waitUntil(2) { times.isFinishing })
    // Times apart: the earlier record gets its new times and the claim is saved.
    setTimes(times, rows.getChildAt(0), "0800", "0830")
    saveTimes(claim, times)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    // The earlier record's new times and the new claim (marked as a duplicate) reach the server.
    val spans = { records().map { it.asJsonObject }.sortedBy { it["id"].asInt }.map { r -> listOf("start_time", "end_time").map { r[it].takeIf { t -> !t.isJsonNull }?.asString } } }
    assertTrue(uploaded { spans().let { it.size == 2 && it.flatten().all { t -> t != null } && it[0][1]!! < it[1][0]!! } })
    assertEquals("D", records().map { it.asJsonObject }.maxByOrNull { it["id"].asInt }!!["submission_code"].asString)
  }

  // ---------------------------------------------------------------------------------------------

  /** Signs a new user in with one patient and one claim (00100, diagnosis 250) saved and synced. */
  private fun signInWithSavedClaim() {
    val email = TestBackend.registerUser()
    token = TestBackend.signIn(email)
    TestBackend.call(token, "POST", "patients", """{"patient":{"guid":"${UUID.randomUUID()}","first_name":"Ann","last_name":"Lee","gender":"F","date_of_birth":"1980-01-02","insurance_policy_number":"9123456789","insurance_province_code":"BC"}}""")
    main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(20) { SugarRecord.count(Patient::class.java) > 0 })
    patient = SugarRecord.findAll(Patient::class.java).next()
    val claim = newClaimOf00100()
    claim.diagnosesField.findViewById<View>(R.id.edit).performClick()
    pick(claim, "250")
    ClaimSteps.save(claim)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    assertTrue(TestApp.waitUntil(60) { records().size() == 1 })
    val sync = (org.robolectric.RuntimeEnvironment.getApplication() as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
  }

  /** A new claim from the main screen for the patient, with item 00100 picked. */
  private fun newClaimOf00100(): ClaimActivity {
    val claim = ClaimSteps.openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    pickPatient(claim, patient.id!!)
    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    pick(claim, "00100")
    return claim
  }

  /** Takes the duplicate warning's "Enter times" and opens the screen it starts; returns it with its rows. */
  private fun duplicateTimes(claim: ClaimActivity): Pair<DuplicateTimesActivity, RecyclerView> {
    assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shownTexts(it.window!!.decorView).firstOrNull() } == "Duplicate claim" })
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    assertTrue(TestApp.waitUntil { shadowOf(claim).peekNextStartedActivityForResult() != null })
    val times: DuplicateTimesActivity = TestApp.start(shadowOf(claim).peekNextStartedActivityForResult().intent)
    val rows = list(times, R.id.times)
    assertTrue(TestApp.waitUntil { rows.childCount == 2 })
    return times to rows
  }

  private fun setTimes(times: DuplicateTimesActivity, row: View, start: String, end: String) {
    setTime(times, row.findViewById(R.id.duplicatedStartTime), start)
    setTime(times, row.findViewById(R.id.duplicatedEndTime), end)
  }

  /** Waits for the sync running now, then has the app sync its local changes until [check] holds on the server. */
  private fun uploaded(check: () -> Boolean): Boolean {
    val sync = (org.robolectric.RuntimeEnvironment.getApplication() as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    sync.requestLocalChangesSync()
    return TestApp.waitUntil(60) { check() }
  }

  /** Saves the times and hands the result back to the claim. */
  private fun saveTimes(claim: ClaimActivity, times: DuplicateTimesActivity) {
    times.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.duplicate_time_save, 0)
    assertTrue(TestApp.waitUntil { times.isFinishing })
    shadowOf(claim).receiveResult(shadowOf(claim).nextStartedActivityForResult.intent, shadowOf(times).resultCode, shadowOf(times).resultIntent)
  }

  private fun records(): JsonArray = JsonParser.parseString(TestBackend.call(token, "GET", "billing_records?status=ALL")).asJsonArray

  /** Opens the patient card, waits for its rows, does [action] there and returns the screen it started. */
  private fun <T : Activity> fromCard(action: (PatientCardActivity) -> Unit): T {
    val card: PatientCardActivity = TestApp.start(PatientCardActivity.Factory.getIntent(main, patient.id!!))
    assertTrue(TestApp.waitUntil(20) { runCatching { row<EncounterRecordItemView>(card) }.isSuccess })
    action(card)
    return TestApp.next(card)
  }

  /** The first row of type [V] on the card, scrolling down from the top to it. */
  private inline fun <reified V : View> row(card: PatientCardActivity): V {
    val list = list(card, R.id.contents)
    list.scrollBy(0, -100000)
    repeat(30) {
      (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<V>().firstOrNull()?.let { return it }
      list.scrollBy(0, 100)
    }
    throw NoSuchElementException(V::class.java.simpleName)
  }

  private fun list(activity: Activity, id: Int) = activity.findViewById<RecyclerView>(id)

  private fun timeDialog(activity: Activity): android.app.Dialog {
    assertTrue(TestApp.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
    return ShadowDialog.getLatestDialog()
  }

  /** Taps [field], types [digits] in the time dialog and confirms. */
  private fun setTime(activity: Activity, field: TimeInputView, digits: String) {
    field.findViewById<View>(R.id.inputEdit).performClick()
    val dialog = timeDialog(activity)
    dialog.findViewById<EditText>(R.id.timeField).setText(digits)
    dialog.findViewById<View>(R.id.okButton).performClick()
    assertTrue(TestApp.waitUntil { !dialog.isShowing })
  }

  private fun clickText(view: View, text: String): Boolean = when {
    view is TextView && view.text.toString() == text -> view.performClick().let { true }
    view is android.view.ViewGroup -> (0 until view.childCount).any { clickText(view.getChildAt(it), text) }
    else -> false
  }

  /** Chooses the stored patient and waits until the claim shows it. */
  private fun pickPatient(claim: ClaimActivity, patientId: Long) {
    ClaimSteps.pickPatient(claim, patientId)
    assertTrue(TestApp.waitUntil { claim.choosePatient.findViewById<TextView>(R.id.textView).text.contains("Ann") })
  }

  private fun pick(claim: ClaimActivity, query: String) {
    ClaimSteps.pick(claim, query, settle = 3)
    TestApp.waitUntil(1) { false }
  }
}
