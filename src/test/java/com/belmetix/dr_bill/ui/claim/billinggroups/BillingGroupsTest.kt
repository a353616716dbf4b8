package com.belmetix.dr_bill.ui.claim.billinggroups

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
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity
import kotlinx.android.synthetic.main.activity_custom_amount.*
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
class BillingGroupsTest {

  @Test
  fun groupsAreAddedAndRemovedWithUnitsAndCustomAmounts() {
    val claim = newClaim(TestBackend.registerUser(province = "ON"))
    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    pickItem(claim, "G590A")
    assertTrue(TestApp.waitUntil { groups(claim).size == 1 && shows(claim, "G590A", "$5.60") })

    // The item allows a custom amount: 50 % of it, then a typed amount, each shown back on the group.
    val custom = openCustomAmount(claim, "G590A")
    assertEquals(listOf("$5.60", "$4.20", "$2.80", "$1.40"), listOf(custom.amountFull, custom.amount75, custom.amount50, custom.amount25).map { it.text.toString() })
    custom.option50.performClick()
    saveCustomAmount(claim, custom)
    assertTrue(TestApp.waitUntil { shows(claim, "G590A", "$2.80") })
    val typed = openCustomAmount(claim, "G590A")
    assertTrue(typed.option50.isChecked)
    typed.amountCustom.requestFocus()
    typed.amountCustom.setText("3.2")
    assertTrue(TestApp.waitUntil(1) { !saveItem(typed).isEnabled })
    typed.amountCustom.setText("$3.25")
    saveCustomAmount(claim, typed)
    assertTrue(TestApp.waitUntil { shows(claim, "G590A", "$3.25") })

    // A second group with a timed item that needs units; the first group is then removed.
    claim.findViewById<View>(R.id.addGroup).performClick()
    pickItem(claim, "K013A")
    assertTrue(TestApp.waitUntil { groups(claim).size == 2 })
    val counselling = group(claim, "K013A")
    assertTrue(counselling.findViewById<View>(R.id.unitsField).isShown && counselling.findViewById<View>(R.id.timesLayout).isShown)
    assertTrue(!group(claim, "G590A").findViewById<View>(R.id.unitsField).isShown)
    counselling.findViewById<android.widget.EditText>(R.id.unitsEdit).setText("3")
    group(claim, "G590A").findViewById<View>(R.id.remove).performClick()
    assertTrue(TestApp.waitUntil { groups(claim).size == 1 && texts(groups(claim)[0]).any { it.contains("K013A") } })
    assertEquals("3", group(claim, "K013A").findViewById<android.widget.EditText>(R.id.unitsEdit).text.toString())
  }

  private fun newClaim(email: String): ClaimActivity {
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    return claim
  }

  private fun openCustomAmount(claim: ClaimActivity, code: String): CustomAmountActivity {
    group(claim, code).findViewById<View>(R.id.amountEditable).findViewById<View>(R.id.edit).performClick()
    return TestApp.start(shadowOf(claim).nextStartedActivityForResult.intent)
  }

  private fun saveItem(custom: CustomAmountActivity) = custom.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)

  private fun saveCustomAmount(claim: ClaimActivity, custom: CustomAmountActivity) {
    assertTrue(TestApp.waitUntil(1) { saveItem(custom).isEnabled })
    custom.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
    assertTrue(TestApp.waitUntil(2) { custom.isFinishing })
    shadowOf(claim).receiveResult(custom.intent, shadowOf(custom).resultCode, shadowOf(custom).resultIntent)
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

  private fun shows(claim: ClaimActivity, code: String, text: String) =
    groups(claim).any { v -> texts(v).let { t -> t.any { it.contains(code) } && t.contains(text) } }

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
