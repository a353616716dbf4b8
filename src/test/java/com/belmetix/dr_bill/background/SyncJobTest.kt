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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/** Full sync as Android runs it: the sync framework binds SyncService through the manifest and starts its adapter. */
@RunWith(RobolectricTestRunner::class)
class SyncJobTest {

  private val app get() = RuntimeEnvironment.getApplication() as AndroidApplication
  private val server = BackendServer.start(0).pageSize(2)
  private val base = server.baseUrl()

  @After fun stopServer() = server.stop()

  @Test
  fun fullSyncUploadsLocalChangesAndPagesDownOnlyWhatChanged() {
    val email = register()
    val token = signInHttp(email)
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
    runSyncAdapter()

    assertTrue(TestApp.waitUntil(30) { "Later" in names() && "Local" in serverNames(token) && !app.applicationComponent.sync().isSyncing() })
    assertFalse("an unchanged patient is not fetched again", "Server0" in names())
  }

  @Test
  fun unauthorisedSyncStopsAndAsksToSignInAgain() {
    val email = register()
    useBackend()
    val main = TestApp.signIn(email)
    assertTrue(TestApp.waitUntil(30) { SugarRecord.count<BcBillingItem>(BcBillingItem::class.java) > 0 && !app.applicationComponent.sync().isSyncing() })
    val other = signInHttp(email)
    // The app's session ends on the server
    http(Request.Builder().url(base + "users/sign_out").delete(), authTokenOf())
    createPatient(other, "Unseen")

    runSyncAdapter()
    assertTrue(TestApp.waitUntil(20) { shadowOf(app).peekNextStartedActivity()?.component?.className == ReAuthenticationActivity::class.java.name })
    assertTrue(TestApp.waitUntil(20) { !app.applicationComponent.sync().isSyncing() })
    assertFalse("Unseen" in names())
    main.finish()
  }

  // The sync framework: finds the manifest's sync adapter service for the app's authority, binds it and starts a sync
  private fun runSyncAdapter() {
    val authority = app.getString(R.string.authority)
    Robolectric.setupContentProvider(SyncStubProvider::class.java, authority)
    val services = app.packageManager.queryIntentServices(Intent("android.content.SyncAdapter").setPackage(app.packageName), PackageManager.GET_META_DATA)
    val info = services.map { it.serviceInfo }.single { serviceAuthority(it.metaData.getInt("android.content.SyncAdapter")) == authority }
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.buildService(Class.forName(info.name) as Class<Service>, Intent("android.content.SyncAdapter")).create().get()
    val binder = service.onBind(Intent("android.content.SyncAdapter"))!!
    val account = Account("DrBill", app.getString(R.string.account_type))
    // The adapter only takes a start from the system's sync manager
    org.robolectric.shadows.ShadowBinder.setCallingUid(android.os.Process.SYSTEM_UID)
    binder.javaClass.getMethod("startSync", Class.forName("android.content.ISyncContext"), String::class.java, Account::class.java, Bundle::class.java)
      .apply { isAccessible = true }.invoke(binder, null, authority, account, Bundle())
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

  private fun names() = SugarRecord.find(Patient::class.java, "").map { it.first_name }

  private fun authTokenOf(): String =
    (app.applicationComponent.authenticationManager().status as AuthenticationManager.Status.Authenticated).token

  private fun useBackend() = app.modifyAppEnvironment(Environment.Custom.apply { baseUrl = base })

  private fun register(): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    http(Request.Builder().url(base + "users").post(("""{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"${TestBackend.PASSWORD}","password_confirmation":"${TestBackend.PASSWORD}","profiles_attributes":[{"province":"BC"}]}}""").json()))
    return email
  }

  private fun signInHttp(email: String): String = JSONObject(http(Request.Builder().url(base + "users/sign_in")
    .post(okhttp3.FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()))).getString("auth_token")

  private fun createPatient(token: String, first: String) {
    http(Request.Builder().url(base + "patients").post("""{"patient":{"guid":"${UUID.randomUUID()}","first_name":"$first","last_name":"Doe"}}""".json()), token)
  }

  private fun serverNames(token: String): List<String> {
    return (1..10).flatMap { page ->
      JSONArray(http(Request.Builder().url(base + "patients").header("x-page", "$page").get(), token))
        .let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("first_name") } }
    }
  }

  private fun String.json() = toRequestBody("application/json".toMediaType())

  private fun http(request: Request.Builder, token: String? = null): String {
    request.header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
    token?.let { request.header("X-Auth-Token", it) }
    OkHttpClient().newCall(request.build()).execute().use {
      check(it.isSuccessful) { "${it.code} ${it.body?.string()}" }
      return it.body?.string().orEmpty()
    }
  }
}
