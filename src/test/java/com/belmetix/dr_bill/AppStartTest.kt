/*
 * Starts the app through its launcher intent under Robolectric. It checks that the launched
 * activity is LoginActivity, with its username and password fields shown and the login button
 * enabled.
 */
package com.belmetix.dr_bill

import android.app.Activity
import android.os.Looper
import com.belmetix.dr_bill.ui.login.LoginActivity
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

  @Test
  fun launcherShowsLoginScreen() {
    // Read only for the effect of touching TestBackend; the value is discarded.
    TestBackend.baseUrl
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
    // Advances the main looper by one second so that posted work runs before the checks.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    assertEquals(LoginActivity::class.java, activity.javaClass)
    val login = activity as LoginActivity
    assertTrue(login.username.isShown && login.password.isShown && login.loginButton.isEnabled)
  }
}
