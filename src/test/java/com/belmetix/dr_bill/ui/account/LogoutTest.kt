/*
 * Signs in a fresh user, stores one local patient and logs out from the account screen, confirming
 * the dialog that counts pending uploads. It then checks four things: the server refuses the old
 * token with 401, local patients and the UserSettings preferences are gone, and the authentication
 * manager is unauthenticated. Finally it hands the account screen's result back to main, which
 * must open LoginActivity.
 */
package com.belmetix.dr_bill.ui.account

import android.app.AlertDialog
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.activity_account.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

  @Test
  fun logoutConfirmsPendingUploadsEndsTheSessionWipesUserDataAndReturnsToLogin() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // Waits up to 30 for the first sync to store at least one Physician, so the session and the
    // settings exist before logout.
    val main = TestApp.signInSynced(TestBackend.registerUser(), 30) { SugarRecord.count(Physician::class.java) > 0 }
    // Kept so the test can check afterwards that the server no longer accepts it.
    val token = app.applicationComponent.authTokenPreferences().authToken!!
    // Settings must be non-empty before logout, or the empty check below would prove nothing.
    assertTrue(app.getSharedPreferences("UserSettings", 0).all.isNotEmpty())
    // Saved only to the local database and never uploaded, so the confirmation is expected to
    // report one pending item.
    SugarRecord.save(Patient(first_name = "Ann", last_name = "Lee", phn = "9876543210"))

    shadowOf(main).clickMenuItem(R.id.main_account)
    // peek leaves the started intent in place. The intent is kept to deliver the account screen's
    // result back to main at the end.
    val accountIntent = shadowOf(main).peekNextStartedActivityForResult().intent
    val account: AccountActivity = TestApp.next(main)
    account.logout.performClick()
    assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    // The message is the pendings string formatted with a count of 1, for the single saved
    // patient.
    assertEquals(account.getString(R.string.logout_confirm_message_pendings, 1), shadowOf(dialog).message.toString())
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    assertTrue(TestApp.waitUntil { account.isFinishing })
    // RESULT_LOGOUT is the code main receives below, and main must turn it into the login screen.
    assertEquals(AccountActivity.Factory.RESULT_LOGOUT, shadowOf(account).resultCode)
    // A 401 for a call made with the old token shows the server session was ended.
    assertEquals(401, TestBackend.status(token, "GET", "profiles"))
    assertEquals(0L, SugarRecord.count(Patient::class.java))
    assertEquals(AuthenticationManager.Status.Unauthenticated, app.applicationComponent.authenticationManager().status)
    val settings = app.getSharedPreferences("UserSettings", 0).all
    assertTrue(settings.toString(), settings.isEmpty())

    // receiveResult delivers the account screen's result code to main against the intent that
    // started it.
    shadowOf(main).receiveResult(accountIntent, shadowOf(account).resultCode, null)
    assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
  }
}
