package com.belmetix.dr_bill.ui.telehealthcalculator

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
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonPrimitive
import com.launchdarkly.android.LDClient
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
class TelehealthCalculatorTest {

  @Test
  fun k083aUnitsComputedWithThePremiumAreAddedToTheClaim() {
    LDClient.FLAGS["ca.drbill.ontario-telehealth-calculator"] = JsonPrimitive(true)
    try {
      val main = TestApp.signIn(TestBackend.registerUser(province = "ON"))
      val sync = (main.application as AndroidApplication).applicationComponent.sync()
      assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
      val claim = openNewClaim(main)
      assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
      claim.findViewById<View>(R.id.emptyGroupField).performClick()
      pickItem(claim, "A003A")
      val button = claim.findViewById<View>(R.id.calculateK083Button)
      assertTrue(TestApp.waitUntil { groups(claim).size == 1 && button.isShown })

      button.performClick()
      val started = shadowOf(claim).nextStartedActivityForResult.intent
      val calculator: TelehealthCalculatorActivity = TestApp.start(started)
      // The claim's A003A ($87.25) rounds to $85.00: 17 units of $5; with the 50 % premium $130.87 rounds to $130.00: 26.
      assertTrue(TestApp.waitUntil { calculator.findViewById<TextView>(R.id.unitsAmount).text.toString() == "17" })
      calculator.findViewById<SwitchMaterial>(R.id.applyPremium).isChecked = true
      assertEquals("26", calculator.findViewById<TextView>(R.id.unitsAmount).text.toString())
      calculator.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.fill, 0)
      assertTrue(TestApp.waitUntil(2) { calculator.isFinishing })
      shadowOf(claim).receiveResult(started, shadowOf(calculator).resultCode, shadowOf(calculator).resultIntent)

      assertTrue(TestApp.waitUntil { groups(claim).size == 2 })
      assertEquals("26", group(claim, "K083A").findViewById<android.widget.EditText>(R.id.unitsEdit).text.toString())
    } finally {
      LDClient.FLAGS.remove("ca.drbill.ontario-telehealth-calculator")
    }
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

  /** Picks [code] in the billing item picker the claim started. */
  private fun pickItem(claim: ClaimActivity, code: String) {
    val (started, picker) = openPicker(claim)
    search(picker, code)
    row(picker, code).performClick()
    deliver(claim, started, picker)
  }

  private fun groups(claim: ClaimActivity): List<View> {
    val list = claim.findViewById<RecyclerView>(R.id.groupList)
    // Rows on their way out (a changed group is bound anew) have no adapter position.
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
  }

  private fun group(claim: ClaimActivity, code: String): View = groups(claim).single { v -> texts(v).any { it.contains(code) } }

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
