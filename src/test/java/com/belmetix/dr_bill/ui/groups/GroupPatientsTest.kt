/*
 * Robolectric tests for adding patients to a group and removing them. Navigation and results are
 * checked in the UI, while groupsOf reads each patient's group ids from the server to confirm the
 * sync. The first test adds an existing patient through the patient picker, then removes it with a
 * long press. The second creates a new patient from the group screen and checks that the patient
 * reaches the server already in the group.
 */
package com.belmetix.dr_bill.ui.groups

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.TestApp.texts
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import kotlinx.android.synthetic.main.activity_groups.*
import kotlinx.android.synthetic.main.activity_patient_edit.*
import kotlinx.android.synthetic.main.activity_patients.*
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupPatientsTest {

  @Test
  fun existingPatientJoinsTheGroupAndLongPressRemovesIt() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    val team = TestBackend.createGroup(token, "Team")
    // An empty fields string sends the patient with no extra fields.
    val parkGuid = TestBackend.createPatient(token, "Lee", "Park", "1981-04-14", fields = "")
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    TestApp.waitUntil(30) { !sync.isSyncing() }
    main.groups.performClick()
    val groups: GroupsActivity = TestApp.next(main)
    TestApp.waitUntil { texts(groups.groups_list).contains("Team") }
    row(groups.groups_list, "Team").performClick()
    // startKept keeps the ActivityController, so the group screen's lifecycle can be driven by
    // hand below.
    val controller = startKept<GroupPatientsActivity>(shadowOf(groups).nextStartedActivity)
    val screen = controller.get()

    // an existing patient, picked from the patient list
    shadowOf(screen).clickMenuItem(R.id.group_patients_add_to_group)
    val picker: PatientsActivity = TestApp.next(screen)
    row(picker.patientsList, "Park, Lee").performClick()
    picker.onOptionsItemSelected(RoboMenuItem(R.id.patients_add_to_group))
    assertTrue(TestApp.waitUntil { picker.isFinishing })
    // The controller runs the screen through pause, stop, start and resume, as when returning from
    // the picker. The list is then expected to contain the added patient.
    controller.pause().stop().start().resume()
    assertTrue(TestApp.waitUntil { texts(screen.patientsList).contains("Park, Lee") })
    // The server must report this patient in exactly one group, the one created above.
    assertTrue(TestApp.waitUntil(20) { groupsOf(token, parkGuid) == listOf(team) })

    // long press removes a patient from the group on the stand-in
    row(screen.patientsList, "Park, Lee").findViewById<View>(R.id.patient_swipe).performLongClick()
    (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // The row must leave the list first; the server is polled afterwards.
    assertTrue(TestApp.waitUntil { !texts(screen.patientsList).contains("Park, Lee") })
    assertTrue(TestApp.waitUntil(20) { groupsOf(token, parkGuid).isEmpty() })
  }

  @Test
  fun newPatientAddedFromTheGroupIsSentInTheGroup() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    val team = TestBackend.createGroup(token, "Ward")
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    TestApp.waitUntil(60) { !sync.isSyncing() }
    main.groups.performClick()
    val groups: GroupsActivity = TestApp.next(main)
    row(groups.groups_list, "Ward").performClick()
    val screen: GroupPatientsActivity = TestApp.next(groups)

    screen.patientsAddManual.performClick()
    val edit: PatientEditActivity = TestApp.next(screen)
    // Fields are filled only after the insurance province has a selection.
    assertTrue(TestApp.waitUntil { edit.insuranceProvince.selected != null })
    edit.firstName.setText("Ann")
    edit.lastName.setText("Moss")
    edit.dob.findViewById<View>(R.id.inputEdit).performClick()
    (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    // the dialog hands the date on through the main looper
    assertTrue(TestApp.waitUntil { edit.dob.findViewById<TextView>(R.id.inputEdit).text.isNotEmpty() })
    edit.insurancePolicyNumber.setText("9123456789")
    edit.onOptionsItemSelected(RoboMenuItem(R.id.patient_edit_done))
    assertTrue(TestApp.waitUntil { edit.isFinishing })
    // The edit screen's result carries the local Patient id under patientId. That row's guid is
    // what the server knows the patient by.
    val guid = com.orm.SugarRecord.findById(Patient::class.java, shadowOf(edit).resultIntent.getLongExtra("patientId", -1)).guid
    // groupsOf throws until the server has this patient, because single() finds no match.
    // runCatching turns that into null, so the wait keeps polling.
    assertTrue(TestApp.waitUntil(60) { runCatching { groupsOf(token, guid) }.getOrNull() == listOf(team) })
  }

  private fun <T : Activity> startKept(intent: android.content.Intent): ActivityController<T> {
    // The class comes from the intent's component name, so the cast to T cannot be checked.
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
  }

  private fun row(list: ViewGroup, text: String): View {
    // The wait lets the list fill before the search. If the text never appears, first() below
    // throws.
    TestApp.waitUntil { texts(list).contains(text) }
    return (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
  }

  /**
   * Finds the one server patient with this guid and returns the ids of its groups. single throws
   * if there is no such patient, or more than one.
   */
  private fun groupsOf(token: String, guid: String): List<Long> =
    TestBackend.patients(token).single { it["guid"].asString == guid }["groups"].asJsonArray.map { it.asJsonObject["id"].asLong }
}
