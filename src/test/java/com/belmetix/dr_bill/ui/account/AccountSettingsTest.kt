package com.belmetix.dr_bill.ui.account

import android.view.View
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import com.google.gson.JsonParser
import kotlinx.android.synthetic.main.activity_account.*
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

  @Test
  fun accountShowsEmailAndVersionAndSwitchingProvinceIsSavedAndUploaded() {
    val email = registerInAllProvinces()
    val main = TestApp.signIn(email)
    shadowOf(main).clickMenuItem(R.id.main_account)
    val account: AccountActivity = TestApp.next(main)
    assertTrue(TestApp.waitUntil { account.accountEmail.text == email })
    assertTrue(account.appVersionName.text.startsWith("3.9.2"))
    // The profiles arrive with the first sync.
    assertTrue(TestApp.waitUntil(60) { account.provinceGroup.childCount == 3 && account.provinceGroup.checkedButtonId == R.id.provinceBC })
    // The first sync is over before the user switches province.
    val app = RuntimeEnvironment.getApplication() as AndroidApplication
    assertTrue(TestApp.waitUntil(60) { !app.applicationComponent.sync().isSyncing() })
    assertEquals(View.VISIBLE, account.provinceSection.visibility)
    assertEquals(View.GONE, account.provincialSetting.visibility)

    val token = httpSignIn(email)
    for ((button, province) in listOf(R.id.provinceON to "ON", R.id.provinceAB to "AB", R.id.provinceBC to "BC")) {
      account.findViewById<View>(button).performClick()
      assertTrue(province, TestApp.waitUntil(15) { defaultProvince(token) == province })
      assertEquals(if (province == "ON") View.VISIBLE else View.GONE, account.provincialSetting.visibility)
      if (province == "ON") {
        account.onSettingsButton.performClick()
        assertEquals(OnSettingsActivity::class.java.name, shadowOf(account).nextStartedActivity.component!!.className)
      }
    }
    // Saved on the device: the screen opened again shows the last choice.
    val again: AccountActivity = TestApp.start(AccountActivity.Factory.getIntent(main))
    assertTrue(TestApp.waitUntil { again.provinceGroup.checkedButtonId == R.id.provinceBC })
  }

  private fun registerInAllProvinces(): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"${TestBackend.PASSWORD}","password_confirmation":"${TestBackend.PASSWORD}",
      "profiles_attributes":[{"province":"BC"},{"province":"ON"},{"province":"AB"}]}}"""
    val request = Request.Builder().url(TestBackend.baseUrl + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "sign-up refused: ${it.code}" } }
    return email
  }

  private fun defaultProvince(token: String): String? {
    val request = Request.Builder().url(TestBackend.baseUrl + "settings/defaults").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["default_province"]?.takeIf { p -> !p.isJsonNull }?.asString }
  }

  private fun httpSignIn(email: String): String {
    val body = okhttp3.FormBody.Builder().add("email", email).add("password", TestBackend.PASSWORD).build()
    val request = Request.Builder().url(TestBackend.baseUrl + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).post(body).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }
}
