/*
 * Checks that, with the block-insecure flag on, a device with neither a secure lock nor storage
 * encryption makes LoginActivity show a dialog and then finish when its negative button is
 * pressed. The device state is set through Robolectric shadows of the keyguard and device policy
 * services before the activity is built, and the flag map is cleared after each test.
 */
package com.belmetix.dr_bill.ui.login

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.google.gson.JsonPrimitive
import com.launchdarkly.android.LDClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class InsecureDeviceTest {

  /**
   * The flag map is shared between tests, so clearing it keeps this flag from reaching other
   * tests.
   */
  @After fun clearFlags() = LDClient.FLAGS.clear()

  @Test
  fun withBlockInsecureOnAnUnlockedUnencryptedDeviceLoginShowsTheDialogAndCloses() {
    LDClient.FLAGS["ca.drbill.android.block_insecure"] = JsonPrimitive(true)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(false)
    shadowOf(app.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager)
      .setStorageEncryptionStatus(DevicePolicyManager.ENCRYPTION_STATUS_INACTIVE)

    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    assertTrue(TestApp.waitUntil(10) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    val dialog = ShadowAlertDialog.getLatestAlertDialog()
    // The expected text is the three strings joined by single spaces in this order: the general
    // message, then not encrypted, then not locked.
    val message = listOf(R.string.error_insecure_device, R.string.error_insecure_device_not_encrypted, R.string.error_insecure_device_not_locked)
      .joinToString(" ") { app.getString(it) }
    assertEquals(message, shadowOf(dialog).message.toString())
    dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
    assertTrue(TestApp.waitUntil { login.isFinishing })
  }
}
