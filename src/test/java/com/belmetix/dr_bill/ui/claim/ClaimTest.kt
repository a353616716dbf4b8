package com.belmetix.dr_bill.ui.claim

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.gson.JsonParser
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_claim.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ClaimTest {

  @Test
  fun newClaimFromAddMenuIsSavedAndSynced() {
    val email = TestBackend.registerUser()
    val token = httpSignIn(email)
    http(token, "POST", "patients", """{"patient":{"guid":"${UUID.randomUUID()}","first_name":"Ann","last_name":"Lee","gender":"F","date_of_birth":"1980-01-02","insurance_policy_number":"9123456789","insurance_province_code":"BC"}}""")
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(20) { SugarRecord.count(Patient::class.java) > 0 })
    val patient = SugarRecord.findAll(Patient::class.java).next()

    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    pickPatient(claim, patient.id!!)
    assertTrue(TestApp.waitUntil { claim.choosePatient.findViewById<android.widget.TextView>(R.id.textView).text.contains("Ann") })

    // Saving without a billing item is refused with the rule's message.
    save(claim)
    assertTrue(TestApp.waitUntil { texts(claim).contains("Please add a fee item.") })

    claim.findViewById<android.view.View>(R.id.emptyGroupField).performClick()
    pick(claim, "00100")
    assertTrue(TestApp.waitUntil { texts(claim).any { it.contains("00100") } })
    claim.diagnosesField.findViewById<android.view.View>(R.id.edit).performClick()
    pick(claim, "250")
    assertTrue(TestApp.waitUntil { texts(claim).any { it.contains("Diabetes") } })
    save(claim)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    // The save's sync sends the record up: POST billing_records with the chosen item and diagnosis.
    val records = { JsonParser.parseString(http(token, "GET", "billing_records")).asJsonArray }
    assertTrue(TestApp.waitUntil(30) { records().size() == 1 })
    val record = records()[0].asJsonObject
    assertEquals(1, record["bc_billing_item_id"].asInt)
    assertEquals(1001, record["diagnosis_ids"].asJsonArray[0].asJsonObject["id"].asInt)
    assertEquals(patient.guid, record["patient_guid"].asString)
  }

  /** Opens the picker the claim started, searches [query], taps the first result and hands the result back. */
  private fun pick(claim: ClaimActivity, query: String) {
    val started = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    val picker: Activity = TestApp.start(started.intent)
    val toolbar = picker.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
    TestApp.waitUntil(2) { false }
    val search = toolbar.menu.findItem(R.id.selection_search)
    search.expandActionView()
    (search.actionView as androidx.appcompat.widget.SearchView).setQuery(query, false)
    val list = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
    TestApp.waitUntil(3) { false }
    val row = (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains(query) } }
    row.performClick()
    if (!TestApp.waitUntil(1) { picker.isFinishing }) toolbar.menu.performIdentifierAction(R.id.selection_done, 0)
    assertTrue(TestApp.waitUntil(2) { picker.isFinishing })
    shadowOf(claim).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
  }

  private fun save(claim: ClaimActivity) {
    TestApp.waitUntil(1) { false }
    claim.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.claim_save, 0)
  }

  private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

  private fun texts(view: android.view.View): List<String> = when {
    view.visibility != android.view.View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
  }

  private fun pickPatient(claim: ClaimActivity, patientId: Long) {
    claim.choosePatient.findViewById<android.view.View>(R.id.textView).performClick()
    val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    val nav = firstOf(sheet.window!!.decorView)
    nav.menu.performIdentifierAction(R.id.choose_patient_existing, 0)
    val picker = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    shadowOf(claim).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("PATIENT_ID", patientId))
  }

  private fun firstOf(view: android.view.View): com.google.android.material.navigation.NavigationView = when (view) {
    is com.google.android.material.navigation.NavigationView -> view
    is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { runCatching { firstOf(view.getChildAt(it)) }.getOrNull() }.first()
    else -> throw NoSuchElementException()
  }

  private fun openNewClaim(main: MainActivity): ClaimActivity {
    main.openAddMenu()
    TestApp.waitUntil(1) { false }
    val sheet = main.supportFragmentManager.findFragmentByTag("add_menu") ?: main.supportFragmentManager.fragments.last()
    (sheet as androidx.fragment.app.DialogFragment).dialog!!.findViewById<LinearLayout>(R.id.addClaim).performClick()
    return TestApp.next(main)
  }

  private fun httpSignIn(email: String): String {
    val request = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post("email=$email&password=${TestBackend.PASSWORD}".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }

  private fun http(token: String, method: String, path: String, body: String? = null): String {
    val request = Request.Builder().url(TestBackend.baseUrl + path).header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).method(method, body?.toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
  }
}
