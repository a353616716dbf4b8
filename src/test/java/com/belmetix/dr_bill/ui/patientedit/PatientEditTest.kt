/*
 * Creates a patient through PatientEditActivity and checks validation, the local save and the
 * upload, then edits the patient and checks that the same server patient is updated. A missing
 * last name, and a policy number of the wrong length, each stop the save with an error shown and
 * nothing stored. A valid form finishes with RESULT_OK and the new local id; that id is used to
 * wait for the server copy and then to reopen the form. The server is queried by last name through
 * the patients search.
 */
package com.belmetix.dr_bill.ui.patientedit

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_patient_edit.*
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PatientEditTest {

  @Test
  fun newPatientIsCheckedSavedAndSentThenEditedAndSentAgain() {
    val email = TestBackend.registerUser()
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val main = TestApp.signInSynced(email)
    main.patients.performClick()
    val list: PatientsActivity = TestApp.next(main)
    list.patientsAddManual.performClick()
    val edit: PatientEditActivity = TestApp.next(list)
    // the form takes input once the presenter has loaded the profile (the first field has focus before that)
    assertTrue(TestApp.waitUntil { edit.insuranceProvince.selected != null })

    // missing last name and date of birth
    edit.firstName.setText("Lee")
    // Calls the options handler directly with a menu item carrying the done id, without going
    // through the toolbar.
    edit.onOptionsItemSelected(RoboMenuItem(R.id.patient_edit_done))
    assertTrue(TestApp.waitUntil { TestApp.texts(edit.window.decorView).any { it.contains(edit.getString(R.string.patient_last_name_missing)) } })

    // a BC number of the wrong length
    edit.lastName.setText("Park")
    edit.dob.findViewById<View>(R.id.inputEdit).performClick()
    val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
    // DatePicker months count from zero, so 3 is April and the date set is 14 April 1981.
    picker.updateDate(1981, 3, 14)
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // the dialog hands the date on through the main looper
    assertTrue(TestApp.waitUntil { edit.dob.findViewById<TextView>(R.id.inputEdit).text.isNotEmpty() })
    edit.insurancePolicyNumber.setText("12345")
    edit.onOptionsItemSelected(RoboMenuItem(R.id.patient_edit_done))
    assertTrue("${TestApp.texts(edit.window.decorView)}", TestApp.waitUntil { TestApp.texts(edit.window.decorView).any { it.contains("must be 10 digits long") } })
    // The failed checks must not have stored any patient.
    assertEquals(0L, com.orm.SugarRecord.count(Patient::class.java))

    edit.insurancePolicyNumber.setText("9876543210")
    edit.onOptionsItemSelected(RoboMenuItem(R.id.patient_edit_done))
    assertTrue(TestApp.waitUntil { edit.isFinishing })
    assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
    // The patientId extra in the result intent is the local row id of the saved patient.
    val saved = com.orm.SugarRecord.findById(Patient::class.java, shadowOf(edit).resultIntent.getLongExtra("patientId", -1))
    assertEquals(listOf("Lee", "Park", "9876543210"), listOf(saved.first_name, saved.last_name, saved.insurancePolicyNumber))

    val token = TestBackend.signIn(email)
    var sent: JsonObject? = null
    assertTrue(TestApp.waitUntil(60) { sent = serverPatient(token, "park"); sent != null })
    assertEquals("9876543210", sent!!["insurance_policy_number"].asString)
    // the sync that sent it writes the server's answer back into the patient: edit after it, as a user would
    assertTrue(TestApp.waitUntil(60) { !app.applicationComponent.sync().isSyncing() && com.orm.SugarRecord.findById(Patient::class.java, saved.id).patient_id != null })

    // edit: the card's menu opens the same screen with the patient's id
    val again: PatientEditActivity = TestApp.start(PatientEditActivity.Factory.getIntent(app, saved.id))
    assertTrue(TestApp.waitUntil { again.firstName.text.toString() == "Lee" })
    again.firstName.setText("Leona")
    again.onOptionsItemSelected(RoboMenuItem(R.id.patient_edit_done))
    assertTrue(TestApp.waitUntil { again.isFinishing })
    var updated: JsonObject? = null
    assertTrue(TestApp.waitUntil(60) { updated = serverPatient(token, "park"); updated?.get("first_name")?.asString == "Leona" })
    // The matching server id shows that the edit updated the same patient rather than creating a
    // second one.
    assertEquals(sent!!["id"].asLong, updated!!["id"].asLong)
  }

  /**
   * singleOrNull gives null both while the patient is absent and when more than one patient
   * matches, so the poll keeps waiting in either case.
   */
  private fun serverPatient(token: String, query: String): JsonObject? = TestBackend.list(token, "patients?query=$query").singleOrNull()
}
