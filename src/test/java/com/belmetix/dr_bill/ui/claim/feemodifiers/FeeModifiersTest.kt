/*
 * Checks that, for an Alberta user, billing item 03.03A shows the fee modifiers field and that TEV
 * picked there becomes its value.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimSteps.newClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.pick
import kotlinx.android.synthetic.main.activity_claim.*
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeeModifiersTest {

  @Test
  fun albertaBillingItemTakesAFeeModifier() {
    val claim = newClaim(TestApp.signIn(TestBackend.registerUser(province = "AB")))

    pick(claim, claim.findViewById(R.id.emptyGroupField), "03.03A")
    // A lambda, so each check finds the field again; it may not exist at first, hence the
    // null-safe isShown test.
    val modifiers = { claim.findViewById<com.belmetix.dr_bill.ui.common.fields.SelectionFieldView>(R.id.feeModifiersField) }
    assertTrue(TestApp.waitUntil { modifiers()?.isShown == true })
    pick(claim, modifiers(), "TEV")
    assertTrue(TestApp.waitUntil { modifiers().getValue() == "TEV" })
  }
}
