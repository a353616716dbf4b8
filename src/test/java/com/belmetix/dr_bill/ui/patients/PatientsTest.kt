/*
 * Exercises the patients list against TestBackend: paging, search, sorting, picking a patient for
 * a new claim, and selecting several patients into a group. Each test registers a user, seeds the
 * backend, signs in, and usually waits until the local SugarRecord store holds the seeded patients
 * before opening the list from the main screen. The private helpers read the RecyclerView and the
 * view tree. names forces a measure and layout so rows are bound before their texts are read. row
 * waits on names and returns the matching child. views, nav and groupsOf search views and backend
 * data.
 */
package com.belmetix.dr_bill.ui.patients

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.claim.ClaimSteps
import com.google.android.material.navigation.NavigationView
import kotlinx.android.synthetic.main.activity_claim.*
import kotlinx.android.synthetic.main.activity_patients.*
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PatientsTest {

  @Test
  fun browsesPagesOf40AndKeepsTheChosenSort() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    (1..45).forEach { i -> TestBackend.createPatient(token, "Pat$i", "Zed%02d".format(i), "1980-02-03T00:00:00Z") }
    TestBackend.createPatient(token, "Mary", "Aardvark", "1980-02-03T00:00:00Z")
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // Waits up to 30 for all 46 patients to be stored locally.
    val main = TestApp.signInSynced(email, 30) { com.orm.SugarRecord.count(Patient::class.java) == 46L }

    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)
    val adapter = list.patientsList.adapter!!
    // first page: 40 patients, their section headers and the loading row
    assertTrue(TestApp.waitUntil { names(list).size >= 1 && adapter.itemCount > 1 })
    // loadedPatients counts only items of one view type, so headers and the loading row do not
    // count toward the 40.
    assertEquals(40, loadedPatients(list, adapter))
    // Scrolling to the last item asks for the next page, which brings in the remaining 6 patients
    // for 46.
    list.patientsList.scrollToPosition(adapter.itemCount - 1)
    assertTrue(TestApp.waitUntil { loadedPatients(list, adapter) == 46 })

    // search: typing a name shows only the patients that match it
    val search = shadowOf(list).optionsMenu.findItem(R.id.patients_search).also { it.expandActionView() }.actionView as SearchView
    // false leaves the query unsubmitted; the assertion below still expects the list to narrow to
    // the one match.
    search.setQuery("aardv", false)
    assertTrue(TestApp.waitUntil { names(list) == listOf("Aardvark, Mary") })
    // The query is cleared before sorting.
    search.setQuery("", false)

    // sort by most recent is kept
    list.onOptionsItemSelected(RoboMenuItem(R.id.patients_sort_by_most_recent))
    // The chosen sort is read back from uiPreferences, where it is kept.
    assertEquals(Patient.Sort.MOST_RECENT, app.applicationComponent.uiPreferences().getPatientsSort())
  }

  @Test
  fun searchFindsAPatientOnlyTheServerHasWhenNoneAreStoredLocally() {
    val email = TestBackend.registerUser()
    // No patients exist when this user syncs; the only patient is created on the backend
    // afterwards.
    val main = TestApp.signInSynced(email)
    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)
    TestBackend.createPatient(TestBackend.signIn(email), "Nora", "Quill", "1980-02-03T00:00:00Z")
    // The options menu may not exist yet when the activity is first returned.
    assertTrue(TestApp.waitUntil { shadowOf(list).optionsMenu != null })
    val search = shadowOf(list).optionsMenu.findItem(R.id.patients_search).also { it.expandActionView() }.actionView as SearchView
    search.setQuery("quill", false)
    assertTrue(TestApp.waitUntil(20) { names(list) == listOf("Quill, Nora") })
  }

  @Test
  fun aPatientPickedFromTheListFillsTheNewClaim() {
    val email = TestBackend.registerUser()
    TestBackend.createPatient(TestBackend.signIn(email), "Ivy", "Stone", "1980-02-03")
    val main = TestApp.signIn(email)
    // Plain signIn does not wait for the sync, so this line waits until the one patient is stored.
    assertTrue(TestApp.waitUntil(30) { com.orm.SugarRecord.count(Patient::class.java) == 1L })
    val claim = ClaimSteps.newClaim(main)
    claim.choosePatient.findViewById<View>(R.id.textView).performClick()
    // nav finds the NavigationView inside the patient chooser dialog so its existing-patient item
    // can be triggered.
    nav(ShadowDialog.getLatestDialog().window!!.decorView)!!.menu.performIdentifierAction(R.id.choose_patient_existing, 0)
    // Recorded starts are drained until one has a requestCode of 0 or more, which separates a
    // start for a result from a plain start (-1). If none is found, first throws.
    val started = generateSequence { shadowOf(claim).nextStartedActivityForResult }.first { it.requestCode >= 0 }.intent
    val list: PatientsActivity = TestApp.start(started)

    row(list, "Stone, Ivy").performClick()
    assertTrue(TestApp.waitUntil { list.isFinishing })
    // The list's result code and intent are handed back to the claim under the same request
    // intent.
    shadowOf(claim).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)
    assertTrue(TestApp.waitUntil { claim.choosePatient.findViewById<TextView>(R.id.textView).text.toString() == "Stone, Ivy" })
  }

  @Test
  fun longPressSelectsSeveralPatientsAndAddsThemToAGroup() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    val ward = TestBackend.createGroup(token, "Ward")
    // Only Ada and Bea are selected; Cy shares the last name so that the group check can tell
    // selected rows from unselected ones.
    val guids = listOf("Ada", "Bea").map { TestBackend.createPatient(token, it, "Moss", "1980-02-03") }
    TestBackend.createPatient(token, "Cy", "Moss", "1980-02-03")
    val main = TestApp.signInSynced(email) { com.orm.SugarRecord.count(Patient::class.java) == 3L }
    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)

    // A long press on the swipe view starts selection; the plain click on Bea then adds her to it.
    row(list, "Moss, Ada").findViewById<View>(R.id.patient_swipe).performLongClick()
    row(list, "Moss, Bea").performClick()
    // Several views may carry this id, so the one that is shown is clicked.
    views(list.window.decorView, R.id.patients_add_to_group).single { it.isShown }.performClick()
    // The group list comes from the database in the background; an earlier dialog (the passcode prompt) may still show.
    assertTrue(TestApp.waitUntil { (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog?)?.let { it.isShowing && it.listView != null } == true })
    val groups = (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).listView
    // The dialog's first item must be "Ward", the only group created.
    assertEquals("Ward", groups.adapter.getItem(0))
    groups.performItemClick(groups, 0, 0)
    // Polls the backend for up to 60 until exactly Ada's and Bea's guids list the ward id.
    assertTrue(TestApp.waitUntil(60) { groupsOf(token).filterValues { ward in it }.keys == guids.toSet() })
  }

  private fun row(list: PatientsActivity, name: String): View {
    // Waits until the name is bound, so first { } below finds the row.
    assertTrue(TestApp.waitUntil { names(list).contains(name) })
    return (0 until list.patientsList.childCount).map { list.patientsList.getChildAt(it) }
      .first { it.findViewById<TextView>(R.id.patient_name)?.text?.toString() == name }
  }

  /**
   * Depth-first search that returns the first NavigationView at or under view, or null.
   */
  private fun nav(view: View): NavigationView? = view as? NavigationView
    ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { nav(g.getChildAt(it)) }.firstOrNull() }

  /**
   * Collects every view with the id in pre-order, the root included.
   */
  private fun views(view: View, id: Int): List<View> =
    (if (view.id == id) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), id) } } ?: emptyList())

  /**
   * Maps each backend patient's guid to its group ids; a patient without "groups" maps to an empty
   * list.
   */
  private fun groupsOf(token: String): Map<String, List<Long>> = TestBackend.patients(token)
    .associate { p -> p["guid"].asString to (p["groups"]?.asJsonArray?.map { it.asJsonObject["id"].asLong } ?: emptyList()) }

  /**
   * Counts adapter items whose view type is 1001. The test compares this count with patient totals
   * (40, 46).
   */
  private fun loadedPatients(list: PatientsActivity, adapter: RecyclerView.Adapter<*>) =
    (0 until adapter.itemCount).count { adapter.getItemViewType(it) == 1001 }

  private fun names(list: PatientsActivity): List<String> {
    // Measures the list at exactly 1080x4000 and lays it out, so rows that fit are bound and
    // readable.
    list.patientsList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    list.patientsList.layout(0, 0, 1080, 4000)
    // mapNotNull skips rows without a patient_name view, such as headers.
    return (0 until list.patientsList.childCount).mapNotNull { list.patientsList.getChildAt(it).findViewById<TextView>(R.id.patient_name)?.text?.toString() }
  }
}
