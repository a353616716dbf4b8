/*
 * Signs a newly registered user in through LoginActivity and checks only what the following
 * SplashActivity does: it starts MainActivity, finishes itself, and leaves behind billing items
 * that the same query made before sign-in did not return.
 */
package com.belmetix.dr_bill.ui.splash

import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DatabaseBootstrapTest {

  @Test
  fun splashCopiesTheBootstrapDatabaseAndMovesOnToMain() {
    // A lambda, so each call runs the query afresh and blocks for its first result; it is called
    // once before sign-in, where the result must be empty, and once after the splash.
    val billingItems = { BillingItemRepository().list("BC", Date(), 0, 100).toBlocking().first() }
    assertTrue(billingItems().isEmpty())

    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.username.setText(TestBackend.registerUser())
    login.password.setText(TestBackend.PASSWORD)
    login.loginButton.performClick()
    val splash: SplashActivity = TestApp.next(login)

    // The splash screen's own work only: MainActivity (and its sync) is not started here.
    assertTrue(TestApp.waitUntil { shadowOf(splash).peekNextStartedActivity() != null })
    // peekNextStartedActivity in the wait above leaves the intent queued, and nextStartedActivity
    // here takes it off.
    assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    assertTrue(splash.isFinishing)
    assertTrue(billingItems().isNotEmpty())
  }
}
