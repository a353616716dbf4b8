package com.belmetix.dr_bill.ui.patients

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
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

@RunWith(RobolectricTestRunner::class)
class PatientsTest {

  @Test
  fun browsesPagesOf40AndKeepsTheChosenSort() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    (1..45).forEach { i -> TestBackend.createPatient(token, "Pat$i", "Zed%02d".format(i), "1980-02-03T00:00:00Z") }
    TestBackend.createPatient(token, "Mary", "Aardvark", "1980-02-03T00:00:00Z")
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
    TestBackend.createPatient(TestBackend.signIn(email), "Nora", "Quill", "1980-02-03T00:00:00Z")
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
}
