/*
 * Registers a physician directly through the backend's users endpoint with profiles in SK and BC,
 * signs in, and waits for an AlertDialog on the main screen whose title is the
 * unsupported-province title.
 */
package com.belmetix.dr_bill.ui.main

import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.TestApp
import com.belmetix.dr_bill.TestBackend
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UnsupportedProvinceTest {

  /** A physician whose default profile is in Saskatchewan (held by the backend, not supported by the app) is told so. */
  @Test
  fun defaultProfileInAnUnsupportedProvinceShowsTheDialogOnTheMainScreen() {
    val main = TestApp.signIn(register("SK", "BC"))
    val title = main.getString(R.string.main_unsupported_province_title)
    assertTrue(TestApp.waitUntil(30) {
      ShadowDialog.getShownDialogs().any { it is android.app.AlertDialog && shadowOf(it as android.app.AlertDialog).title == title }
    })
  }

  /**
   * Posts a sign-up JSON with one profile per given province, in the given order, and returns the
   * new email. Each call builds a fresh address from the first eight characters of a random UUID,
   * so repeated runs do not collide on the email.
   */
  private fun register(vararg provinces: String): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val profiles = provinces.joinToString(",") { """{"province":"$it"}""" }
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"${TestBackend.PASSWORD}","password_confirmation":"${TestBackend.PASSWORD}","profiles_attributes":[$profiles]}}"""
    val request = Request.Builder().url(TestBackend.baseUrl + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    // use closes the response, and any non-success code fails the test with that code in the
    // message.
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "sign-up refused: ${it.code}" } }
    return email
  }
}
