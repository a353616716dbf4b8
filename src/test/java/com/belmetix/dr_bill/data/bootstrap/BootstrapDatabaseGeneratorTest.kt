package com.belmetix.dr_bill.data.bootstrap

import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestModeApplication
import com.belmetix.dr_bill.data.models.Patient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The developer's generator (TEST mode answers its sign-in), started with the app: current data written to drbill_bootstrap.db and shared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BootstrapDatabaseGeneratorTest.GeneratingApplication::class)
class BootstrapDatabaseGeneratorTest {

  /** Started as the README's generator command starts it, with -Ddr_bill.generate_bootstrap_db=true. */
  class GeneratingApplication : TestModeApplication() {
    override fun onCreate() {
      System.setProperty("dr_bill.generate_bootstrap_db", "true")
      try {
        super.onCreate()
      } finally {
        System.clearProperty("dr_bill.generate_bootstrap_db")
      }
    }
  }

  @Test
  fun generatorWritesBootstrapDatabaseAndSharesIt() {
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    // Stored before the sign-in's answer reaches the main thread, where the generator clears user data
    Patient(first_name = "User", last_name = "Specific").save()

    var chooser: Intent? = null
    assertTrue(TestApp.waitUntil(30) { shadowOf(app).nextStartedActivity?.also { chooser = it } != null })
    val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
    assertEquals(app.getString(R.string.file_authority), uri.authority)
    val file = File(app.filesDir, DatabaseBootstrap.BOOTSTRAP_FILE_NAME)
    SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
      db.rawQuery("SELECT COUNT(*) FROM PATIENT", null).use { it.moveToFirst(); assertEquals(0, it.getInt(0)) }
      db.rawQuery("SELECT COUNT(*) FROM NATURE_OF_INJURY", null).use { it.moveToFirst(); assertTrue(it.getInt(0) > 0) }
    }
  }
}
