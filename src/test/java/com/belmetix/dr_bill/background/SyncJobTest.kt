/*
 * Checks the full sync through the real sync adapter binding, against a BackendServer for each
 * test whose page size is 2, so any list of more than two items comes down in several pages. The
 * first test seeds patients on the server, signs in and waits for the first sync to bring them
 * down. It then makes a local patient, adds one on the server and drops a local copy, and checks
 * that the next sync uploads and downloads only what changed. The second test ends the app's
 * session on the server and checks that the next sync opens re-authentication and brings nothing
 * down. The helpers call the server directly over OkHttp with the release app token.
 */
package com.belmetix.dr_bill.background

import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity
import com.orm.SugarRecord
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Full sync as Android runs it: the sync framework binds SyncService through the manifest and starts its adapter. */
@RunWith(RobolectricTestRunner::class)
class SyncJobTest {

  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication
  /**
   * With page size 2, the five seeded patients take three pages of 2, 2 and 1.
   */
  private val server = BackendServer.start(0).pageSize(2)
  private val base = server.baseUrl()

  @After fun stopServer() = server.stop()

  @Test
  fun fullSyncUploadsLocalChangesAndPagesDownOnlyWhatChanged() {
    val email = TestBackend.registerUser(base = base)
    val token = TestBackend.signIn(email, base = base)
    // These are created before the app signs in, so they are on the server before its first sync.
    repeat(5) { createPatient(token, "Server$it") }
    useBackend()
    TestApp.signIn(email)
    // The main screen's own full sync brings all five patients down over three pages of two
    assertTrue(TestApp.waitUntil(30) { names().containsAll((0..4).map { "Server$it" }) && !app.applicationComponent.sync().isSyncing() })
    assertTrue(SugarRecord.count<BcBillingItem>(BcBillingItem::class.java) > 0)
    assertTrue(SugarRecord.count<Physician>(Physician::class.java) > 0)

    // Local change, a patient changed on the server, and a local copy the server never changed again
    Patient(first_name = "Local", last_name = "Made").save()
    createPatient(token, "Later")
    SugarRecord.deleteAll(Patient::class.java, "firstname = ?", "Server0")
    TestApp.runSyncAdapter(app.getString(R.string.authority))

    // One condition covers three things: Later downloaded, Local uploaded, and the sync finished.
    assertTrue(TestApp.waitUntil(30) { "Later" in names() && "Local" in serverNames(token) && !app.applicationComponent.sync().isSyncing() })
    assertFalse("an unchanged patient is not fetched again", "Server0" in names())
  }

  @Test
  fun unauthorisedSyncStopsAndAsksToSignInAgain() {
    val email = TestBackend.registerUser(base = base)
    useBackend()
    val main = TestApp.signInSynced(email, 30) { SugarRecord.count<BcBillingItem>(BcBillingItem::class.java) > 0 }
    // A second session for the same user, signed in on its own, stays valid after the app's token
    // is signed out, so it can still create a patient.
    val other = TestBackend.signIn(email, base = base)
    // The app's session ends on the server
    http(Request.Builder().url(base + "users/sign_out").delete(), authTokenOf())
    createPatient(other, "Unseen")

    TestApp.runSyncAdapter(app.getString(R.string.authority))
    // peekNextStartedActivity does not consume the intent, so every poll sees the same one.
    assertTrue(TestApp.waitUntil(20) { shadowOf(app).peekNextStartedActivity()?.component?.className == ReAuthenticationActivity::class.java.name })
    assertTrue(TestApp.waitUntil(20) { !app.applicationComponent.sync().isSyncing() })
    // Checked only after the sync has stopped, so a late download cannot slip in after the
    // assertion.
    assertFalse("Unseen" in names())
    main.finish()
  }

  private fun names() = SugarRecord.find(Patient::class.java, "").map { it.first_name }

  /**
   * The cast fails at once if the app is not signed in.
   */
  private fun authTokenOf(): String =
    (app.applicationComponent.authenticationManager().status as AuthenticationManager.Status.Authenticated).token

  private fun useBackend() = app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })

  private fun createPatient(token: String, first: String) {
    http(Request.Builder().url(base + "patients").post("""{"patient":{"guid":"${UUID.randomUUID()}","first_name":"$first","last_name":"Doe"}}""".json()), token)
  }

  private fun serverNames(token: String): List<String> {
    // Reads pages 1 to 10 through the x-page header; at two per page that covers up to twenty
    // patients, more than the seven this test makes.
    return (1..10).flatMap { page ->
      JSONArray(http(Request.Builder().url(base + "patients").header("x-page", "$page").get(), token))
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("first_name") } }
    }
  }

  private fun String.json() = toRequestBody("application/json".toMediaType())

  /**
   * Returns the body, or an empty string if there is none; any non-2xx answer fails check with its
   * code and body.
   */
  private fun http(request: Request.Builder, token: String? = null): String {
    request.header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
    token?.let { request.header("X-Auth-Token", it) }
    OkHttpClient().newCall(request.build()).execute().use {
      check(it.isSuccessful) { "${it.code} ${it.body?.string()}" }
      return it.body?.string().orEmpty()
    }
  }
}
