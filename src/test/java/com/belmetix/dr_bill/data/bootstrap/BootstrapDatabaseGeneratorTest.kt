/*
 * Boots the app with GeneratingApplication, which starts a BackendServer on a temporary copy of
 * the bootstrap account file and points the Production environment at it. It also sets the
 * generator property, but only while the app starts. The test then waits for the chooser the
 * generator opens and checks that the shared stream goes through the app's file provider. Last, it
 * opens drbill_bootstrap.db, compares its billing item codes with the server's seed, and checks
 * that no patient or physician rows were kept.
 */
package com.belmetix.dr_bill.data.bootstrap

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.HostApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The developer's generator, started with the app against a stand-in holding its account: current base data written to drbill_bootstrap.db and shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BootstrapDatabaseGeneratorTest.GeneratingApplication::class)
class BootstrapDatabaseGeneratorTest {

  /**
   * Started as the README's generator command starts it, with -Ddr_bill.generate_bootstrap_db=true and the app
   * pointed at a stand-in holding a copy of stubs/server/bootstrap-account.json.
   */
  class GeneratingApplication : HostApplication() {
    override fun onCreate() {
      // The server works on a temporary copy, so anything it writes leaves the checked-in stubs
      // file as it was.
      val account = File.createTempFile("bootstrap-account", ".json")
      File("stubs/server/bootstrap-account.json").copyTo(account, true)
      Environment.Production.baseUrl = "http://localhost:${BackendServer.start(0, account.toPath()).port()}/"
      System.setProperty("dr_bill.generate_bootstrap_db", "true")
      // The property and Production URL hold only during super.onCreate, and finally restores them
      // even if start-up throws, so later tests in the same JVM use the default backend.
      try {
        super.onCreate()
      } finally {
        System.clearProperty("dr_bill.generate_bootstrap_db")
        Environment.Production.baseUrl = TestBackend.baseUrl
      }
    }
  }

  @Test
  fun generatorWritesBootstrapDatabaseAndSharesIt() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // Stored before the sign-in's answer reaches the main thread, where the generator clears user data
    Patient(first_name = "User", last_name = "Specific").save()
    Physician(first_name = "Referring", last_name = "Doctor", province = "BC").save()

    var chooser: Intent? = null
    // Waits up to 60 seconds, and since nextStartedActivity consumes the intent, the intent is
    // kept in chooser.
    assertTrue(TestApp.waitUntil(60) { shadowOf(app).nextStartedActivity?.also { chooser = it } != null })
    // The chooser wraps the real send intent in EXTRA_INTENT, and that intent's EXTRA_STREAM holds
    // the shared file's URI.
    val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals(app.getString(R.string.file_authority), uri.authority)
    val seed = JsonParser.parseString(BackendServer::class.java.getResource("/seed.json")!!.readText()).asJsonObject
    val file = File(app.filesDir, DatabaseBootstrap.BOOTSTRAP_FILE_NAME)
    SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
      fun column(sql: String) = db.rawQuery(sql, null).use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
      // Both sides are sorted by code, so the order of the seed file does not matter.
      assertEquals(seed["bc_billing_items"].asJsonArray.map { it.asJsonObject["code"].asString }.sorted(), column("SELECT CODE FROM BILLING_ITEM ORDER BY CODE"))
      // The patient and physician saved at the start must be gone, and COUNT(*) comes back as the
      // string "0".
      assertEquals(listOf("0"), column("SELECT COUNT(*) FROM PATIENT"))
      assertEquals(listOf("0"), column("SELECT COUNT(*) FROM PHYSICIAN"))
    }
  }
}
