package com.belmetix.dr_bill.background

import android.accounts.Account
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import com.belmetix.backend.BackendServer
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.belmetix.dr_bill.data.models.Environment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
  private val server = BackendServer.start(0)
  private val base = server.baseUrl()

  @After fun stopServer() = server.stop()

  @Test
  fun oldLogIsUploadedZippedWithTheEmail() {
    val email = register()
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })
    TestApp.signIn(email)
    val marker = "log-line-${UUID.randomUUID()}"
    Timber.i(marker)

    // A log begun just now waits
    runLoggingAdapter()
    TestApp.waitUntil(3) { false }
    assertEquals(0, logs().size)

    // A day later it goes up
    val dayAgo = Date(System.currentTimeMillis() - 25 * 3_600_000L)
    app.applicationComponent.loggingPreferences().apply { creationDate = dayAgo; latestUpload = dayAgo }
    runLoggingAdapter()
    assertTrue(TestApp.waitUntil(20) { logs().isNotEmpty() })
    val log = logs().single()
    assertEquals(email, field(log, "email"))
    ZipFile(File(field(log, "file") as String)).use { zip ->
      val text = zip.getInputStream(zip.entries().nextElement()).reader().readText()
      assertTrue(text.contains(marker))
    }
  }

  @Test
  fun logoutUploadsEvenAFreshLog() {
    val email = register()
    app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })
    val main = TestApp.signIn(email)
    val marker = "log-line-${UUID.randomUUID()}"
    Timber.i(marker)

    shadowOf(main).clickMenuItem(R.id.main_account)
    val account: AccountActivity = TestApp.next(main)
    account.logout.performClick()
    assertTrue(TestApp.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
    ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

    assertTrue(TestApp.waitUntil(30) { account.isFinishing })
    val log = logs().single()
    assertEquals(email, field(log, "email"))
    ZipFile(File(field(log, "file") as String)).use { zip ->
      assertTrue(zip.getInputStream(zip.entries().nextElement()).reader().readText().contains(marker))
    }
  }

  private fun logs(): List<Any> = field(field(server, "store")!!, "logs") as List<Any>

  private fun field(owner: Any, name: String): Any? =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

  // The sync framework: the manifest's sync adapter service for the logging authority, bound and started
  private fun runLoggingAdapter() {
    val authority = "com.belmetix.dr_bill.logging"
    Robolectric.setupContentProvider(SyncStubProvider::class.java, authority)
    val services = app.packageManager.queryIntentServices(Intent("android.content.SyncAdapter").setPackage(app.packageName), PackageManager.GET_META_DATA)
    val info = services.map { it.serviceInfo }.single { serviceAuthority(it.metaData.getInt("android.content.SyncAdapter")) == authority }
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, Intent("android.content.SyncAdapter")).create().get()
    val binder = service.onBind(Intent("android.content.SyncAdapter"))!!
    // The adapter only takes a start from the system's sync manager
    org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID)
    binder.javaClass.getMethod("startSync", Class.forName("android.content.ISyncContext"), String::class.java, Account::class.java, Bundle::class.java)
      .apply { isAccessible = true }.invoke(binder, null, authority, Account("DrBill", app.getString(R.string.account_type)), Bundle())
  }

  private fun serviceAuthority(xml: Int): String? {
    val parser = app.resources.getXml(xml)
    while (parser.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
      if (parser.eventType == org.xmlpull.v1.XmlPullParser.START_TAG && parser.name == "sync-adapter") {
        val res = parser.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "contentAuthority", 0)
        return if (res != 0) app.getString(res) else parser.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority")
      }
    }
    return null
  }

  private fun register(): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"${TestBackend.PASSWORD}","password_confirmation":"${TestBackend.PASSWORD}","profiles_attributes":[{"province":"BC"}]}}"""
    val request = Request.Builder().url(base + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) }
    return email
  }
}
