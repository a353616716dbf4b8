package com.belmetix.dr_bill.ui.patients

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_patients.*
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
import org.robolectric.fakes.RoboMenuItem
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PatientsTest {

  @Test
  fun browsesPagesOf40AndKeepsTheChosenSort() {
    val email = TestBackend.registerUser()
    val token = httpSignIn(email)
    (1..45).forEach { i -> http(token, "POST", "patients", patientJson("Pat$i", "Zed%02d".format(i))) }
    http(token, "POST", "patients", patientJson("Mary", "Aardvark"))
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(30) { com.orm.SugarRecord.count(Patient::class.java) == 46L && !app.applicationComponent.sync().isSyncing() })

    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)
    val adapter = list.patientsList.adapter!!
    // first page: 40 patients, their section headers and the loading row
    assertTrue(TestApp.waitUntil { names(list).size >= 1 && adapter.itemCount > 1 })
    assertEquals(40, loadedPatients(list, adapter))
    list.patientsList.scrollToPosition(adapter.itemCount - 1)
    assertTrue(TestApp.waitUntil { loadedPatients(list, adapter) == 46 })

    // search: typing a name shows only the patients that match it
    val search = shadowOf(list).optionsMenu.findItem(R.id.patients_search).also { it.expandActionView() }.actionView as SearchView
    search.setQuery("aardv", false)
    assertTrue(TestApp.waitUntil { names(list) == listOf("Aardvark, Mary") })
    search.setQuery("", false)

    // sort by most recent is kept
    list.onOptionsItemSelected(RoboMenuItem(R.id.patients_sort_by_most_recent))
    assertEquals(Patient.Sort.MOST_RECENT, app.applicationComponent.uiPreferences().getPatientsSort())
  }

  @Test
  fun searchFindsAPatientOnlyTheServerHasWhenNoneAreStoredLocally() {
    val email = TestBackend.registerUser()
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(60) { !app.applicationComponent.sync().isSyncing() })
    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)
    http(httpSignIn(email), "POST", "patients", patientJson("Nora", "Quill"))
    assertTrue(TestApp.waitUntil { shadowOf(list).optionsMenu != null })
    val search = shadowOf(list).optionsMenu.findItem(R.id.patients_search).also { it.expandActionView() }.actionView as SearchView
    search.setQuery("quill", false)
    assertTrue(TestApp.waitUntil(20) { names(list) == listOf("Quill, Nora") })
  }

  private fun loadedPatients(list: PatientsActivity, adapter: RecyclerView.Adapter<*>) =
    (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 1001 }

  private fun names(list: PatientsActivity): List<String> {
    list.patientsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.patientsList.layout(0, 0, 1080, 4000)
    return (0 until list.patientsList.childCount).mapNotNull { list.patientsList.getChildAt(it).findViewById<TextView>(R.id.patient_name)?.text?.toString() }
  }

  private fun patientJson(first: String, last: String) =
    """{"patient":{"guid":"${UUID.randomUUID()}","first_name":"$first","last_name":"$last","gender":"F",
      "date_of_birth":"1980-02-03T00:00:00Z","insurance_type":"Public","insurance_policy_number":"9${(100000000..999999999).random()}"}}"""

  private fun httpSignIn(email: String): String {
    val body = okhttp3.FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()
    val request = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).post(body).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }

  private fun http(token: String, method: String, path: String, json: String?): String {
    val request = Request.Builder().url(TestBackend.baseUrl + path).header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).method(method, json?.toRequestBody("application/json".toMediaType())).build()
    return OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "$method $path: ${it.code}" }; it.body!!.string() }
  }
}
