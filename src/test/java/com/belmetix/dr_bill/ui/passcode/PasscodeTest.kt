/*
 * Exercises the passcode flow in two tests. The first works from AccountActivity, which is started
 * fresh after every change so its switches show the stored state. There, setting a passcode takes
 * two matching entries, changing it asks for the old one first, and turning it off asks for the
 * current one; biometrics are reported as available, so their switch appears once a passcode
 * exists. The second test drives activities by hand through Robolectric controllers to stop and
 * restart MainActivity, which then opens the unlock screen. The right passcode there returns
 * RESULT_OK, and back finishes the screen.
 */
package com.belmetix.dr_bill.ui.passcode

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.account.AccountActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_account.*
import kotlinx.android.synthetic.main.activity_login.*
import kotlinx.android.synthetic.main.activity_passcode.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class PasscodeTest {

  @Test
  fun passcodeIsSetChangedAndDisabledFromTheAccountScreenAndBiometricsToggle() {
    // Set before sign-in; the later check that the biometrics switch becomes visible once a
    // passcode exists depends on this.
    Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    val main = TestApp.signIn(TestBackend.registerUser())
    var account = openAccount(main)
    assertFalse(account.hasPasscode.isChecked)
    assertEquals(View.GONE, account.biometricsSwitch().visibility)

    account.hasPasscode.performClick()
    val set: ManagePasscodeActivity = TestApp.next(account)
    type(set, "1234")
    assertEquals(set.getString(R.string.re_enter_passcode), set.passcodeTitle.text)
    type(set, "5678")
    // A mismatch keeps the screen open, and the next entry, 1234, matches the first one and
    // finishes the screen.
    assertEquals(set.getString(R.string.passcodes_dont_match), set.passcodeTitle.text)
    assertFalse(set.isFinishing)
    type(set, "1234")
    assertTrue(set.isFinishing)

    account = openAccount(main)
    assertTrue(account.hasPasscode.isChecked)
    assertEquals(View.VISIBLE, account.changePasscode.visibility)
    assertEquals(View.VISIBLE, account.biometricsSwitch().visibility)
    account.biometricsSwitch().performClick()
    assertTrue(openAccount(main).biometricsSwitch().isChecked)

    account.changePasscode.performClick()
    val change: ManagePasscodeActivity = TestApp.next(account)
    // A wrong old passcode is rejected, and the title still asks for the old one.
    type(change, "0000")
    assertTrue(says(change, R.string.incorrect_passcode))
    assertEquals(change.getString(R.string.enter_old_passcode), change.passcodeTitle.text)
    type(change, "1234")
    assertEquals(change.getString(R.string.enter_new_passcode), change.passcodeTitle.text)
    type(change, "4321")
    type(change, "4321")
    assertTrue(change.isFinishing)

    account = openAccount(main)
    // Turning the switch off opens the screen in a mode that needs the current passcode, now 4321,
    // so entering the old 1234 keeps the screen open.
    account.hasPasscode.performClick()
    val disable: ManagePasscodeActivity = TestApp.next(account)
    type(disable, "1234")
    assertFalse(disable.isFinishing)
    type(disable, "4321")
    assertTrue(disable.isFinishing)
    assertFalse(openAccount(main).hasPasscode.isChecked)
  }

  @Test
  fun backgroundedAppAsksForThePasscodeAndBackClosesIt() {
    // Activities are built from controllers rather than with TestApp.start, so their lifecycle can
    // be paused, stopped and restarted by hand.
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
    login.get().username.setText(TestBackend.registerUser())
    login.get().password.setText(TestBackend.PASSWORD)
    login.get().loginButton.performClick()
    val splash = follow<SplashActivity>(login)
    val main = follow<MainActivity>(splash)
    // Login and splash are taken all the way to destroyed, so only main is left to be sent to the
    // background.
    listOf(login, splash).forEach { it.pause().stop().destroy() }
    val set = Robolectric.buildActivity(ManagePasscodeActivity::class.java,
      ManagePasscodeActivity.Factory.getIntent(main.get(), PasscodePresenter.Mode.SET_PASSCODE)).setup()
    type(set.get(), "2468")
    type(set.get(), "2468")
    assertTrue(set.get().isFinishing)
    set.pause().stop().destroy()

    // Stopping and then restarting main is what makes it start the unlock screen, while the later
    // pause and resume without a stop asks for nothing.
    main.pause().stop()
    main.restart()
    val unlock = follow<PasscodeUnlockActivity>(main)
    type(unlock.get(), "1111")
    assertTrue(says(unlock.get(), R.string.incorrect_passcode))
    assertFalse(unlock.get().isFinishing)
    type(unlock.get(), "2468")
    assertTrue(unlock.get().isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(unlock.get()).resultCode)
    unlock.pause().stop().destroy()
    main.resume()

    // Unlocked: leaving a screen and coming back within the app asks nothing.
    main.pause().resume()
    assertEquals(null, shadowOf(main.get()).nextStartedActivity)

    main.pause().stop()
    main.restart()
    val again = follow<PasscodeUnlockActivity>(main)
    again.get().onBackPressed()
    assertTrue(again.get().isFinishing)
  }

  /**
   * Waits for the activity that from started, then builds and sets up a controller for that class
   * with the same intent. The cast is unchecked, so a wrong T only fails when the activity is
   * used.
   */
  private fun <T : Activity> follow(from: ActivityController<out Activity>): ActivityController<T> {
    var intent: Intent? = null
    check(TestApp.waitUntil { shadowOf(from.get()).nextStartedActivity?.also { intent = it } != null })
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup()
  }

  /**
   * Starts a fresh account screen each time and lets a wait limit of 2 run out, so its views show
   * the stored passcode settings.
   */
  private fun openAccount(main: MainActivity): AccountActivity {
    val account: AccountActivity = TestApp.start(AccountActivity.Factory.getIntent(main))
    TestApp.waitUntil(2) { false }
    return account
  }

  private fun AccountActivity.biometricsSwitch() = findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.useBiometrics)

  private fun says(screen: Activity, message: Int) = TestApp.texts(screen.window.decorView).contains(screen.getString(message))

  /**
   * Sets all the digits at once and then waits, so a screen that reacts to text changes has
   * handled the entry before the next assertion.
   */
  private fun type(screen: Activity, digits: String) {
    screen.passcodeEditText.setText(digits)
    TestApp.waitUntil(1) { false }
  }
}
