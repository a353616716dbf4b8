/*
 * Runs one claim flow from start to end under Robolectric. A registered user with one patient on
 * the backend opens a new claim from the add menu, picks the patient, and is refused saving
 * without a fee item. The user then picks a billing item and a diagnosis through the shared
 * ClaimSteps helpers and saves. The test polls the backend's billing_records list until the
 * uploaded record appears, then checks its item, diagnosis and patient guid. Each picker result
 * goes to the same ClaimActivity before the next step starts.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimSteps.openNewClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pick
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pickPatient
import com.belmetix.dr_bill.ui.claim.ClaimSteps.save
import com.belmetix.dr_bill.ui.claim.ClaimSteps.signInWithPatient
import kotlinx.android.synthetic.main.activity_claim.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClaimTest {

  @Test
  fun newClaimFromAddMenuIsSavedAndSynced() {
    val email = TestBackend.registerUser()
    val token = TestBackend.signIn(email)
    val (main, patient) = signInWithPatient(email, token)

    // openNewClaim does not wait for the sync to end or for the form, unlike newClaim, so the form
    // is awaited here before the patient sheet is used.
    val claim = openNewClaim(main)
    assertTrue(TestApp.waitUntil { claim.formContainer.isShown })
    pickPatient(claim, patient.id!!)
    assertTrue(TestApp.waitUntil { claim.choosePatient.findViewById<android.widget.TextView>(R.id.textView).text.contains("Ann") })

    // Saving without a billing item is refused with the rule's message.
    save(claim)
    assertTrue(TestApp.waitUntil { shownTexts(claim).contains("Please add a fee item.") })

    claim.findViewById<android.view.View>(R.id.emptyGroupField).performClick()
    // settle = 3 gives the item search three more seconds before ClaimSteps.search looks for the
    // 00100 row.
    pick(claim, "00100", settle = 3)
    assertTrue(TestApp.waitUntil { shownTexts(claim).any { it.contains("00100") } })
    claim.diagnosesField.findViewById<android.view.View>(R.id.edit).performClick()
    pick(claim, "250", settle = 3)
    assertTrue(TestApp.waitUntil { shownTexts(claim).any { it.contains("Diabetes") } })
    save(claim)
    assertTrue(TestApp.waitUntil(20) { claim.isFinishing })
    // The save's sync sends the record up: POST billing_records with the chosen item and diagnosis.
    val records = { TestBackend.list(token, "billing_records") }
    // records is a lambda, so each poll fetches the list again; exactly one record must appear, so
    // a duplicate upload fails here.
    assertTrue(TestApp.waitUntil(30) { records().size == 1 })
    val record = records()[0]
    assertEquals(1, record["bc_billing_item_id"].asInt)
    assertEquals(1001, record["diagnosis_ids"].asJsonArray[0].asJsonObject["id"].asInt)
    assertEquals(patient.guid, record["patient_guid"].asString)
  }
}
