/*
 * Signs in a user registered with province BC and checks the main shell. The bottom navigation
 * lists four tabs in a fixed order, and a full sync fills the local physician table. The
 * set-passcode prompt leads to ManagePasscodeActivity, and the help tab swaps the help view in for
 * the dashboard.
 */
package com.belmetix.dr_bill.ui.main

import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.passcode.ManagePasscodeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

  @Test
  fun mainShowsTabsPromptsForPasscodeAndRunsAFullSync() {
    val main = TestApp.signIn(TestBackend.registerUser(province = "BC"))
    val navigation = main.findViewById<BottomNavigationView>(R.id.mainNavigation)
    assertTrue(navigation.isShown)
    // Order matters here, because the ids are compared as a list read item by item from the menu.
    assertEquals(listOf(R.id.main_tab_dashboard, R.id.main_tab_search, R.id.main_tab_add, R.id.main_tab_help),
      (0 until navigation.menu.size()).map { navigation.menu.getItem(it).itemId })

    // The full sync brings the referring physicians down from the stand-in.
    assertTrue(TestApp.waitUntil(30) { SugarRecord.count(Physician::class.java) > 0 })

    // BC is supported, so the only prompt is the passcode one (the province dialog would replace it).
    val prompt = ShadowAlertDialog.getLatestAlertDialog()
    assertTrue(prompt.isShowing)
    assertEquals(main.getString(R.string.main_set_passcode_message), shadowOf(prompt).message.toString())
    // The positive button must start ManagePasscodeActivity. The peek waits without consuming the
    // intent, which the next line then takes.
    prompt.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
    assertTrue(TestApp.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
    assertEquals(ManagePasscodeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

    navigation.findViewById<View>(R.id.main_tab_help).performClick()
    // The condition never holds, so this call only lets the limit run out, giving the tab switch
    // time to apply before the visibilities are read.
    TestApp.waitUntil(1) { false }
    assertEquals(View.VISIBLE, main.findViewById<View>(R.id.mainHelp).visibility)
    assertEquals(View.GONE, main.findViewById<View>(R.id.mainDashboardScroll).visibility)
  }
}
