/*
 * Runs the login flow under TestModeApplication with three Robolectric shadows so the device looks
 * rooted. Play services report as available, attest completes at once, and every attestation
 * response carries the fixed JWS string below. After a login, the app starts RootedDeviceActivity
 * from the application context. Opening that screen signs the user out and clears the stored
 * token, and a later login screen is routed there again. startedNames drains the application
 * shadow's queue of started activities.
 */
package com.belmetix.dr_bill.ui.rooteddevice

import android.content.Context
import android.content.pm.PackageManager
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.AndroidKeyStoreStandIn
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.android.synthetic.main.activity_login.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.belmetix.dr_bill.TestModeApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer

/**
 * The app in TEST mode (the mode that switches every feature flag on, detect-root included) on a phone whose
 * Play services answer the SafetyNet attestation with a response that does not verify.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestModeApplication::class,
  shadows = [RootedDeviceTest.PlayServicesPresent::class, RootedDeviceTest.SafetyNetOfRootedPhone::class, RootedDeviceTest.UnverifiedAttestation::class])
class RootedDeviceTest {

  @Test
  fun rootedDeviceOpensTheRootedScreenWhichLogsTheUserOut() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    val auth = app.applicationComponent.authenticationManager()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.username.setText("doctor@clinic.ca")
    login.password.setText(TestBackend.PASSWORD)
    login.loginButton.performClick()
    // The rooted check does not block sign-in; the status becomes Authenticated first.
    assertTrue(TestApp.waitUntil { auth.status is AuthenticationManager.Status.Authenticated })

    // The rooted screen is started from the application context after authentication, so it shows
    // up in the application shadow.
    assertTrue(TestApp.waitUntil { startedNames(app).contains(RootedDeviceActivity::class.java.name) })
    // It is built by hand from its Factory intent, because the shadow only records the start.
    TestApp.start<RootedDeviceActivity>(RootedDeviceActivity.Factory.getIntent(app))
    assertTrue(TestApp.waitUntil { auth.status == AuthenticationManager.Status.Unauthenticated })
    // The stored token is cleared along with the status.
    assertEquals(null, app.applicationComponent.authTokenPreferences().authToken)

    // Any screen resumed later is sent back to the rooted screen.
    startedNames(app)
    // A new login screen is set up; the app must route it back to the rooted screen.
    Robolectric.buildActivity(LoginActivity::class.java).setup()
    assertTrue(TestApp.waitUntil { startedNames(app).contains(RootedDeviceActivity::class.java.name) })
  }

  /**
   * Returns and removes every recorded start from the application shadow, oldest first.
   */
  private fun startedNames(app: AndroidApplication): List<String> =
    generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()

  /**
   * Returns SUCCESS for any context and version, so the app treats Play services as present.
   */
  @Implements(GoogleApiAvailability::class)
  class PlayServicesPresent {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = ConnectionResult.SUCCESS
  }

  /**
   * Ignores the nonce and key and returns an already completed task, so no network call is made.
   */
  @Implements(SafetyNetClient::class)
  class SafetyNetOfRootedPhone {
    @Implementation
    fun attest(nonce: ByteArray, apiKey: String): Task<SafetyNetApi.AttestationResponse> = Tasks.forResult(SafetyNetApi.AttestationResponse())
  }

  /** An unsigned attestation claiming integrity: it cannot be verified. */
  @Implements(SafetyNetApi.AttestationResponse::class)
  class UnverifiedAttestation {
    /**
     * Every AttestationResponse returns this same string, whatever nonce was sent to attest.
     */
    @Implementation
    fun getJwsResult(): String = "eyJhbGciOiJub25lIn0.eyJiYXNpY0ludGVncml0eSI6dHJ1ZSwiY3RzUHJvZmlsZU1hdGNoIjp0cnVlfQ."
  }
}
