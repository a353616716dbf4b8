/*
 * Signs in a user registered with three province profiles and opens the account screen from the
 * main menu. It checks the email, the version and the province choices, then taps each province
 * and confirms that the backend's default_province follows. The backend token from
 * TestBackend.signIn is separate from the app's session and is used only to read
 * settings/defaults. Opening the screen again at the end checks that the last choice was kept on
 * the device.
 */
package com.belmetix.dr_bill.ui.account

import android.view.View
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_account.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

  @Test
  fun accountShowsEmailAndVersionAndSwitchingProvinceIsSavedAndUploaded() {
    // Three profiles with BC first; the screen is expected to start with BC checked.
    val email = TestBackend.registerUserWith("""[{"province":"BC"},{"province":"ON"},{"province":"AB"}]""")
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // The profiles arrive with the first sync, which is over before the user opens the account screen.
    val main = TestApp.signInSynced(email) { app.applicationComponent.profilesPreferences().get().toBlocking().first().size == 3 }
    shadowOf(main).clickMenuItem(R.id.main_account)
    val account: AccountActivity = TestApp.next(main)
    assertTrue(TestApp.waitUntil { account.accountEmail.text == email })
    // Only the start of the version name is checked, so anything after 3.9.2 still passes.
    assertTrue(account.appVersionName.text.startsWith("3.9.2"))
    assertTrue(TestApp.waitUntil(30) { account.provinceGroup.childCount == 3 && account.provinceGroup.checkedButtonId == R.id.provinceBC })
    assertEquals(View.VISIBLE, account.provinceSection.visibility)
    // The provincial setting row stays hidden while BC is chosen; the loop below expects it shown
    // only for ON.
    assertEquals(View.GONE, account.provincialSetting.visibility)

    val token = TestBackend.signIn(email)
    // Going ON, AB, BC changes the province on every tap and ends back on BC, which the reopened
    // screen must show.
    for ((button, province) in listOf(R.id.provinceON to "ON", R.id.provinceAB to "AB", R.id.provinceBC to "BC")) {
      account.findViewById<View>(button).performClick()
      // A missing or JSON-null default_province yields null and keeps the poll going. The province
      // is passed as the assertion message so a failure names it.
      assertTrue(province, TestApp.waitUntil(15) { JsonParser.parseString(TestBackend.call(token, "GET", "settings/defaults")).asJsonObject["default_province"]?.takeIf { p -> !p.isJsonNull }?.asString == province })
      assertEquals(if (province == "ON") View.VISIBLE else View.GONE, account.provincialSetting.visibility)
      if (province == "ON") {
        // The settings button is tapped only while ON is chosen, and it must open
        // OnSettingsActivity.
        account.onSettingsButton.performClick()
        assertEquals(OnSettingsActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
      }
    }
    // Saved on the device: the screen opened again shows the last choice.
    val again: AccountActivity = TestApp.start(AccountActivity.Factory.getIntent(main))
    assertTrue(TestApp.waitUntil { again.provinceGroup.checkedButtonId == R.id.provinceBC })
  }
}
