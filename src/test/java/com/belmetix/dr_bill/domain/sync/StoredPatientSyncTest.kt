/*
 * Stores a patient directly on the test backend over HTTP, as another device would. It then signs
 * the app in and polls the local Sugar database until the sync has brought that patient down. The
 * local helper call is used in order: the sign-in response gives the auth token, and the patient
 * POST needs that token.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.orm.SugarRecord
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The backend stand-in keeps a patient another device stored, and the app's sync after sign-in brings it down. */
@RunWith(RobolectricTestRunner::class)
class StoredPatientSyncTest {

  @Test
  fun storedPatientIsReturnedByALaterSync() {
    val email = TestBackend.registerUser()
    val http = OkHttpClient()
    // Every request carries the app token. use closes the response, and check throws with the
    // status code when the call did not succeed, so the body is returned only on success.
    fun call(builder: Request.Builder) = http.newCall(builder.header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).build()).execute()
      .use { check(it.isSuccessful) { it.code }; it.body!!.string() }
    val token = JSONObject(call(Request.Builder().url(TestBackend.baseUrl + "users/sign_in")
      .post(FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()))).getString("auth_token")
    // A random guid lets the later lookup find only this test's patient.
    val guid = UUID.randomUUID().toString()
    call(Request.Builder().url(TestBackend.baseUrl + "patients").header("X-Auth-Token", token)
      .post("""{"patient":{"guid":"$guid","first_name":"Stored","last_name":"Elsewhere","phn":"9876543218"}}""".toRequestBody("application/json".toMediaType())))

    TestApp.signIn(email)

    // singleOrNull gives null when no row has the guid, or more than one does, so the poll keeps
    // going until exactly one stored row has both names.
    assertTrue(TestApp.waitUntil(30) {
      SugarRecord.find(Patient::class.java, "guid = ?", guid).singleOrNull()?.let { it.first_name == "Stored" && it.last_name == "Elsewhere" } == true
    })
  }
}
