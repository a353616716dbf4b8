/*
 * Robolectric tests for connecting an Ontario account to GoSecure, started either from the sign-up
 * welcome screen or from settings. submit fills GoSecureLoginActivity's fields and fires the
 * toolbar's next action. The screens that follow are taken one by one with TestApp.next. Results
 * are checked both in the UI and on the server. goSecureStatus signs in with a plain OkHttp client
 * and reads the account_status JSON, so its flags come from the backend and not from app state.
 */
package com.belmetix.dr_bill.ui.gosecurelogin

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.ui.account.OnSettingsActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.signup.SignUpData
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_go_secure_login.email
import kotlinx.android.synthetic.main.activity_go_secure_login.password
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class GoSecureLoginTest {

  @Test
  fun connectFromOntarioWelcomeScreenReachesCompletionAndSignsIn() {
    val (welcome, doctor) = ontarioWelcome()
    welcome.findViewById<View>(R.id.connectGoSecureButton).performClick()
    // The welcome screen starts GoSecure for a result. The same intent is used below to hand that
    // result back to it.
    val intent = shadowOf(welcome).nextStartedActivityForResult
    val goSecure: GoSecureLoginActivity = TestApp.start(intent.intent)
    submit(goSecure, "jdoe.gosecure", "GoSecure1")
    val complete: GoSecureAccountCompleteActivity = TestApp.next(goSecure)
    // Finishing with RESULT_OK is the outcome that the receiveResult call below delivers to the
    // welcome screen.
    assertTrue(goSecure.isFinishing && shadowOf(goSecure).resultCode == Activity.RESULT_OK)
    // The completion screen fills textCreateClaim after it starts, so the test polls until the
    // text is non-empty.
    assertTrue(TestApp.waitUntil { complete.findViewById<android.widget.TextView>(R.id.textCreateClaim).text.isNotEmpty() })
    assertEquals(true, goSecureStatus(doctor)["payment_account_setup_completed"].asBoolean)

    // Robolectric does not pass results between activities by itself, so the OK result is
    // delivered to the welcome screen here.
    shadowOf(welcome).receiveResult(intent.intent, Activity.RESULT_OK, null)
    signsIn(welcome, doctor)
  }

  @Test
  fun connectLaterSkipsAndSignsIn() {
    val (welcome, doctor) = ontarioWelcome()
    welcome.findViewById<View>(R.id.connectLaterButton).performClick()
    // The positive button confirms connecting later.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    signsIn(welcome, doctor)
    // Skipping is expected to record designee_dr_bill_setup as true on the server.
    assertEquals(true, goSecureStatus(doctor)["designee_dr_bill_setup"].asBoolean)
  }

  @Test
  fun connectFromOntarioSettingsShowsEachBrokenPasswordRule() {
    val doctor = TestBackend.registerUser(province = "ON")
    TestApp.signIn(doctor)
    val settings: OnSettingsActivity = TestApp.start(OnSettingsActivity.Factory.getIntent(org.robolectric.RuntimeEnvironment.getApplication()))
    settings.findViewById<View>(R.id.goSecureButton).performClick()
    val goSecure: GoSecureLoginActivity = TestApp.next(settings)
    // Each password breaks exactly one rule. Sec123 has six characters, under the minimum of
    // eight. secret123 has no capital letter, SECRET123 no lower-case letter, SecretWord no digit,
    // and Secret 123 a space.
    mapOf(
      "Sec123" to "The password must be at least 8 characters long.",
      "secret123" to "The password must contain an upper case letter.",
      "SECRET123" to "The password must contain a lower case letter.",
      "SecretWord" to "The password must contain a digit.",
      "Secret 123" to "The password must not contain spaces."
    ).forEach { (password, message) ->
      submit(goSecure, "jdoe.gosecure", password)
      // The dialog's message must match word for word.
      assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
      // Closing each dialog before the next try means getLatestAlertDialog returns the new dialog
      // on the next pass.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
    }
    // None of the five rejected passwords may start another screen.
    assertNull(shadowOf(goSecure).nextStartedActivity)
    // Rejected passwords must leave the server flag false.
    assertEquals(false, goSecureStatus(doctor)["payment_account_setup_completed"].asBoolean)
  }

  /** A newly registered Ontario doctor on the welcome screen the sign-up wizard ends on (it signs in by itself). */
  private fun ontarioWelcome(): Pair<SignUpWelcomeOnActivity, String> {
    // The e-mail returned by registerUser doubles as the doctor's identity for the server lookups
    // below.
    val doctor = TestBackend.registerUser(province = "ON")
    val data = SignUpData(province = "ON", email = doctor, password = TestBackend.PASSWORD)
    val welcome: SignUpWelcomeOnActivity = TestApp.start(SignUpWelcomeOnActivity.Factory.getIntent(org.robolectric.RuntimeEnvironment.getApplication(), data))
    // A predicate that is never true makes waitUntil run its whole timeout. This gives the welcome
    // screen time to finish its own sign-in.
    TestApp.waitUntil(3) { false }
    return welcome to doctor
  }

  private fun submit(screen: GoSecureLoginActivity, user: String, secret: String) {
    // The native rules library loads in the background when the screen starts.
    TestApp.waitUntil(1) { false }
    screen.email.setText(user)
    screen.password.setText(secret)
    screen.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.go_secure_next, 0)
    // The same fixed wait after the action lets validation or the server call finish before the
    // caller checks the result.
    TestApp.waitUntil(1) { false }
  }

  private fun signsIn(welcome: Activity, doctor: String) {
    // The welcome screen signed in already, so the login screen goes straight on to the main screen.
    val login: LoginActivity = TestApp.next(welcome)
    val next: Activity = TestApp.next(login)
    // The login screen may pass through SplashActivity. If it does, one more step is taken before
    // MainActivity is expected.
    assertEquals(MainActivity::class.java, (if (next is SplashActivity) TestApp.next<Activity>(next) else next).javaClass)
  }

  private fun goSecureStatus(doctor: String): JsonObject {
    val client = OkHttpClient()
    // A fresh sign-in with the test password and the release app token gets a token of the
    // doctor's own, apart from the app's.
    val signIn = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(FormBody.Builder().add("email", doctor).add("password", TestBackend.PASSWORD).build()).build()
    // use closes the response after its body has been read.
    val token = client.newCall(signIn).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
    val status = Request.Builder().url(TestBackend.baseUrl + "go_secure/account_status")
      .header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).header("X-Auth-Token", token).build()
    return client.newCall(status).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
  }
}
