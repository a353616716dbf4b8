/*
 * Runs the app in TEST mode and checks work that it starts or sets up at launch. Two tests call
 * the old-data cleaner and the BC facilities migration directly, then read the database and sync
 * preferences. One sends a pinning-report broadcast through LocalBroadcastManager and catches what
 * Bugsnag would report. One moves the main thread's clock forward to make a late frame, then looks
 * for the analytics event in Segment's on-disk queue.
 */
package com.belmetix.dr_bill.common

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.AndroidKeyStoreStandIn
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.database.migrations.BcFacilitiesMigration
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.data.models.OnFacility
import com.belmetix.dr_bill.data.models.Patient
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.OnErrorCallback
import com.orm.SugarRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.belmetix.dr_bill.TestModeApplication
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import com.belmetix.dr_bill.ui.login.LoginActivity
import java.io.File
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

/** Start-up monitors: old user data cleaned, BC facilities migration, certificate-pinning failures and slow frames reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestModeApplication::class)
class MonitorsTest {

  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication

  @Test
  fun patientsUnusedFor540DaysAreCleaned() {
    // Each patient is saved with updated_at set daysAgo days back, so 600 days is past the 540-day
    // limit and 500 is within it.
    fun patient(name: String, daysAgo: Long) = Patient(first_name = name, last_name = "Doe").apply {
      updated_at = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo))
      save()
    }
    patient("Old", 600)
    patient("Recent", 500)

    // clean() does nothing until it is subscribed, and its result is awaited below by polling the
    // database.
    app.cleanOldUserData.clean().subscribe()

    assertTrue(TestApp.waitUntil(10) { SugarRecord.find(Patient::class.java, "firstname = ?", "Old").isEmpty() })
    assertEquals(listOf("Recent"), SugarRecord.find(Patient::class.java, "").map { it.first_name })
  }

  @Test
  fun bcFacilitiesMigrationLoadsAndMarksBcFacilities() {
    // setup must run before migrate, and await blocks until the migration completes.
    BcFacilitiesMigration().apply { setup(app) }.migrate().await()

    val sync = app.applicationComponent.syncPreferences()
    assertTrue(SugarRecord.count<BcFacility>(BcFacility::class.java) > 0)
    // BC facilities get the since value the migration sets, while ON facilities keep the epoch.
    assertEquals("2020-03-30T00:00:01Z", sync.getState(BcFacility::class.java).since)
    assertEquals("1970-01-01T00:00:00Z", sync.getState(OnFacility::class.java).since)
  }

  @Test
  fun pinningFailureIsReportedToErrorReporting() {
    val reported = mutableListOf<String?>()
    // Returning false stops Bugsnag from sending the event, but the message is still recorded.
    Bugsnag.addOnError(OnErrorCallback { event -> reported += event.originalError?.message; false })

    LocalBroadcastManager.getInstance(app)
      .sendBroadcast(Intent("com.datatheorem.android.trustkit.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT"))

    assertTrue(TestApp.waitUntil(5) { "Certificate Pinning error" in reported })
  }

  @Test
  fun aFrameLateByMoreThan400msIsReportedToAnalyticsWithTheScreen() {
    Robolectric.buildActivity(LoginActivity::class.java).setup()
    // Runs the looper for a second so the screen's first frames are drawn before the stall.
    TestApp.waitUntil(1) { false }
    // The main thread is kept busy for 600 ms, so the next frame comes late.
    Handler(Looper.getMainLooper()).post { ShadowSystemClock.advanceBy(Duration.ofMillis(600)) }

    // Segment queues the event on the device for upload.
    assertTrue(TestApp.waitUntil(30) { segmentQueue().contains("UI Clog Detected") })
    assertTrue(segmentQueue().contains(""""Current Screen":"ui.login.LoginActivity""""))
  }

  private fun segmentQueue(): String =
    app.getDir("segment-disk-queue", 0).listFiles().orEmpty().joinToString("") { String(it.readBytes(), Charsets.ISO_8859_1) }
}
