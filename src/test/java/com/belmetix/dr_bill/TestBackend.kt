package com.belmetix.dr_bill

import com.belmetix.backend.BackendServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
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

  /** Registers a new user on the stand-in (or the one at [base]), as the sign-up wizard would, and returns the e-mail. */
  fun registerUser(password: String = PASSWORD, province: String = "BC", base: String = baseUrl): String =
    registerUserWith("""[{"province":"$province"}]""", password, base)

  /** Registers a new user with the JSON array [profiles] (e.g. several provinces, a speciality_id) and returns the e-mail. */
  fun registerUserWith(profiles: String, password: String = PASSWORD, base: String = baseUrl): String {
    val email = "dr.${UUID.randomUUID().toString().take(8)}@clinic.ca"
    val body = """{"user":{"first_name":"Jane","last_name":"Doe","email":"$email","phone_number":"6045551234",
      "password":"$password","password_confirmation":"$password","profiles_attributes":$profiles}}"""
    val request = Request.Builder().url(base + "users").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .post(body.toRequestBody("application/json".toMediaType())).build()
    OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "sign-up refused: ${it.code} ${it.body?.string()}" } }
    return email
  }

  /** Signs [email] in over HTTP (on the stand-in at [base]), as the app's login does, and returns the auth token for [call]. */
  fun signIn(email: String, password: String = PASSWORD, base: String = baseUrl): String {
    val body = FormBody.Builder().add("email", email).add("password", password).build()
    val request = Request.Builder().url(base + "users/sign_in").header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN).post(body).build()
    return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["auth_token"].asString }
  }

  /** Sends [method] [path] (with the JSON [json]) as the user of [token] and returns the answer's body; any answer but 2xx fails. */
  fun call(token: String, method: String, path: String, json: String? = null): String =
    OkHttpClient().newCall(request(token, method, path, json)).execute()
      .use { check(it.isSuccessful) { "$method $path: ${it.code} ${it.body?.string()}" }; it.body!!.string() }

  /** The status code the stand-in answers [method] [path] with, sent as the user of [token] (whatever it is). */
  fun status(token: String, method: String, path: String): Int =
    OkHttpClient().newCall(request(token, method, path, null)).execute().use { it.code }

  private fun request(token: String, method: String, path: String, json: String?) =
    Request.Builder().url(baseUrl + path).header("X-App-Token", BuildConfig.RELEASE_APP_TOKEN)
      .header("X-Auth-Token", token).method(method, json?.toRequestBody("application/json".toMediaType())).build()

  /** The objects of the JSON array the stand-in answers to GET [path], e.g. "groups", "billing_records?status=ALL". */
  fun list(token: String, path: String): List<JsonObject> = JsonParser.parseString(call(token, "GET", path)).asJsonArray.map { it.asJsonObject }

  /** Every patient of [token]'s user on the stand-in. */
  fun patients(token: String): List<JsonObject> = list(token, "patients?since=1970-01-01T00:00:00Z")

  /** The patient [guid] of [token]'s user on the stand-in, or null while it has none. */
  fun patient(token: String, guid: String): JsonObject? = patients(token).singleOrNull { it["guid"].asString == guid }

  /**
   * Creates the patient [first] [last], born [born] (a date or an instant), for [token]'s user over HTTP, with the JSON
   * [fields] besides (by default a woman with a random public BC health number), and returns its guid.
   */
  fun createPatient(token: String, first: String, last: String, born: String,
    fields: String = """"gender":"F","insurance_type":"Public","insurance_policy_number":"9${(100000000..999999999).random()}"""",
    guid: String = UUID.randomUUID().toString()): String {
    val more = if (fields.isEmpty()) "" else ",$fields"
    call(token, "POST", "patients", """{"patient":{"guid":"$guid","first_name":"$first","last_name":"$last","date_of_birth":"$born"$more}}""")
    return guid
  }

  /** Creates a BC claim of billing item [item] for [patientGuid] on [date] (an instant), of the [custom] amount if given; returns its guid. */
  fun createRecord(token: String, patientGuid: String, date: String, custom: String? = null, item: Int = 1): String {
    val guid = UUID.randomUUID().toString()
    call(token, "POST", "billing_records", """{"billing_record":{"guid":"$guid","kind":"BcBillingRecord","bc_billing_item_id":$item,
      "patient_guid":"$patientGuid","date_of_service":"$date","service_location":"A"${custom?.let { ",\"custom_amount_billed\":\"$it\"" } ?: ""}}}""")
    return guid
  }

  /** Creates the group [name] for [token]'s user over HTTP and returns its id. */
  fun createGroup(token: String, name: String): Long =
    JsonParser.parseString(call(token, "POST", "groups", """{"group":{"name":"$name"}}""")).asJsonObject["id"].asLong

  const val PASSWORD = "Secret123"
}
