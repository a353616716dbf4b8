package com.belmetix.dr_bill.ui.claim.physicians

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_physician_create.*
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.gson.JsonParser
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

@RunWith(RobolectricTestRunner::class)
class PhysicianCreateTest {

  @Test
  fun physicianCreatedFromThePickerIsStoredChosenAndOffered() {
    val main = TestApp.signIn(TestBackend.registerUser())
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })

    claim.referringPhysicianEdit.findViewById<View>(R.id.edit).performClick()
    val (started, picker) = openPicker(claim)
    picker.findViewById<View>(R.id.create).performClick()
    val createIntent = shadowOf(picker).nextStartedActivityForResult.intent
    val create: PhysicianCreateActivity = TestApp.start(createIntent)
    create.firstName.setText("Zora")
    create.lastName.setText("Quill")
    // A BC number has five digits: four are refused with the plural message.
    create.number.setText("1234")
    shadowOf(create).clickMenuItem(R.id.physician_create_done)
    assertEquals("The number must have 5 digits", create.number.error?.toString())
    create.number.setText("54321")
    shadowOf(create).clickMenuItem(R.id.physician_create_done)
    assertTrue(TestApp.waitUntil { create.isFinishing })
    shadowOf(picker).receiveResult(createIntent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
    deliver(claim, started, picker)
    assertTrue(TestApp.waitUntil { texts(claim.referringPhysicianEdit).contains("Zora Quill") })

    val stored = SugarRecord.findAll(Physician::class.java).asSequence().single { it.number == "54321" }
    assertEquals(listOf("Zora", "Quill", "BC"), listOf(stored.first_name, stored.last_name, stored.province))
    // The picker offers it from then on.
    claim.referringPhysicianEdit.findViewById<View>(R.id.edit).performClick()
    val (_, again) = openPicker(claim)
    search(again, "Quill")
  }

  private fun openPicker(claim: ClaimActivity): Pair<Intent, Activity> {
    val started = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    val picker: Activity = TestApp.start(started.intent)
    TestApp.waitUntil(2) { false }
    return started.intent to picker
  }

  private fun search(picker: Activity, query: String) {
    val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.selection_search)
    search.expandActionView()
    (search.actionView as SearchView).setQuery(query, false)
    assertTrue(TestApp.waitUntil { runCatching { row(picker, query) }.isSuccess })
  }

  private fun row(picker: Activity, text: String): View {
    val list = picker.findViewById<RecyclerView>(R.id.list)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { v -> texts(v).any { it.contains(text) } }
  }

  private fun deliver(claim: ClaimActivity, started: Intent, picker: Activity) {
    if (!TestApp.waitUntil(1) { picker.isFinishing }) picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.selection_done, 0)
    assertTrue(TestApp.waitUntil(2) { picker.isFinishing })
    shadowOf(claim).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
  }

  private fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is android.widget.TextView -> listOf(view.text.toString())
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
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
