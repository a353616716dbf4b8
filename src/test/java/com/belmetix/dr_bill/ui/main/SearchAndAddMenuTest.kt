/*
 * Covers the two main-screen entries that start other work. Quick search is checked for the order
 * of its results: a patient stored locally by the sync shows almost at once, while one created on
 * the server after the sync shows only later. Clicking that later result opens its patient card
 * and hides the search view, and a query with no match shows the empty-state text. The add menu is
 * a fragment tagged add_menu, and each of its three actions starts its own screen and removes the
 * fragment.
 */
package com.belmetix.dr_bill.ui.main

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchAndAddMenuTest {

  @Test
  fun quickSearchShowsLocalAtOnceThenServerResultsAndOpensThePatientCard() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    TestBackend.createPatient(token, "Zed", "Local", "1970-05-06T00:00:00Z")
    // The sync counts as done once the one server patient is stored, so the second patient,
    // created afterwards, is not part of this sync.
    val main = TestApp.signInSynced(email, 30) { SugarRecord.count(Patient::class.java) == 1L }
    // Added on the server after the sync: only the server search can find it.
    TestBackend.createPatient(token, "Zed", "Remote", "1970-05-06T00:00:00Z")

    main.findViewById<View>(R.id.main_tab_search).performClick()
    val search = main.findViewById<View>(R.id.mainSearch)
    val results = search.findViewById<RecyclerView>(R.id.results)
    assertTrue(search.isShown)
    search.findViewById<SearchView>(R.id.query).setQuery("zed", false)
    assertTrue(TestApp.waitUntil(1) { shown(results).any { it.contains("Local") } })
    // Right after the local hit, the server result must still be absent; it is then given a longer
    // limit to arrive.
    assertFalse(shown(results).any { it.contains("Remote") })
    assertTrue(TestApp.waitUntil(5) { shown(results).any { it.contains("Remote") } })

    val row = (0 until results.childCount).map { results.getChildAt(it) }.first { TestApp.texts(it).any { t -> t.contains("Remote") } }
    row.performClick()
    val opened = shadowOf(main).nextStartedActivity
    assertEquals(PatientCardActivity::class.java.name, opened.component!!.className)
    // The intent must carry the local id of the remote patient, so that patient has to be stored
    // locally by the time the card starts; it is found here by last name.
    assertEquals(SugarRecord.find(Patient::class.java, "lastname = ?", "Remote").single().id,
      opened.getLongExtra(PatientCardActivity.EXTRA_PATIENT_ID, -1))
    assertFalse(search.isShown)

    main.findViewById<View>(R.id.main_tab_search).performClick()
    search.findViewById<SearchView>(R.id.query).setQuery("nobody", false)
    assertTrue(TestApp.waitUntil(5) { search.findViewById<TextView>(R.id.noResults).isShown && shown(results).isEmpty() })
  }

  @Test
  fun addMenuOpensClaimPatientAndLabelSnap() {
    val main = TestApp.signIn(TestBackend.registerUser())
    val actions = listOf(R.id.addClaim to ClaimActivity::class.java, R.id.addPatient to PatientEditActivity::class.java,
      R.id.addLabelSnap to PatientLabelActivity::class.java)
    // The menu is reopened for each action because each click closes it, as the check at the end
    // of the loop requires.
    for ((action, screen) in actions) {
      main.findViewById<View>(R.id.main_tab_add).performClick()
      lateinit var sheet: AddMenuFragment
      assertTrue(TestApp.waitUntil(3) { (main.supportFragmentManager.findFragmentByTag("add_menu") as? AddMenuFragment)?.also { sheet = it }?.view != null })
      sheet.requireView().findViewById<View>(action).performClick()
      assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
      assertTrue(TestApp.waitUntil(3) { main.supportFragmentManager.findFragmentByTag("add_menu") == null })
    }
  }

  /**
   * Lays the list out at 1080 by 5000 pixels so the RecyclerView creates its rows, then drops
   * blank texts so that an empty list gives an empty result.
   */
  private fun shown(list: RecyclerView): List<String> {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return TestApp.texts(list).filter { it.isNotBlank() }
  }
}
