package com.belmetix.dr_bill.ui.claim.billingitems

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
class ClaimPickersTest {

  @Test
  fun starredBillingItemIsChosenShownAndSyncedAsFavourite() {
    val email = TestBackend.registerUser()
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })

    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    val (started, picker) = openPicker(claim)
    search(picker, "00100")
    row(picker, "00100").findViewById<View>(R.id.star).performClick()
    // The star is stored and the rows rebuilt: the starred item now also heads the list as a favourite.
    assertTrue(TestApp.waitUntil { row(picker, "00100").findViewById<android.widget.CheckBox>(R.id.star).isChecked })
    row(picker, "00100").performClick()
    deliver(claim, started, picker)
    assertTrue(TestApp.waitUntil { texts(claim.window.decorView).any { it.contains("00100") } })

    // The app's next start syncs the favourite up to the stand-in.
    TestApp.start<MainActivity>(Intent(main, MainActivity::class.java))
    val token = httpSignIn(email)
    val favourites = {
      JsonParser.parseString(http(token, "GET", "favorites")).asJsonArray.map { it.asJsonObject }
        .first { it["type"].asString == "BcBillingItem" }["favorited_ids"].asJsonArray.map { it.asLong }
    }
    assertTrue(TestApp.waitUntil(60) { favourites().isNotEmpty() && !sync.isSyncing() })
    assertEquals(listOf(1L), favourites())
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
