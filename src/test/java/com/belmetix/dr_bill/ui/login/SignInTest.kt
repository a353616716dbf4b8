/*
 * Covers sign-in through LoginActivity: a registered user reaches MainActivity, and a wrong
 * password keeps the user on the login screen with the error text shown and the button enabled
 * again.
 */
package com.belmetix.dr_bill.ui.login

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

  @Test
  fun registeredUserSignsInThroughSplashToMain() {
    val main = TestApp.signIn(TestBackend.registerUser())
    assertEquals(MainActivity::class.java, main.javaClass)
  }

  @Test
  fun wrongPasswordShowsLoginErrorAndReenablesTheButton() {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.username.setText(TestBackend.registerUser())
    login.password.setText("Wrong1234")
    login.loginButton.performClick()
    val message = RuntimeEnvironment.getApplication().getString(R.string.login_error)
    // The button is waited on first, and the error text is then searched for anywhere in the
    // window's view tree.
    assertTrue(TestApp.waitUntil { login.loginButton.isEnabled })
    assertTrue(TestApp.waitUntil { TestApp.texts(login.window.decorView.rootView).contains(message) })
    // No activity may have been started, so a failed sign-in must not go on to the splash screen.
    assertNull(shadowOf(login).nextStartedActivity)
  }
}
