/*
 * Checks, for an Alberta user, that a new claim shows the facility and functional centre fields
 * and that each takes a value picked through its own picker.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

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
class FunctionalCentresTest {

  @Test
  fun albertaFacilityTakesItsFunctionalCentre() {
    val claim = newClaim(TestApp.signIn(TestBackend.registerUser(province = "AB")))

    // Alberta's default service location is a facility, so the facility and functional centre fields show.
    assertTrue(claim.facilityField.isShown && claim.functionalCentreField.isShown)
    pick(claim, claim.facilityField, "University of Alberta")
    assertTrue(TestApp.waitUntil { claim.facilityField.getValue() == "University of Alberta Hospital" })
    // This picker has its own search action, so its menu id replaces the default selection_search.
    // The shown value puts the code in brackets before the name.
    pick(claim, claim.functionalCentreField, "Intensive", searchId = R.id.functional_centres_search)
    assertTrue(TestApp.waitUntil { claim.functionalCentreField.getValue() == "[ICU] Intensive care unit" })
  }
}
