package com.belmetix.dr_bill.ui.patientcard

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimUseCase
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.launchdarkly.android.LDClient
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.view_dashboard.*
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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

  @After fun clearFlags() = LDClient.FLAGS.clear()

  @Test
  fun cardShowsThePatientAndItsActionsOpenScreensOrReachTheServer() {
    // The flag service serves one quick-bill template for BC and one for AB
    LDClient.FLAGS["ca.drbill.general-quick-bill"] = JsonParser.parseString("""[
      {"name":"Office visit","province":"BC","template":{"billing_groups":[{"code":"00100"}],"diagnoses":["250"]}},
      {"name":"Alberta visit","province":"AB","template":{"billing_groups":[{"code":"03.03A"}]}}]""")
    val email = registerInternist()
    val token = httpSignIn(email)
    val guid = UUID.randomUUID().toString()
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    // Born in the future (the server raises an issue), admitted 20 days ago, a level 3 complex consultation today
    http(token, "POST", "patients", """{"patient":{"guid":"$guid","first_name":"Ann","last_name":"Card","gender":"F",
      "date_of_birth":"2099-05-06T00:00:00Z","admission_date":"${now.minus(20, ChronoUnit.DAYS)}",
      "insurance_type":"Public","insurance_policy_number":"9123456789"}}""")
    http(token, "POST", "billing_records", """{"billing_record":{"guid":"${UUID.randomUUID()}","kind":"BcBillingRecord",
      "bc_billing_item_id":106,"patient_guid":"$guid","date_of_service":"$now","service_location":"A"}}""")
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(60) { SugarRecord.count(Record::class.java) == 1L && !app.applicationComponent.sync().isSyncing() })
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
    assertTrue(TestApp.waitUntil(20) { text(card, R.id.button) == "Office visit" })

    // Actions that open other screens
    val menu = card.findViewById<Toolbar>(R.id.toolbar).menu
    assertTrue(TestApp.waitUntil { menu.findItem(R.id.patient_edit) != null })
    card.onOptionsItemSelected(menu.findItem(R.id.patient_edit))
    shadowOf(card).nextStartedActivity.let {
      assertEquals(PatientEditActivity::class.java.name, it.component!!.className)
      assertEquals(patient.id, it.getLongExtra("patientId", -1))
    }
    card.findViewById<View>(R.id.patientClaimNew).performClick()
    assertEquals(ClaimUseCase.NewEncounter(patient.id), useCase(claimIntent(card)))
    view(card, R.id.button).performClick()
    val quickBill = claimIntent(card)
    (useCase(quickBill) as ClaimUseCase.NewEncounter).let {
      assertEquals(patient.id, it.patientId)
      assertEquals("00100", it.template!!.template.billingGroups!!.single().code)
    }
    // The record row's swipe shows duplicate: a claim of today needs its times, so the claim screen opens
    ((view(card, R.id.innerItem).parent as View).parent as View).findViewById<View>(R.id.duplicate).performClick()
    assertEquals(ClaimUseCase.DuplicateRecord(record.id!!), useCase(claimIntent(card)))

    // The quick-bill claim comes filled in from the template (item and diagnosis) and saves as it is
    val claim = TestApp.start<ClaimActivity>(quickBill)
    TestApp.waitUntil(2) { false }
    claim.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.claim_save, 0)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })

    // GIM follow-up creates a record; resolving the issues saves the patient: both reach the server
    view(card, R.id.quick_bill_follow_up_normal).performClick()
    view(card, R.id.resolve).performClick()
    assertTrue(TestApp.waitUntil(20) { card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById<View>(R.id.resolve) == null })
    assertTrue(TestApp.waitUntil(60) {
      val records = serverList(token, "billing_records")
      records.size == 3 && records.map { it["bc_billing_item_id"].asLong }.containsAll(listOf(1L, 105L)) &&
        serverList(token, "patients").single()["issues_resolved"].asBoolean && !app.applicationComponent.sync().isSyncing()
    })
  }

  private fun claimIntent(activity: Activity): Intent {
    var intent: Intent? = null
    assertTrue(TestApp.waitUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null })
    assertEquals(ClaimActivity::class.java.name, intent!!.component!!.className)
    return intent!!
  }

  private fun useCase(intent: Intent): ClaimUseCase = intent.getParcelableExtra(ClaimActivity.Factory.EXTRA_USE_CASE)!!

  private fun view(card: PatientCardActivity, id: Int): View =
    card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById(id)

  private fun text(card: PatientCardActivity, id: Int): String? =
    card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById<TextView>(id)?.text?.toString()

  private fun patientRow(list: PatientsActivity, name: String): View? {
    val rows = list.findViewById<ViewGroup>(R.id.patientsList).also { layOut(it) }
    return (0 until rows.childCount).map { rows.getChildAt(it) }
      .firstOrNull { it.findViewById<TextView>(R.id.patient_name)?.text?.toString() == name }
  }

  private fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 6000)
  }

  /** A BC internist (speciality 15), the profile the GIM quick bill is for. */
  private fun registerInternist(): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"${TestBackend.PASSWORD}","password_confirmation":"${TestBackend.PASSWORD}",
      "profiles_attributes":[{"province":"BC","speciality_id":15}]}}"""
    val request = Request.Builder().url(TestBackend.baseUrl + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "sign-up refused: ${it.code}" } }
    return email
  }

  private fun serverList(token: String, path: String): List<JsonObject> =
    (JsonParser.parseString(http(token, "GET", path, null)) as JsonArray).map { it.asJsonObject }

  private fun httpSignIn(email: String): String {
    val request = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }

  private fun http(token: String, method: String, path: String, json: String?): String {
    val request = Request.Builder().url(TestBackend.baseUrl + path).header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).method(method, json?.toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code} ${it.body?.string()}" }; it.body!!.string() }
  }
}
