/*
 * Checks that a login intent built with an email and password fills both fields and signs in
 * without a tap, passing through the splash screen to MainActivity. The user is registered on the
 * test backend first, so the credentials are valid.
 */
package com.belmetix.dr_bill.ui.login

import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {

  @Test
  fun emailAndPasswordExtrasFillTheFieldsAndSignIn() {
    val email = TestBackend.registerUser()
    val intent = LoginActivity.Factory.getAutomaticIntent(RuntimeEnvironment.getApplication(), email, TestBackend.PASSWORD)
    val login: LoginActivity = TestApp.start(intent)
    val splash: SplashActivity = TestApp.next(login)
    assertEquals(email, login.username.text.toString())
    assertEquals(TestBackend.PASSWORD, login.password.text.toString())
    assertEquals(MainActivity::class.java, TestApp.next<android.app.Activity>(splash).javaClass)
  }
}
