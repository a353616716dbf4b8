package com.belmetix.dr_bill.ui.dashboard

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.gson.JsonParser
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.view_dashboard.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
class DashboardTest {

  @Test
  fun statsAndIssuesComeFromStoredDataAndRowsOpenTheirScreens() {
    val email = TestBackend.registerUser(province = "BC")
    val token = httpSignIn(email)
    val patientGuid = UUID.randomUUID().toString()
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    // A patient born in the future has an issue; one claim today of the 31.60 item and one of 20.00 forty days ago.
    http(token, "POST", "patients", """{"patient":{"guid":"$patientGuid","first_name":"Ann","last_name":"Issue","gender":"F",
      "date_of_birth":"2099-05-06T00:00:00Z","insurance_type":"Public","insurance_policy_number":"9123456789"}}""")
    http(token, "POST", "billing_records", record(patientGuid, now.toString(), null))
    http(token, "POST", "billing_records", record(patientGuid, now.minusSeconds(40L * 86400).toString(), "20.00"))
    val app = RuntimeEnvironment.getApplication() as AndroidApplication

    TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(60) { SugarRecord.count(Record::class.java) == 2L && !app.applicationComponent.sync().isSyncing() })

    // The issues count is read when the main screen opens, so the user comes back to it after the sync.
    val main = TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
    val stats = main.claimStats
    assertTrue(TestApp.waitUntil(60) { stats.today.text.contains("31.60") })
    assertTrue(stats.week.text.contains("31.60"))
    assertTrue(stats.month.text.contains("31.60"))
    assertEquals(View.GONE, main.goSecureReminder.visibility)
    assertTrue(TestApp.waitUntil(30) { main.patientIssues.visibility == View.VISIBLE && main.patientIssuesCount.text == "1" })

    val rows = listOf(main.patientIssues to PatientIssuesActivity::class.java, main.patients to PatientsActivity::class.java,
      main.recentClaims to ClaimsReportingActivity::class.java, main.groups to GroupsActivity::class.java)
    for ((row, screen) in rows) {
      row.performClick()
      assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
  }

  @Test
  fun ontarioProfileWithoutGoSecureSeesTheReminderAndConnectOpensGoSecure() {
    val main = TestApp.signIn(TestBackend.registerUser(province = "ON"))
    assertTrue(TestApp.waitUntil(15) { main.goSecureReminder.visibility == View.VISIBLE })
    main.goSecureReminder.findViewById<View>(R.id.connectButton).performClick()
    assertEquals(GoSecureLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
  }

  private fun record(patientGuid: String, date: String, custom: String?) =
    """{"billing_record":{"guid":"${UUID.randomUUID()}","kind":"BcBillingRecord","bc_billing_item_id":1,"patient_guid":"$patientGuid",
      "date_of_service":"$date","service_location":"A"${custom?.let { ",\"custom_amount_billed\":\"$it\"" } ?: ""}}}"""

  private fun httpSignIn(email: String): String {
    val body = okhttp3.FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()
    val request = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).post(body).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }

  private fun http(token: String, method: String, path: String, json: String?): String {
    val request = Request.Builder().url(TestBackend.baseUrl + path).header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).method(method, json?.toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code} ${it.body?.string()}" }; it.body!!.string() }
  }
}
