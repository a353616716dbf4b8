/*
 * Drives the label-snap flow against TestBackend under Robolectric. A user and a group are created
 * on the backend, the app signs in and syncs, and the first test walks from the groups list into
 * the group's patients, then the label screen, the camera and the physicians picker. No screen is
 * launched by the framework here, so each step reads the intent the previous activity recorded on
 * its shadow and builds the next activity from it. The second test skips the UI: it saves a label
 * patient into both groups and requests a local-changes sync. Both tests end by polling the
 * backend for the uploaded patient and checking its groups.
 */
package com.belmetix.dr_bill.ui.patientlabel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.TestApp.texts
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroup
import com.belmetix.dr_bill.ui.camera.CameraActivity
import com.belmetix.dr_bill.ui.claim.ClaimSteps
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity
import java.io.File
import kotlinx.android.synthetic.main.activity_groups.*
import kotlinx.android.synthetic.main.activity_patient_label.*
import kotlinx.android.synthetic.main.activity_patients.*
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PatientLabelTest {

  @Test
  fun labelSnappedInAGroupIsCroppedSavedAndUploadedIntoTheGroup() {
    // The token is used only for direct backend calls; the app signs in on its own through
    // signInSynced.
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    // createGroup returns the group's backend id, which is compared with the ids in the uploaded
    // patient's groups.
    val team = TestBackend.createGroup(token, "Ward")
    val main = TestApp.signInSynced(email)
    main.groups.performClick()
    val groups: GroupsActivity = TestApp.next(main)
    // The groups list fills asynchronously. Without this wait, the first { } on the next line
    // would throw before the "Ward" row exists.
    TestApp.waitUntil { texts(groups.groups_list).contains("Ward") }
    (0 until groups.groups_list.childCount).map { groups.groups_list.getChildAt(it) }.first { texts(it).contains("Ward") }.performClick()
    val screen: GroupPatientsActivity = TestApp.start(shadowOf(groups).nextStartedActivity)

    // the add menu's label button opens the label screen, which opens the camera at once
    screen.patientsAddLabel.performClick()
    // startKept returns the ActivityController rather than the activity, so the label screen can
    // be paused and resumed after the camera result.
    val labelController = startKept<PatientLabelActivity>(shadowOf(screen).nextStartedActivity)
    val label = labelController.get()
    // The label screen starts the camera as soon as it is set up, so the first recorded intent is
    // the camera's.
    val cameraIntent = shadowOf(label).nextStartedActivity
    val camera = startKept<CameraActivity>(cameraIntent).get()
    val capture = camera.findViewById<View>(R.id.camera_capture)
    // The capture button is clicked only once it is enabled and laid out with a nonzero width.
    // waitUntil returns false on timeout, which fails the assert with this message.
    assertTrue("camera not opened", TestApp.waitUntil { capture.isEnabled && capture.width > 0 })
    capture.performClick()
    // A longer limit of 30 is passed because capturing and processing the photo must finish before
    // the camera closes.
    assertTrue(TestApp.waitUntil(30) { camera.isFinishing })
    assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
    // The camera returns the saved file's path in its result intent; !! fails the test if the path
    // is missing.
    val photo = shadowOf(camera).resultIntent.getStringExtra(CameraActivity.EXTRA_IMAGE_FILE_PATH)!!
    // resized to at most 1200 wide, upright, and cropped to the band between the overlays
    val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(photo, it) }
    // Width must be 1..1200 and height at least 1 and below twice the width. For example, a width
    // of 1200 allows a height of at most 2399.
    assertTrue("${size.outWidth}x${size.outHeight}", size.outWidth in 1..1200 && size.outHeight in 1 until size.outWidth * 2)

    // The camera's result is handed back by hand, with the same request intent and a fresh intent
    // that carries the photo path.
    shadowOf(label).receiveResult(cameraIntent, Activity.RESULT_OK, Intent().putExtra(CameraActivity.EXTRA_IMAGE_FILE_PATH, photo))
    // The label screen is cycled through pause and resume after the result, as a real return from
    // the camera would do.
    labelController.pause().resume()
    // a referring physician chosen in the physicians picker saves the label patient with it
    label.addPhysician.performClick()
    // nextStartedActivityForResult keeps the request; its intent is reused when the pick is
    // delivered back.
    val physicianIntent = shadowOf(label).nextStartedActivityForResult.intent
    val picker: PhysiciansActivity = TestApp.start(physicianIntent)
    // runCatching turns row's failure into false while the physician list is still loading.
    assertTrue(TestApp.waitUntil { runCatching { ClaimSteps.row(picker, "MacLeod") }.isSuccess })
    ClaimSteps.row(picker, "MacLeod").performClick()
    // ClaimSteps.deliver passes the picker's result back to the label screen for physicianIntent.
    ClaimSteps.deliver(label, physicianIntent, picker)
    assertTrue(TestApp.waitUntil { label.isFinishing })
    // The patient is read back from the local SugarRecord store by the id the label screen
    // returned under "patientId".
    val saved = com.orm.SugarRecord.findById(Patient::class.java, shadowOf(label).resultIntent.getLongExtra("patientId", -1))
    assertTrue(saved.is_label_snap)
    assertEquals(listOf("Ward"), saved.groups().map { it.name })

    // the next sync sends it as a multipart POST with the photo, into the group
    var sent: com.google.gson.JsonObject? = null
    // sent is assigned inside the lambda, so the lambda doubles as the poll and the fetch, for up
    // to 60.
    assertTrue(TestApp.waitUntil(60) { sent = TestBackend.patient(token, saved.guid); sent != null })
    assertTrue(sent!!["has_label_photo"].asBoolean)
    assertEquals(listOf(team), sent!!["groups"].asJsonArray.map { it.asJsonObject["id"].asLong })
    // The practitioner number is compared as a string, so its leading zero must survive the
    // upload.
    assertEquals("05678", sent!!["ref_physician"].asJsonObject["practitioner_number"].asString)
  }

  @Test
  fun labelPatientInTwoGroupsIsUploadedIntoBoth() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    val teams = listOf(TestBackend.createGroup(token, "Ward"), TestBackend.createGroup(token, "Clinic"))
    // The extra predicate keeps sign-in waiting until both groups are stored locally.
    val main = TestApp.signInSynced(email) { com.orm.SugarRecord.count(GroupName::class.java) == 2L }
    // An 8x8 JPEG written into the cache directory is the label photo.
    val photo = File(main.cacheDir, "label.jpg").apply {
      outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    // a label patient that joined a second group before its upload
    val patient = Patient.buildLabelSnap(photo.path, "BC", null).apply { save() }
    // One PatientGroup row is saved per GroupName found, which links the patient to the synced
    // groups before it is uploaded.
    com.orm.SugarRecord.find(GroupName::class.java, "").forEach { PatientGroup(patient, it).save() }
    (main.application as AndroidApplication).applicationComponent.sync().requestLocalChangesSync()

    var sent: com.google.gson.JsonObject? = null
    assertTrue(TestApp.waitUntil(60) { sent = TestBackend.patient(token, patient.guid); sent != null })
    // The ids are compared as sets, so their order in the payload does not matter.
    assertEquals(teams.toSet(), sent!!["groups"].asJsonArray.map { it.asJsonObject["id"].asLong }.toSet())
  }

  /**
   * Builds the activity class named by the intent's component and runs setup, so the intent must
   * be explicit (component!!). The cast is unchecked: a wrong T fails later, where the result is
   * used.
   */
  private fun <T : Activity> startKept(intent: Intent): ActivityController<T> {
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
  }
}
