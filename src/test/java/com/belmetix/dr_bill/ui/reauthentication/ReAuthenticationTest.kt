/*
 * Checks how the login screen routes by the AuthenticationManager status. A signed-in user goes
 * straight to main. A token the backend rejects leads to re-authentication, which signs in again
 * and goes on to main. Logging out from re-authentication returns to login. The app and auth
 * members are getters, so each read goes through the current application component. startedNames
 * drains the application shadow's queue of started activities, so the second test accumulates
 * names across polls instead of relying on one read.
 */
package com.belmetix.dr_bill.ui.reauthentication

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import kotlinx.android.synthetic.main.activity_re_authentication.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.belmetix.dr_bill.data.models.Physician
import com.orm.SugarRecord

@RunWith(RobolectricTestRunner::class)
class ReAuthenticationTest {

  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication
  private val auth get() = app.applicationComponent.authenticationManager()

  @Test
  fun signedInUserStartsStraightIntoMain() {
    // Main is finished so the next login screen starts with only the stored token.
    TestApp.signIn(TestBackend.registerUser()).finish()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // With a stored session, the login screen starts main and finishes itself.
    assertEquals(MainActivity::class.java, TestApp.next<Activity>(login).javaClass)
    assertTrue(login.isFinishing)
  }

  @Test
  fun aRefusedSessionLeadsToReAuthenticationAndSigningInAgainGoesBackToMain() {
    val email = TestBackend.registerUser()
    // Waits up to 30 until physicians are stored, so the first sync has run before the session
    // ends.
    val first = TestApp.signInSynced(email, 30) { SugarRecord.count(Physician::class.java) > 0 }
    first.finish()
    val oldToken = app.applicationComponent.authTokenPreferences().authToken!!
    // Ends the session on the backend; 204 is expected. From then on, the stored token is refused.
    assertEquals(204, TestBackend.status(oldToken, "DELETE", "users/sign_out?email=$email"))

    // The next start calls the stand-in with the ended session: 401 sends the app to re-authentication.
    Robolectric.buildActivity(LoginActivity::class.java).setup()
    // Each startedNames call empties the queue, so names gathered over polls are kept here.
    val started = mutableListOf<String>()
    // The status has not changed yet, so this start still goes to main.
    assertTrue(TestApp.waitUntil { started.addAll(startedNames()); started.contains(MainActivity::class.java.name) })
    // Main is built by hand from a fresh intent; the re-authentication start it causes is then
    // read from the application shadow.
    TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
    assertTrue(TestApp.waitUntil(20) { started.addAll(startedNames()); started.contains(ReAuthenticationActivity::class.java.name) })
    assertEquals(AuthenticationManager.Status.ReAuthentication, auth.status)

    // A later start routes the re-authentication status from the login screen.
    val later = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    // The ReAuthentication status now sends the login screen straight to the re-authentication
    // screen.
    val reAuth: ReAuthenticationActivity = TestApp.next(later)
    // The username field comes filled with the signed-in e-mail.
    assertEquals(email, reAuth.username.text.toString())
    reAuth.password.setText(TestBackend.PASSWORD)
    reAuth.loginButton.performClick()
    assertTrue(TestApp.waitUntil { reAuth.isFinishing })
    assertEquals(ReAuthenticationActivity.RESULT_AUTHENTICATED, shadowOf(reAuth).resultCode)
    // The cast fails the test unless the status is Authenticated.
    val newToken = (auth.status as AuthenticationManager.Status.Authenticated).token
    // The new token must be accepted by the backend.
    assertEquals(200, TestBackend.status(newToken, "GET", "profiles"))

    // The request intent is rebuilt with Factory.getIntent so the result matches the login
    // screen's pending request; the login screen then starts main.
    shadowOf(later).receiveResult(ReAuthenticationActivity.Factory.getIntent(later), shadowOf(reAuth).resultCode, Intent())
    assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
  }

  @Test
  fun loggingOutFromReAuthenticationReturnsToLogin() {
    val email = TestBackend.registerUser()
    TestApp.signIn(email).finish()
    // The status is set directly instead of through a refused token.
    auth.status = AuthenticationManager.Status.ReAuthentication
    val reAuth: ReAuthenticationActivity = TestApp.next(Robolectric.buildActivity(LoginActivity::class.java).setup().get())
    reAuth.logoutButton.performClick()
    // Logging out first shows a confirmation dialog, whose positive button is clicked next.
    assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    val next: Activity = TestApp.next(reAuth)
    assertEquals(LoginActivity::class.java, next.javaClass)
    assertEquals(AuthenticationManager.Status.Unauthenticated, auth.status)
    // Logging out also clears the stored token.
    assertEquals(null, app.applicationComponent.authTokenPreferences().authToken)
  }

  private fun startedNames(): List<String> =
    generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
}
