/*
 * Drives the patient-issues screen end to end against the test backend. Three patients are created
 * on the server, two of them with birth dates in the future, and after a synced sign-in the main
 * screen's issues entry opens a list that must hold exactly those two, each with the server's
 * message. Clicking a row opens the patient card for that local patient, and its dismiss control
 * marks the issue as dismissed in the local database. Reopening the list then shows only the other
 * patient. The helpers read rows by laying views out at a fixed size, and they map server guids to
 * local Patient records through Sugar ORM.
 */
package com.belmetix.dr_bill.ui.issues

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PatientIssuesTest {

  @Test
  fun unresolvedIssuesOfAllPatientsAreListedAndOpenTheCardWhereTheyAreDismissed() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    // The server finds an issue in a date of birth in the future
    val ann = TestBackend.createPatient(token, "Ann", "Future", "2099-05-06T00:00:00Z")
    val bob = TestBackend.createPatient(token, "Bob", "Later", "2098-01-01T00:00:00Z")
    TestBackend.createPatient(token, "Cal", "Fine", "1980-02-03T00:00:00Z")
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // The lambda tells when the sync is done: all three created patients must be stored locally
    // before the issues screen opens, because the name helpers look each one up with single().
    TestApp.signInSynced(email) { SugarRecord.count(Patient::class.java) == 3L }

    val issues = openIssues(app)
    val message = "The date of birth is in the future."
    // Comparing as a set ignores row order, and it also requires that Cal, whose birth date is in
    // the past, gets no row.
    assertTrue(TestApp.waitUntil(20) { rows(issues).toSet() == setOf(name(ann) to message, name(bob) to message) })

    rowView(issues, name(ann)).performClick()
    val card = TestApp.next<PatientCardActivity>(issues)
    assertEquals(local(ann).id, card.intent.getLongExtra(PatientCardActivity.EXTRA_PATIENT_ID, -1))
    var dismiss: View? = null
    assertTrue(TestApp.waitUntil(20) { card.findViewById<ViewGroup>(R.id.contents).also { layOut(it) }.findViewById<View>(R.id.dismiss)?.also { dismiss = it } != null })
    dismiss!!.performClick()

    // Back on the issues screen only the other patient is left
    assertTrue(TestApp.waitUntil(20) { SugarRecord.find(PatientIssue::class.java, "patient = ? AND dismissed = 1", "${local(ann).id}").any() })
    val after = openIssues(app)
    assertTrue(TestApp.waitUntil(20) { rows(after) == listOf(name(bob) to message) })
  }

  /**
   * Starts a new MainActivity, waits for its issues entry to become visible, clicks it and returns
   * the activity that the click started.
   */
  private fun openIssues(app: AndroidApplication): PatientIssuesActivity {
    val main = TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
    assertTrue(TestApp.waitUntil(30) { main.patientIssues.visibility == View.VISIBLE })
    main.patientIssues.performClick()
    return TestApp.next(main)
  }

  /**
   * Reads each list child's name and content texts as pairs in list order, after laying the list
   * out so that its children exist.
   */
  private fun rows(issues: PatientIssuesActivity): List<Pair<String, String>> {
    val list = issues.findViewById<ViewGroup>(R.id.patient_issues_list).also { layOut(it) }
    return (0 until list.childCount).map { list.getChildAt(it) }.map {
      it.findViewById<TextView>(R.id.patient_issues_group_name).text.toString() to it.findViewById<TextView>(R.id.patient_issues_group_content).text.toString()
    }
  }

  private fun rowView(issues: PatientIssuesActivity, name: String): View {
    val list = issues.findViewById<ViewGroup>(R.id.patient_issues_list)
    return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.patient_issues_group_name).text == name }
  }

  /**
   * Measures and lays the view out at a fixed 1080 by 4000 pixels, so that its children are
   * positioned and can be searched by id.
   */
  private fun layOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 4000)
  }

  /**
   * single() throws unless exactly one local patient has the guid, so this only works after the
   * sync has stored each patient once.
   */
  private fun local(guid: String) = SugarRecord.find(Patient::class.java, "guid = ?", guid).single()

  private fun name(guid: String) = local(guid).fullName
}
