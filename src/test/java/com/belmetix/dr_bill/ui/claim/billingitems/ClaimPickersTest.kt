/*
 * Checks what starring a billing item in the claim's item picker does. The star becomes checked,
 * the starred item can be chosen onto the claim, and after the next app start it syncs to the
 * backend's favorites list. The picker is opened and delivered with ClaimSteps helpers. The sync
 * object is taken before the claim opens, so the final wait can also require syncing to have
 * ended.
 */
package com.belmetix.dr_bill.ui.claim.billingitems

import android.content.Intent
import android.view.View
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestApp.shownTexts
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.claim.ClaimSteps.deliver
import com.belmetix.dr_bill.ui.claim.ClaimSteps.newClaim
import com.belmetix.dr_bill.ui.claim.ClaimSteps.openPicker
import com.belmetix.dr_bill.ui.claim.ClaimSteps.row
import com.belmetix.dr_bill.ui.claim.ClaimSteps.search
import com.belmetix.dr_bill.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClaimPickersTest {

  @Test
  fun starredBillingItemIsChosenShownAndSyncedAsFavourite() {
    val email = TestBackend.registerUser()
    val main = TestApp.signIn(email)
    val sync = (main.application as AndroidApplication).applicationComponent.sync()
    val claim = newClaim(main)

    claim.findViewById<View>(R.id.emptyGroupField).performClick()
    val (started, picker) = openPicker(claim)
    search(picker, "00100")
    // The row is looked up again after each step, because starring rebuilds the list and older row
    // views may be gone.
    row(picker, "00100").findViewById<View>(R.id.star).performClick()
    // The star is stored and the rows rebuilt: the starred item now also heads the list as a favourite.
    assertTrue(TestApp.waitUntil { row(picker, "00100").findViewById<android.widget.CheckBox>(R.id.star).isChecked })
    row(picker, "00100").performClick()
    deliver(claim, started, picker)
    assertTrue(TestApp.waitUntil { shownTexts(claim).any { it.contains("00100") } })

    // The app's next start syncs the favourite up to the stand-in.
    TestApp.start<MainActivity>(Intent(main, MainActivity::class.java))
    val token = TestBackend.signIn(email)
    val favourites = {
      TestBackend.list(token, "favorites")
        .first { it["type"].asString == "BcBillingItem" }["favorited_ids"].asJsonArray.map { it.asLong }
    }
    assertTrue(TestApp.waitUntil(60) { favourites().isNotEmpty() && !sync.isSyncing() })
    // Only the starred item's id, 1, is expected; a second favourite or a repeated id fails.
    assertEquals(listOf(1L), favourites())
  }
}
