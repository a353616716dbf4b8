/*
 * Checks log uploads against a BackendServer that each test instance starts on a free port and
 * stops afterwards, so the server's recorded uploads start empty. Each test registers a user
 * there, points the app at that server through the Custom environment, signs in and writes a
 * unique marker line to Timber. It then starts an upload, through the logging sync adapter or
 * through logout. It reads the server's private store by reflection and checks the e-mail and that
 * the first zip entry of the uploaded file contains the marker.
 */
package com.belmetix.dr_bill.background

import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.belmetix.dr_bill.ui.account.AccountActivity
import kotlinx.android.synthetic.main.activity_account.*
import timber.log.Timber
import java.io.File
import java.util.Date
import java.util.UUID
import java.util.zip.ZipFile

/** The log upload the sync framework runs through LoggingService: an old enough log reaches the backend, zipped, with the e-mail. */
@RunWith(RobolectricTestRunner::class)
class LogUploadTest {

  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication
  /**
   * Port 0 lets the system choose any free port.
   */
  private val server = BackendServer.start(0)
  private val base = server.baseUrl()

  @After fun stopServer() = server.stop()

  @Test
  fun oldLogIsUploadedZippedWithTheEmail() {
    val email = TestBackend.registerUser(base = base)
    // Environment.Custom is changed in place and then applied, so the app's calls go to this
    // test's server rather than the shared one.
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })
    TestApp.signIn(email)
    val marker = "log-line-${UUID.randomUUID()}"
    Timber.i(marker)

    // A log begun just now waits
    TestApp.runSyncAdapter(app.getString(R.string.logging_authority))
    // The condition never holds, so waitUntil just runs the looper for three seconds, long enough
    // for an upload to show up if one were made.
    TestApp.waitUntil(3) { false }
    assertEquals(0, logs().size)

    // A day later it goes up
    val dayAgo = Date(System.currentTimeMillis() - 25 * 3_600_000L)
    app.applicationComponent.loggingPreferences().apply { creationDate = dayAgo; latestUpload = dayAgo }
    TestApp.runSyncAdapter(app.getString(R.string.logging_authority))
    assertTrue(TestApp.waitUntil(20) { logs().isNotEmpty() })
    val log = logs().single()
    assertEquals(email, field(log, "email"))
    ZipFile(File(field(log, "file") as String)).use { zip ->
      val text = zip.getInputStream(zip.entries().nextElement()).reader().readText()
      assertTrue(text.contains(marker))
    }

    // The next old log waits a day after that upload
    Timber.i(marker)
    // Only the creation date is moved back, and latestUpload stays at the upload just made, so the
    // count must stay at 1.
    app.applicationComponent.loggingPreferences().creationDate = dayAgo
    TestApp.runSyncAdapter(app.getString(R.string.logging_authority))
    TestApp.waitUntil(3) { false }
    assertEquals(1, logs().size)
  }

  @Test
  fun logoutUploadsEvenAFreshLog() {
    val email = TestBackend.registerUser(base = base)
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })
    val main = TestApp.signIn(email)
    val marker = "log-line-${UUID.randomUUID()}"
    Timber.i(marker)

    shadowOf(main).clickMenuItem(R.id.main_account)
    val account: AccountActivity = TestApp.next(main)
    account.logout.performClick()
    assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

    // The account screen finishes once logout has completed, so its finishing is the cue to read
    // the server's logs.
    assertTrue(TestApp.waitUntil(30) { account.isFinishing })
    val log = logs().single()
    assertEquals(email, field(log, "email"))
    ZipFile(File(field(log, "file") as String)).use { zip ->
      assertTrue(zip.getInputStream(zip.entries().nextElement()).reader().readText().contains(marker))
    }
  }

  /**
   * Reads the server's private store field and then its logs list by reflection.
   */
  private fun logs(): List<Any> = field(field(server, "store")!!, "logs") as List<Any>

  private fun field(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)
}
