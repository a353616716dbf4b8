/*
 * Drives the Ontario telehealth calculator under Robolectric with its feature flag forced on. An
 * Ontario user's new claim gets an A003A group, and its K083 button opens
 * TelehealthCalculatorActivity. Turning the premium on changes the units shown. The fill action
 * then returns a result, which the test hands to the claim through its shadow, and the claim gains
 * a K083A group with those units.
 */
package com.belmetix.dr_bill.ui.telehealthcalculator

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimSteps.group
import com.belmetix.dr_bill.ui.claim.ClaimSteps.groups
import com.belmetix.dr_bill.ui.claim.ClaimSteps.newClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pick
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.gson.JsonPrimitive
import com.launchdarkly.android.LDClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelehealthCalculatorTest {

  @Test
  fun k083aUnitsComputedWithThePremiumAreAddedToTheClaim() {
    // The LDClient map is where flag values are read from, so this turns the calculator on; the
    // finally block removes the key so that later tests get the caller's fallback again.
    LDClient.FLAGS["ca.drbill.ontario-telehealth-calculator"] = JsonPrimitive(true)
    try {
      val claim = newClaim(TestApp.signIn(TestBackend.registerUser(province = "ON")))
      claim.findViewById<View>(R.id.emptyGroupField).performClick()
      pick(claim, "A003A")
      val button = claim.findViewById<View>(R.id.calculateK083Button)
      assertTrue(TestApp.waitUntil { groups(claim).size == 1 && button.isShown })

      button.performClick()
      val started = shadowOf(claim).nextStartedActivityForResult.intent
      val calculator: TelehealthCalculatorActivity = TestApp.start(started)
      // The claim's A003A ($87.25) rounds to $85.00: 17 units of $5; with the 50 % premium $130.87 rounds to $130.00: 26.
      assertTrue(TestApp.waitUntil { calculator.findViewById<TextView>(R.id.unitsAmount).text.toString() == "17" })
      calculator.findViewById<SwitchMaterial>(R.id.applyPremium).isChecked = true
      assertEquals("26", calculator.findViewById<TextView>(R.id.unitsAmount).text.toString())
      calculator.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.fill, 0)
      // Waits for the calculator to finish, so that its result code and intent are set before they
      // are read on the next line.
      assertTrue(TestApp.waitUntil(2) { calculator.isFinishing })
      shadowOf(claim).receiveResult(started, shadowOf(calculator).resultCode, shadowOf(calculator).resultIntent)

      // Two groups: the A003A picked earlier plus the K083A added from the calculator's result.
      assertTrue(TestApp.waitUntil { groups(claim).size == 2 })
      assertEquals("26", group(claim, "K083A").findViewById<android.widget.EditText>(R.id.unitsEdit).text.toString())
    } finally {
      LDClient.FLAGS.remove("ca.drbill.ontario-telehealth-calculator")
    }
  }
}
