package com.belmetix.dr_bill.ui.claim

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.android.material.navigation.NavigationView
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_claim.*
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Drives the claim screen as a user would: open a new claim, choose through its pickers, save. */
object ClaimSteps {

  /** Opens a new claim from the main screen's add menu. */
  fun openNewClaim(main: MainActivity): ClaimActivity {
    main.openAddMenu()
    TestApp.waitUntil(1) { false }
    val sheet = main.supportFragmentManager.findFragmentByTag("add_menu") ?: main.supportFragmentManager.fragments.last()
    (sheet as androidx.fragment.app.DialogFragment).dialog!!.findViewById<LinearLayout>(R.id.addClaim).performClick()
    return TestApp.next(main)
  }

  /** Waits for the sign-in's sync to end, then opens a new claim and waits for its form. */
  fun newClaim(main: MainActivity): ClaimActivity {
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    assertTrue(TestApp.waitUntil(60) { !sync.isSyncing() })
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    return claim
  }

  /**
   * Creates the patient Ann Lee (born 1980-01-02, BC health number 9123456789) on the stand-in for [token]'s user, signs
   * [email] in and returns the main screen and the patient once it is stored on the device.
   */
  fun signInWithPatient(email: String, token: String): Pair<MainActivity, Patient> {
    TestBackend.createPatient(token, "Ann", "Lee", "1980-01-02", """"gender":"F","insurance_policy_number":"9123456789","insurance_province_code":"BC"""")
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(20) { SugarRecord.count(Patient::class.java) > 0 })
    return main to SugarRecord.findAll(Patient::class.java).next()
  }

  /** Chooses the stored patient [patientId] through the claim's "existing patient" sheet. */
  fun pickPatient(claim: ClaimActivity, patientId: Long) {
    claim.choosePatient.findViewById<View>(R.id.textView).performClick()
    val sheet = ShadowDialog.getLatestDialog()
    val nav = firstOf(sheet.window!!.decorView)
    nav.menu.performIdentifierAction(R.id.choose_patient_existing, 0)
    val picker = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    shadowOf(claim).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("PATIENT_ID", patientId))
  }

  private fun firstOf(view: View): NavigationView = when (view) {
    is NavigationView -> view
    is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { runCatching { firstOf(view.getChildAt(it)) }.getOrNull() }.first()
    else -> throw NoSuchElementException()
  }

  /** Starts the picker the claim asked for last; returns the intent it was started with and the picker. */
  fun openPicker(claim: ClaimActivity): Pair<Intent, Activity> {
    val started = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }
    val picker: Activity = TestApp.start(started.intent)
    TestApp.waitUntil(2) { false }
    return started.intent to picker
  }

  /** Types [query] in the picker's search ([searchId] of its toolbar menu), lets it settle [settle] seconds, and waits for a row showing it. */
  fun search(picker: Activity, query: String, searchId: Int = R.id.selection_search, settle: Int = 0) {
    val search = picker.findViewById<Toolbar>(R.id.toolbar).menu.findItem(searchId)
    search.expandActionView()
    (search.actionView as SearchView).setQuery(query, false)
    TestApp.waitUntil(settle) { false }
    assertTrue(TestApp.waitUntil { runCatching { row(picker, query) }.isSuccess })
  }

  /** The picker's first row showing [text]. */
  fun row(picker: Activity, text: String): View {
    val list = picker.findViewById<RecyclerView>(R.id.list)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { v -> shownTexts(v).any { it.contains(text) } }
  }

  /** Waits for the picker to close (tapping "done" where a choice does not close it) and hands its result to [caller], the screen that started it. */
  fun deliver(caller: Activity, started: Intent, picker: Activity) {
    if (!TestApp.waitUntil(1) { picker.isFinishing }) picker.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.selection_done, 0)
    assertTrue(TestApp.waitUntil(2) { picker.isFinishing })
    shadowOf(caller).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
  }

  /** In the picker the claim started, searches [query], taps the row showing it and hands the result back. */
  fun pick(claim: ClaimActivity, query: String, searchId: Int = R.id.selection_search, settle: Int = 0) {
    val (started, picker) = openPicker(claim)
    search(picker, query, searchId, settle)
    row(picker, query).performClick()
    deliver(claim, started, picker)
  }

  /** Opens the picker behind [field] (its edit button, or the field itself) and picks [query] there. */
  fun pick(claim: ClaimActivity, field: View, query: String, searchId: Int = R.id.selection_search) {
    (field.findViewById<View>(R.id.edit) ?: field).performClick()
    pick(claim, query, searchId)
  }

  /** Taps the claim's save action. */
  fun save(claim: ClaimActivity) {
    TestApp.waitUntil(1) { false }
    claim.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.claim_save, 0)
  }

  /** The claim's billing groups on screen (rows on their way out, a changed group being bound anew, have no adapter position). */
  fun groups(claim: ClaimActivity): List<View> {
    val list = claim.findViewById<RecyclerView>(R.id.groupList)
    return (0 until list.childCount).map { list.getChildAt(it) }.filter { list.getChildAdapterPosition(it) != RecyclerView.NO_POSITION }
  }

  /** The one billing group showing [code]. */
  fun group(claim: ClaimActivity, code: String): View = groups(claim).single { v -> shownTexts(v).any { it.contains(code) } }
}
