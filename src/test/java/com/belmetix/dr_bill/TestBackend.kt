package com.belmetix.dr_bill

import com.belmetix.backend.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID

/**
 * The backend stand-in for the whole test run, started once on this machine; drbill.baseUrl points the app at
 * it. The property, being JVM-wide, also marks that it runs (Robolectric loads this class anew per sandbox).
 */
object TestBackend {
  val baseUrl: String = System.getProperty("drbill.baseUrl")
    ?: "http://localhost:${BackendServer.start(0).port()}/".also { System.setProperty("drbill.baseUrl", it) }

  /** Registers a new user on the stand-in, as the sign-up wizard would, and returns the e-mail. */
  fun registerUser(password: String = PASSWORD, province: String = "BC"): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"$password","password_confirmation":"$password","profiles_attributes":[{"province":"$province"}]}}"""
    val request = Request.Builder().url(baseUrl + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "sign-up refused: ${it.code} ${it.body?.string()}" } }
    return email
  }

  const val PASSWORD = "Secret123"
}
