/*
 * Robolectric tests for the dashboard on the main screen. Each test seeds accounts, patients and
 * records through TestBackend and signs the app in through TestApp. It then polls the views until
 * the synced local data shows. The onboarding test turns on a flag in LDClient.FLAGS and adds
 * claims on the server in two batches. Between batches it calls reopen, so each sync and redraw is
 * observed. The banner test points the app at its own BackendServer, stops that server, and saves
 * unsynced Patient rows straight into the local store.
 */
package com.belmetix.dr_bill.ui.dashboard

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.main.AddMenuFragment
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.belmetix.dr_bill.ui.main.MainActivity
import com.google.gson.JsonPrimitive
import com.launchdarkly.android.LDClient
import com.orm.SugarRecord
import kotlinx.android.synthetic.main.view_dashboard.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

  /**
   * FLAGS is reached through the class rather than an instance, so a flag set by one test would
   * stay for the next unless it is cleared after each test.
   */
  @After fun clearFlags() = LDClient.FLAGS.clear()

  @Test
  fun statsAndIssuesComeFromStoredDataAndRowsOpenTheirScreens() {
    val email = TestBackend.registerUser(province = "BC")
    val token = TestBackend.signIn(email)
    // Dropping the fraction of a second gives a plain ISO-8601 instant string for the record dates
    // below.
    val now = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    // A patient born in the future has an issue; one claim today of the 31.60 item and one of 20.00 forty days ago.
    val patientGuid = TestBackend.createPatient(token, "Ann", "Issue", "2099-05-06T00:00:00Z",
      """"gender":"F","insurance_type":"Public","insurance_policy_number":"9123456789"""")
    // No amount is passed here, so the record takes TestBackend's default amount; the assertions
    // below expect 31.60 from it.
    TestBackend.createRecord(token, patientGuid, now.toString())
    // 40 days × 86,400 s is 3,456,000 s back, which is older than today, the week and the month.
    // If any total included the 20.00, it would read 51.60 and fail its contains("31.60") check.
    TestBackend.createRecord(token, patientGuid, now.minusSeconds(40L * 86400).toString(), "20.00")
    val app = RuntimeEnvironment.getApplication() as AndroidApplication

    // The predicate holds only once both records are in the local store, so the dashboard opened
    // next has them to sum.
    TestApp.signInSynced(email) { SugarRecord.count(Record::class.java) == 2L }

    // The issues count is read when the main screen opens, so the user comes back to it after the sync.
    val main = TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
    val stats = main.claimStats
    // Only this check polls. The week and month fields are asserted at once, so they must already
    // be filled by the time today shows 31.60.
    assertTrue(TestApp.waitUntil(60) { stats.today.text.contains("31.60") })
    assertTrue(stats.week.text.contains("31.60"))
    assertTrue(stats.month.text.contains("31.60"))
    // A BC profile gets no GoSecure reminder, unlike the Ontario profile in the next test.
    assertEquals(View.GONE, main.goSecureReminder.visibility)
    // The patient born in 2099 is the single issue expected in the count.
    assertTrue(TestApp.waitUntil(30) { main.patientIssues.visibility == View.VISIBLE && main.patientIssuesCount.text == "1" })

    // Each dashboard row is paired with the activity class its click must start.
    val rows = listOf(main.patientIssues to PatientIssuesActivity::class.java, main.patients to PatientsActivity::class.java,
      main.recentClaims to ClaimsReportingActivity::class.java, main.groups to GroupsActivity::class.java)
    for ((row, screen) in rows) {
      row.performClick()
      // nextStartedActivity takes the oldest intent off Robolectric's queue of started activities.
      // Each click is therefore matched with its own intent, in list order.
      assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
  }

  @Test
  fun ontarioProfileWithoutGoSecureSeesTheReminderAndConnectOpensGoSecure() {
    val main = TestApp.signIn(TestBackend.registerUser(province = "ON"))
    // The reminder appears after the profile loads, so the test polls for up to 15 instead of
    // asserting at once.
    assertTrue(TestApp.waitUntil(15) { main.goSecureReminder.visibility == View.VISIBLE })
    // The button is looked up inside the reminder view, so only the reminder's own connect button
    // is clicked.
    main.goSecureReminder.findViewById<View>(R.id.connectButton).performClick()
    assertEquals(GoSecureLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
  }

  @Test
  fun onboardingPanelCountsTheFirstFiveClaimsThenCongratulates() {
    // Set before the first sign-in, so the flag is already on when the main screen starts.
    LDClient.FLAGS["ca.dr-bill.android.onboarding-claims-header"] = JsonPrimitive(true)
    val email = TestBackend.registerUser()
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // The first sign-in: the backend asks for onboarding. With no claims the panel offers to add one.
    val main = TestApp.signIn(email)
    val addClaim = main.onboarding.findViewById<Button>(R.id.addClaimButton)
    assertTrue(TestApp.waitUntil(30) { main.onboarding.visibility == View.VISIBLE && addClaim.visibility == View.VISIBLE })
    // While the onboarding panel is up, the stats view is expected to be hidden.
    assertEquals(View.GONE, main.claimStats.visibility)
    addClaim.performClick()
    // Clicking add claim is expected to put an AddMenuFragment on the fragment manager.
    assertTrue(TestApp.waitUntil { main.supportFragmentManager.fragments.any { it is AddMenuFragment } })

    // Two claims synced down: progress 2 of 5 with their total.
    assertTrue(TestApp.waitUntil(60) { SugarRecord.count(Physician::class.java) > 0 && !app.applicationComponent.sync().isSyncing() })
    val token = TestBackend.signIn(email)
    val patient = TestBackend.createPatient(token, "Ann", "Lee", "1970-05-06T00:00:00Z",
      """"gender":"F","insurance_type":"Public","insurance_policy_number":"9123456789"""")
    val today = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()
    // Two claims of 10.00 each, so the panel total checked below is 20.00.
    repeat(2) { TestBackend.createRecord(token, patient, today, "10.00") }
    val again = reopen(app) { SugarRecord.count(Record::class.java) == 2L }
    val progress = again.onboarding.findViewById<TextView>(R.id.progressText)
    // The expected text comes from the same string resource, filled with 2 and 5, so the check
    // follows any change in wording.
    assertTrue(TestApp.waitUntil(30) { progress.visibility == View.VISIBLE && progress.text == app.getString(R.string.onboarding_claims_progress, 2, 5) })
    assertTrue(again.onboarding.findViewById<TextView>(R.id.claimTotal).text.contains("20.00"))
    // Once there are claims, the add button gives way to the progress text.
    assertEquals(View.GONE, again.onboarding.findViewById<View>(R.id.addClaimButton).visibility)

    // The fifth claim completes it: a dialog with the total, the panel gives way to the stats, and it is not asked again.
    repeat(3) { TestBackend.createRecord(token, patient, today, "10.00") }
    val last = reopen(app) { SugarRecord.count(Record::class.java) == 5L }
    // getLatestAlertDialog can be null until a dialog has shown, hence the safe call and the
    // comparison with true.
    assertTrue(TestApp.waitUntil(30) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && last.onboarding.visibility == View.GONE })
    val dialogText = ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.onboarding_complete_total).text
    // The dialog text is passed as the failure message, so a wrong total shows up in the test
    // report.
    assertTrue(dialogText.toString(), dialogText.contains("50.00"))
    assertEquals(View.VISIBLE, last.claimStats.visibility)
    // This polls because the preference may be written after the dialog and the panel change.
    assertTrue(TestApp.waitUntil { !app.applicationComponent.userSettingsPreferences().getNeedsOnboarding() })
  }

  @Test
  fun offlineChangesShowTheSyncBannerFromNormalToWarningToCritical() {
    // Port 0 lets the server take any free port; baseUrl reads back the one it got.
    val server = BackendServer.start(0)
    try {
      val app = RuntimeEnvironment.getApplication() as AndroidApplication
      // Environment.Custom gets the server's URL before being handed over, so the app talks to
      // this server and not the shared TestBackend.
      app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = server.baseUrl() })
      val email = TestBackend.registerUser(base = server.baseUrl())
      val main = TestApp.signInSynced(email) { SugarRecord.count(Physician::class.java) > 0 }
      assertEquals(View.GONE, main.syncStatus.visibility)
      // The finally block stops the server as well, which covers an assertion failing before this
      // line.
      server.stop() // offline from here: changes stay on the device

      // Saves count patients with sync_status 1, their syncStatusUpdatedAt set hoursAgo back. For
      // example, 73 h × 3,600,000 ms = 262,800,000 ms before now.
      fun pending(count: Int, hoursAgo: Long) = repeat(count) {
        SugarRecord.save(Patient(first_name = "P$it", last_name = "Doe", sync_status = 1, syncStatusUpdatedAt = Date(System.currentTimeMillis() - hoursAgo * 3_600_000)))
      }
      // Reopening the main screen makes it read the pending count again. The wait passes only when
      // the banner is on screen and shows the plural text for exactly amount pending uploads.
      fun banner(amount: Int): TextView {
        val text = reopen(app) { true }.syncStatus.findViewById<TextView>(R.id.syncStatusNbPending)
        assertTrue(TestApp.waitUntil(30) { text.isShown && text.text == app.resources.getQuantityString(R.plurals.pending_uploads_amount, amount, amount) })
        return text
      }
      // One fresh pending change: the count shows with no start icon.
      pending(1, 0)
      assertNull(banner(1).compoundDrawables[0])
      // 24 more makes 25 pending, all fresh, and the icon is expected in warning_orange.
      pending(24, 0)
      assertEquals(app.getColor(R.color.warning_orange), tint(banner(25)))
      // One more, 73 hours old, makes 26, and the tint is expected to switch to the delete colour.
      pending(1, 73)
      assertEquals(app.getColor(R.color.delete), tint(banner(26)))
    } finally {
      server.stop()
    }
  }

  /** The user comes back to the main screen, which syncs; waits until [synced] holds and the sync is over. */
  private fun reopen(app: AndroidApplication, synced: () -> Boolean): MainActivity {
    val main = TestApp.start<MainActivity>(Intent(app, MainActivity::class.java))
    assertTrue(TestApp.waitUntil(60) { synced() && !app.applicationComponent.sync().isSyncing() })
    return main
  }

  /** The colour the banner's icon is tinted with (the drawable keeps it in its state; there is no getter). */
  private fun tint(view: TextView): Int? {
    // Index 0 of compoundDrawables is the left drawable. The !! makes the test fail outright if
    // the banner has no icon or the icon has no constant state.
    val state = view.compoundDrawables[0]!!.constantState!!
    // declaredFields lists only the state object's own class, not its superclasses. The first
    // ColorStateList field whose name starts with mTint is taken.
    val field = state.javaClass.declaredFields.first { it.type == ColorStateList::class.java && it.name.startsWith("mTint") }
    // If no tint list was set, the result is null, and the colour assertion then fails.
    return (field.apply { isAccessible = true }.get(state) as ColorStateList?)?.defaultColor
  }
}
