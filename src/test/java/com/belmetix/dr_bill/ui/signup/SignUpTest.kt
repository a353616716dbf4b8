/*
 * Walks the sign-up wizard from the login screen's Sign up button through province, fields,
 * speciality and password to a welcome screen that depends on the province. The helpers must run
 * in order: fieldsScreen, fill, passwordScreen, then submit. Each returns the activity the
 * previous step started, through TestApp.next. Menu actions live on each screen's toolbar, so
 * clickMenu and nextEnabled reach them there. The tests cover automatic sign-in after a BC or ON
 * sign-up, field validation that keeps Next off, and a backend rejection of an e-mail that is
 * already registered.
 */
package com.belmetix.dr_bill.ui.signup

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import kotlinx.android.synthetic.main.activity_login.username
import kotlinx.android.synthetic.main.activity_sign_up_fields.*
import kotlinx.android.synthetic.main.activity_sign_up_password.password
import kotlinx.android.synthetic.main.activity_sign_up_password.passwordConfirmation
import kotlinx.android.synthetic.main.activity_sign_up_password.passwordConfirmationLayout
import kotlinx.android.synthetic.main.activity_sign_up_password.passwordLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class SignUpTest {

  @Test
  fun bcSignUpRegistersThenSignsInAutomatically() {
    val email = newEmail()
    // The BC number here has 5 digits; the Ontario test uses 6.
    val password = passwordScreen(fieldsScreen("BC").fill(email, "12345"))
    // submit's T comes from the declared type, so a different next screen fails at the cast.
    val welcome: SignUpWelcomeActivity = password.submit(TestPassword)
    welcome.findViewById<View>(R.id.getStarted).performClick()
    val login: LoginActivity = TestApp.next(welcome)
    // The login screen fills in the new e-mail and then continues to splash by itself.
    assertTrue(TestApp.waitUntil { login.username.text.toString() == email })
    val splash: SplashActivity = TestApp.next(login)
    assertEquals(MainActivity::class.java, TestApp.next<Activity>(splash).javaClass)
  }

  @Test
  fun onSignUpOpensTheOntarioWelcomeScreen() {
    val fields = fieldsScreen("ON")
    // Ontario numbers carry exactly one LengthFilter capped at 6; single() fails if there are none
    // or several.
    assertEquals(6, fields.number.filters.filterIsInstance<android.text.InputFilter.LengthFilter>().single().max)
    val password = passwordScreen(fields.fill(newEmail(), "123456"))
    val welcome: SignUpWelcomeOnActivity = password.submit(TestPassword)
    // The Ontario welcome screen signs in by itself (a failed sign-in would close it): the login screen then goes
    // straight on to the main screen.
    assertTrue(TestApp.waitUntil { !ShadowDialog.getLatestDialog().isShowing })
    // The welcome screen is still open, which the comment above ties to a sign-in that succeeded.
    assertFalse(welcome.isFinishing)
    // A fresh login screen now finds the session and goes to main.
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    assertEquals(MainActivity::class.java, TestApp.next<Activity>(login).javaClass)
  }

  @Test
  fun wrongFieldsKeepNextOff() {
    val fields = fieldsScreen("BC").fill(newEmail(), "12345")
    // The filled form starts out valid, so each later change alone decides the result.
    assertTrue(nextEnabled(fields))
    // The native e-mail rules answer once their library has loaded in the background (until then a plain check
    // that lets "jane@clinic" through stands in).
    assertTrue(TestApp.waitUntil { fields.email.setText("jane@clinic"); !nextEnabled(fields) })
    // A rejected e-mail shows no end icon.
    assertFalse(fields.emailLayout.isEndIconVisible)
    // Each malformed address must keep Next off; the address serves as the assert message.
    listOf("jane.doe", "@clinic.ca", "jane@@clinic.ca", "jane..doe@clinic.ca", "jane@-clinic.ca", "ja ne@clinic.ca").forEach {
      fields.email.setText(it)
      assertFalse(it, nextEnabled(fields))
    }
    // A fresh valid e-mail turns Next back on before the number is tested.
    fields.email.setText(newEmail())
    assertTrue(nextEnabled(fields))
    // 4 digits, one fewer than the BC number above.
    fields.number.setText("1234")
    assertFalse(nextEnabled(fields) || fields.numberLayout.isEndIconVisible)
    // The number is restored so passwordScreen can move on.
    fields.number.setText("12345")

    val password = passwordScreen(fields)
    password.password.setText(TestPassword)
    // The confirmation has an extra digit, so the two fields do not match.
    password.passwordConfirmation.setText("Secret1234")
    assertFalse(nextEnabled(password) || password.passwordConfirmationLayout.isEndIconVisible)
    // The two fields match, but differ from TestPassword only in case; Next stays off and the
    // password end icon stays hidden.
    password.password.setText("secret123")
    password.passwordConfirmation.setText("secret123")
    assertFalse(nextEnabled(password) || password.passwordLayout.isEndIconVisible)
  }

  @Test
  fun emailTakenOnTheBackendShowsItsMessageAndStays() {
    val email = newEmail()
    // The first registration must go through; Activity as T accepts any welcome screen.
    passwordScreen(fieldsScreen("BC").fill(email, "12345")).submit<Activity>(TestPassword)
    val again = passwordScreen(fieldsScreen("BC").fill(email, "12345"))
    again.password.setText(TestPassword)
    again.passwordConfirmation.setText(TestPassword)
    // Next is clicked directly, since submit would wait for a next screen that should not start.
    clickMenu(again, R.id.sign_up_next)
    // The register error string must appear in some text within the window.
    assertTrue(TestApp.waitUntil { TestApp.texts(again.window.decorView).contains(again.getString(R.string.sign_up_register_error)) })
    // The screen stays: no activity was started.
    assertNull(shadowOf(again).nextStartedActivity)
  }

  private val TestPassword = "Secret123"

  /**
   * Takes the first 8 characters of a random UUID, so each run registers a new address.
   */
  private fun newEmail() = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"

  /** From the login screen's Sign up button through the province screen to the fields screen. */
  private fun fieldsScreen(province: String): SignUpFieldsActivity {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<View>(R.id.signUpButton).performClick()
    val provinces: SignUpProvinceActivity = TestApp.next(login)
    // Any province other than "ON" picks BC.
    provinces.findViewById<View>(if (province == "ON") R.id.provinceON else R.id.provinceBC).performClick()
    clickMenu(provinces, R.id.sign_up_done)
    return TestApp.next(provinces)
  }

  private fun SignUpFieldsActivity.fill(email: String, number: String): SignUpFieldsActivity {
    firstName.setText("Jane")
    lastName.setText("Doe")
    this.email.setText(email)
    phoneNumber.setText("6045551234")
    this.number.setText(number)
    // Opens the category picker and clicks the item at position 3 in the dialog.
    category.findViewById<View>(R.id.edit).performClick()
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
    TestApp.waitUntil { true }
    return this
  }

  /** Next on the fields screen, then the first speciality the stand-in lists for the province. */
  private fun passwordScreen(fields: SignUpFieldsActivity): SignUpPasswordActivity {
    // passwordScreen only clicks Next, so the fields must already be valid.
    clickMenu(fields, R.id.sign_up_next)
    val specialities: SignUpSpecialitiesActivity = TestApp.next(fields)
    val list = specialities.findViewById<RecyclerView>(R.id.list)
    // check throws "no specialities" if no row is bound in time.
    check(TestApp.waitUntil { list.findViewHolderForAdapterPosition(0) != null }) { "no specialities" }
    // The first speciality in the list is chosen.
    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    return TestApp.next(specialities)
  }

  private fun <T : Activity> SignUpPasswordActivity.submit(value: String): T {
    // The same value goes into both fields, so they always match.
    password.setText(value)
    passwordConfirmation.setText(value)
    clickMenu(this, R.id.sign_up_next)
    return TestApp.next(this)
  }

  private fun clickMenu(activity: Activity, id: Int) {
    TestApp.waitUntil { true }
    // The menu item is triggered through the toolbar's menu by its id.
    activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
  }

  private fun nextEnabled(activity: Activity): Boolean {
    TestApp.waitUntil { true }
    // Reads sign_up_next on whichever screen is passed; the fields and password screens both have
    // it.
    return activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.sign_up_next).isEnabled
  }
}
