/*
 * Checks that tapping the claim type tagged "wsbc" shows its extra fields. Nature of injury, area
 * of injury and rural premium location must each then take a picked value.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury

import android.view.View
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
class WsbcPickersTest {

  @Test
  fun wsbcClaimTakesNatureAndAreaOfInjuryAndRuralPremiumLocation() {
    val claim = newClaim(TestApp.signIn(TestBackend.registerUser()))

    claim.typesLayout.findViewWithTag<View>("wsbc").performClick()
    assertTrue(TestApp.waitUntil { claim.wsbcFields.isShown })
    pick(claim, claim.natureOfInjuryField, "Fracture")
    pick(claim, claim.areaOfInjury, "53100")
    pick(claim, claim.ruralPremiumLocationField, "Tofino")
    // Injury values are shown as code, dash and name, so a search by name alone or by code alone
    // gives both parts.
    assertTrue(TestApp.waitUntil {
      claim.natureOfInjuryField.getValue() == "02100 - Fracture" && claim.areaOfInjury.getValue() == "53100 - Knee(s)" &&
        claim.ruralPremiumLocationField.getValue() == "Tofino"
    })
  }
}
