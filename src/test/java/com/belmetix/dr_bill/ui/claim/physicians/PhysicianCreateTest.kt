/*
 * Checks a referring physician created from inside the physician picker. The physician must be
 * validated, stored on the device, chosen on the claim, and found by the picker afterwards. The
 * result travels back by hand in two hops: the create screen's result goes to the picker, then
 * deliver hands the picker's result to the claim.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.claim.ClaimSteps.deliver
import com.belmetix.dr_bill.ui.claim.ClaimSteps.newClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.openPicker
import com.belmetix.dr_bill.ui.claim.ClaimSteps.search
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_claim.*
import kotlinx.android.synthetic.main.activity_physician_create.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhysicianCreateTest {

  @Test
  fun physicianCreatedFromThePickerIsStoredChosenAndOffered() {
    val claim = newClaim(TestApp.signIn(TestBackend.registerUser()))

    claim.referringPhysicianEdit.findViewById<View>(R.id.edit).performClick()
    val (started, picker) = openPicker(claim)
    picker.findViewById<View>(R.id.create).performClick()
    // The picker, not the claim, started the create screen, so the request is read from the
    // picker's shadow.
    val createIntent = shadowOf(picker).nextStartedActivityForResult.intent
    val create: PhysicianCreateActivity = TestApp.start(createIntent)
    create.firstName.setText("Zora")
    create.lastName.setText("Quill")
    // A BC number has five digits: four are refused with the plural message.
    create.number.setText("1234")
    shadowOf(create).clickMenuItem(R.id.physician_create_done)
    // The four-digit number is refused with an error on the number field; five digits then let the
    // screen finish.
    assertEquals("The number must have 5 digits", create.number.error?.toString())
    create.number.setText("54321")
    shadowOf(create).clickMenuItem(R.id.physician_create_done)
    assertTrue(TestApp.waitUntil { create.isFinishing })
    shadowOf(picker).receiveResult(createIntent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
    deliver(claim, started, picker)
    assertTrue(TestApp.waitUntil { shownTexts(claim.referringPhysicianEdit).contains("Zora Quill") })

    // single fails if the physician with this number was stored twice or not at all.
    val stored = SugarRecord.findAll(Physician::class.java).asSequence().single { it.number == "54321" }
    assertEquals(listOf("Zora", "Quill", "BC"), listOf(stored.first_name, stored.last_name, stored.province))
    // The picker offers it from then on.
    claim.referringPhysicianEdit.findViewById<View>(R.id.edit).performClick()
    val (_, again) = openPicker(claim)
    // search asserts that a row showing the last name appears, which is the whole check here.
    search(again, "Quill")
  }
}
