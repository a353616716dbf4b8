/*
 * Checks that an unreachable backend never crashes the app. With the environment pointed at an
 * address nothing answers on, a sign-in attempt must re-enable the login button, show a snackbar
 * and keep LoginActivity open. After a real sign-in, the address is cut again, and a fresh
 * LoginActivity must lead to MainActivity. That screen must stay open while no thread dies with an
 * uncaught exception.
 */
package com.belmetix.dr_bill.ui.splash

import android.app.Activity
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

  /**
   * Synchronized because the handler installed in the test runs on whichever thread dies, not only
   * on the test thread.
   */
  private val uncaught = Collections.synchronizedList(mutableListOf<Throwable>())
  /**
   * Read when the test object is built, before the test installs its own handler, so that tearDown
   * can put it back.
   */
  private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

  @After
  fun tearDown() {
    Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    Environment.Custom.baseUrl = ""
  }

  @Test
  fun appStartsWithoutCrashingWhenTheBackendCannotBeReached() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val email = TestBackend.registerUser()
    Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
    // The backend goes away: the app is rebuilt on an address nothing answers on.
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = "http://localhost:1/" })

    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.username.setText(email)
    login.password.setText(TestBackend.PASSWORD)
    login.loginButton.performClick()
    assertTrue(TestApp.waitUntil { login.loginButton.isEnabled })
    assertTrue(TestApp.waitUntil(2) { login.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_text)?.isShown == true })
    assertFalse(login.isFinishing)

    // With the backend back, the same user signs in and the main screen's start-up calls then fail quietly.
    app.modifyAppEnvironment(Environment.Production)
    val main = TestApp.signIn(email)
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = "http://localhost:1/" })
    val later: Activity = TestApp.next(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
    assertEquals(MainActivity::class.java, later.javaClass)
    // A condition that never holds turns this into a plain wait, so failing start-up calls have
    // time to throw before the checks below.
    TestApp.waitUntil(5) { false }
    assertFalse(later.isFinishing)
    assertEquals(emptyList<Throwable>(), uncaught.toList())
    main.finish()
  }
}
