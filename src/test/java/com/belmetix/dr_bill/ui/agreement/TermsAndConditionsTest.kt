/*
 * Walks the sign-up flow from the login screen to the fields screen in the app's TEST mode, where
 * the terms flag is on and the API is answered from fixtures. Tapping next on the fields opens
 * AgreementActivity, whose accept button stays disabled until the confirm control is tapped.
 * Accepting finishes it with RESULT_OK, and feeding that result back to the fields screen opens
 * the specialities screen with the accepted agreement id. The companion sets the mode property
 * before the class's tests and clears it after them.
 */
package com.belmetix.dr_bill.ui.agreement

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.signup.SignUpData
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity
import kotlinx.android.synthetic.main.activity_agreement.*
import kotlinx.android.synthetic.main.activity_sign_up_fields.*
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The sign-up-terms-conditions flag has no flag service behind it here (LaunchDarkly's stand-in answers every
 * caller's default, off); the app's TEST mode turns every flag on. TEST mode is chosen by the system property the
 * application reads when it is created, and answers the API from the app's own fixtures.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsTest {

  companion object {
    /**
     * JUnit needs a static BeforeClass method, hence JvmStatic inside the companion.
     */
    @BeforeClass @JvmStatic
    fun testMode() { System.setProperty("dr_bill.mode", "TEST") }

    /**
     * Clearing the property after the class keeps TEST mode out of later test classes that run in
     * the same JVM.
     */
    @AfterClass @JvmStatic
    fun normalMode() { System.clearProperty("dr_bill.mode") }
  }

  @Test
  fun nextOnFieldsOpensTermsWhoseAcceptedIdGoesToRegistration() {
    val fields = fieldsScreen()
    // performIdentifierAction runs the toolbar's next item as a tap would; 0 passes no flags.
    menu(fields).performIdentifierAction(R.id.sign_up_next, 0)
    val agreement: AgreementActivity = TestApp.next(fields)
    // The test polls until the confirm control's text names the Terms and Conditions, before
    // checking the accept button.
    assertTrue(TestApp.waitUntil { agreement.confirm.text.contains("Terms and Conditions") })
    assertFalse(agreement.accept.isEnabled)
    agreement.confirm.performClick()
    assertTrue(agreement.accept.isEnabled)
    agreement.accept.performClick()
    assertTrue(agreement.isFinishing)
    assertEquals(Activity.RESULT_OK, shadowOf(agreement).resultCode)

    // The agreement's result code and result intent are replayed to the fields screen, which then
    // moves on to specialities.
    shadowOf(fields).receiveResult(agreement.intent, shadowOf(agreement).resultCode, shadowOf(agreement).resultIntent)
    val specialities: SignUpSpecialitiesActivity = TestApp.next(fields)
    // Exactly one accepted agreement, id 1 from the TEST-mode fixtures, is expected in the
    // SignUpData parcel under sign_up_data.
    assertEquals(listOf(1L), specialities.intent.getParcelableExtra<SignUpData>("sign_up_data")!!.acceptedAgreementIds)
  }

  private fun fieldsScreen(): SignUpFieldsActivity {
    // setup takes the login activity through create, start, resume and visible, so its buttons can
    // be clicked.
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<View>(R.id.signUpButton).performClick()
    val provinces: SignUpProvinceActivity = TestApp.next(login)
    provinces.findViewById<View>(R.id.provinceBC).performClick()
    // The condition never holds, so waitUntil uses its whole limit of 1 and lets the province tap
    // settle before Done is pressed.
    TestApp.waitUntil(1) { false }
    menu(provinces).performIdentifierAction(R.id.sign_up_done, 0)
    val fields: SignUpFieldsActivity = TestApp.next(provinces)
    fields.firstName.setText("Jane")
    fields.lastName.setText("Doe")
    fields.email.setText("jane.doe@clinic.ca")
    fields.phoneNumber.setText("6045551234")
    fields.number.setText("12345")
    // Opens the category picker; clickOnItem(3) then picks the fourth choice in the latest alert
    // dialog.
    fields.category.findViewById<View>(R.id.edit).performClick()
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3)
    // Settles again so the chosen category is applied before the screen is returned.
    TestApp.waitUntil(1) { false }
    return fields
  }

  /**
   * Both sign-up screens keep their menu on the Toolbar with id toolbar, so their menu items are
   * reached through it.
   */
  private fun menu(activity: Activity) = activity.findViewById<Toolbar>(R.id.toolbar).menu
}
