/*
 * Exercises a claim's billing groups for Ontario and Alberta users. The first test adds a group
 * and sets its custom amount twice. It then adds a second group that needs units and removes the
 * first. The second test checks the save-time calls messages for an empty, a too-large and a valid
 * count. The private helpers open CustomAmountActivity from a group's edit button and press its
 * save item only once it is enabled. They then pass its result code and data to the claim with
 * receiveResult.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.ClaimSteps.group
import com.belmetix.dr_bill.ui.claim.ClaimSteps.groups
import com.belmetix.dr_bill.ui.claim.ClaimSteps.newClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pick
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pickPatient
import com.belmetix.dr_bill.ui.claim.ClaimSteps.save
import com.belmetix.dr_bill.ui.claim.ClaimSteps.signInWithPatient
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity
import kotlinx.android.synthetic.main.activity_custom_amount.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingGroupsTest {

  @Test
  fun groupsAreAddedAndRemovedWithUnitsAndCustomAmounts() {
    val claim = newClaim(TestApp.signIn(TestBackend.registerUser(province = "ON")))
    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    pick(claim, "G590A")
    assertTrue(TestApp.waitUntil { groups(claim).size == 1 && shows(claim, "G590A", "$5.60") })

    // The item allows a custom amount: 50 % of it, then a typed amount, each shown back on the group.
    val custom = openCustomAmount(claim, "G590A")
    // The options are the full fee and 75, 50 and 25 percent of it: 5.60 × 0.75 = 4.20, × 0.5 =
    // 2.80, × 0.25 = 1.40.
    assertEquals(listOf("$5.60", "$4.20", "$2.80", "$1.40"), listOf(custom.amountFull, custom.amount75, custom.amount50, custom.amount25).map { it.text.toString() })
    custom.option50.performClick()
    saveCustomAmount(claim, custom)
    assertTrue(TestApp.waitUntil { shows(claim, "G590A", "$2.80") })
    val typed = openCustomAmount(claim, "G590A")
    // Reopening the screen shows the 50 percent option still checked, so the saved choice is read
    // back in.
    assertTrue(typed.option50.isChecked)
    typed.amountCustom.requestFocus()
    typed.amountCustom.setText("3.2")
    // With one decimal, 3.2, the save item turns disabled; the two-decimal "$3.25" is then
    // accepted, as saveCustomAmount requires it enabled.
    assertTrue(TestApp.waitUntil(1) { !saveItem(typed).isEnabled })
    typed.amountCustom.setText("$3.25")
    saveCustomAmount(claim, typed)
    assertTrue(TestApp.waitUntil { shows(claim, "G590A", "$3.25") })

    // A second group with a timed item that needs units; the first group is then removed.
    claim.findViewById<View>(R.id.addGroup).performClick()
    pick(claim, "K013A")
    assertTrue(TestApp.waitUntil { groups(claim).size == 2 })
    val counselling = group(claim, "K013A")
    assertTrue(counselling.findViewById<View>(R.id.unitsField).isShown && counselling.findViewById<View>(R.id.timesLayout).isShown)
    assertTrue(!group(claim, "G590A").findViewById<View>(R.id.unitsField).isShown)
    counselling.findViewById<android.widget.EditText>(R.id.unitsEdit).setText("3")
    // Units are typed before the other group is removed, so the check below shows the remaining
    // group keeps its typed value.
    group(claim, "G590A").findViewById<View>(R.id.remove).performClick()
    assertTrue(TestApp.waitUntil { groups(claim).size == 1 && shownTexts(groups(claim)[0]).any { it.contains("K013A") } })
    assertEquals("3", group(claim, "K013A").findViewById<android.widget.EditText>(R.id.unitsEdit).text.toString())
  }

  @Test
  fun albertaCallsAreAskedForUpToTheirMaximum() {
    val email = TestBackend.registerUser(province = "AB")
    val (main, patient) = signInWithPatient(email, TestBackend.signIn(email))
    val claim = newClaim(main)
    pickPatient(claim, patient.id!!)
    pick(claim, claim.findViewById(R.id.emptyGroupField), "08.19A")
    val calls = { group(claim, "08.19A").findViewById<View>(R.id.callsField) }
    // The item's implied modifier asks for calls of 15 minutes, at most 4.
    assertTrue(TestApp.waitUntil { groups(claim).size == 1 && calls().isShown && shownTexts(calls()).containsAll(listOf("Calls (up to 4)", "Units of 15 minutes")) })
    val rules = listOf("Please enter at least 1 call.", "Too many calls for this code.")
    // Each pair is the typed calls and the one calls message expected after saving. null means
    // neither message may show, and "6" against the maximum of 4 must show only the too-many
    // message. typed is the assertion's message, so a failure names the input.
    for ((typed, message) in listOf("" to rules[0], "6" to rules[1], "2" to null)) {
      calls().findViewById<EditText>(R.id.value).setText(typed)
      save(claim)
      // The claim's other rule messages (no diagnosis yet) come with it.
      assertTrue(typed, TestApp.waitUntil { shownTexts(claim).any { t -> t.contains("Please add a diagnosis.") && rules.filter { t.contains(it) } == listOfNotNull(message) } })
    }
  }

  private fun openCustomAmount(claim: ClaimActivity, code: String): CustomAmountActivity {
    group(claim, code).findViewById<View>(R.id.amountEditable).findViewById<View>(R.id.edit).performClick()
    // The next activity the claim started for a result is taken and started.
    return TestApp.start(shadowOf(claim).nextStartedActivityForResult.intent)
  }

  private fun saveItem(custom: CustomAmountActivity) = custom.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.save)

  private fun saveCustomAmount(claim: ClaimActivity, custom: CustomAmountActivity) {
    assertTrue(TestApp.waitUntil(1) { saveItem(custom).isEnabled })
    custom.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.save, 0)
    assertTrue(TestApp.waitUntil(2) { custom.isFinishing })
    // The custom screen's result code and data go back to the claim, with custom.intent as the
    // request.
    shadowOf(claim).receiveResult(custom.intent, shadowOf(custom).resultCode, shadowOf(custom).resultIntent)
  }

  /**
   * True when one group shows the code anywhere in its texts and shows text, such as "$2.80", as a
   * whole text.
   */
  private fun shows(claim: ClaimActivity, code: String, text: String) =
    groups(claim).any { v -> shownTexts(v).let { t -> t.any { it.contains(code) } && t.contains(text) } }
}
