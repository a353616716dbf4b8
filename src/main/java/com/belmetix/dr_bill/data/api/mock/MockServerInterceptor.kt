/*
 * Answers every request locally and never calls chain.proceed, so no request reaches the network.
 * intercept picks a MockResponse, from getSyncResponse when the shared SYNC_MODE flag is set and
 * from getResponse otherwise, and wraps it in an OkHttp response with a JSON body. Both paths load
 * fixture bodies from JsonFileLoader by resource name. getResponse matches the encoded path and
 * the HTTP method, while getSyncResponse matches the full URL including its query. SYNC_MODE lives
 * in the companion object, so it must be set before a request is made.
 */
package com.belmetix.dr_bill.data.api.mock

import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import javax.inject.Inject

@PerApplication
class MockServerInterceptor @Inject constructor(
  private val responseLoader: JsonFileLoader,
  private val userSettingsPreferences: UserSettingsPreferences
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()

    val mockResponse = if (SYNC_MODE) getSyncResponse(request) else getResponse(request)

    return Response.Builder()
        .request(request)
        .code(mockResponse.code)
        .protocol(Protocol.HTTP_2)
        .message("")
        .body(mockResponse.body.toResponseBody("application/json".toMediaType()))
        .build()
  }

  /**
   * Branches are tested top to bottom and the first match wins. Each pattern starts with .* and
   * allows an optional trailing slash, so any path prefix matches.
   */
  private fun getResponse(request: Request): MockResponse {
    val method = request.method
    val path = request.url.encodedPath

    return when {
      path.matches(".*/users/sign_in/?".toRegex()) ->
        if (!(request.body as FormBody).value(0).contains("invalid")) {
          MockResponse(responseLoader.loadResponse("login"))
        } else {
          MockResponse(401, "{}")
        }
      // The PROVINCE placeholder in the fixture is replaced by the stored active province, or by
      // BC when no settings are saved.
      path.matches(".*/settings/defaults/?".toRegex()) -> MockResponse(
          responseLoader.loadResponse("user_settings").replace(
              "PROVINCE",
              userSettingsPreferences.getSettings()?.activeProvince ?: "BC"
          )
      )
      path.matches(".*/profiles/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("profiles"))
      path.matches(".*/specialities/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("specialities"))
      path.matches(".*/help_content/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("help_content"))
      path.matches(".*/agreements/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("agreements"))
      method == "POST" && path.matches(".*/patients/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("patient"))
      method == "PUT" && path.matches(".*/group_invitations/\\d+/?".toRegex()) ->
        MockResponse(responseLoader.loadResponse("group"))
      // GET requests to these listing endpoints get an empty array. Anything unmatched, including
      // other methods on these paths, falls through to an empty object.
      method == "GET" &&
          path.matches(
              (".*/(patients|billing_records|billing_items|item_categories" +
                  "|diagnosis_categories|diagnoses|groups|group_invitations" +
                  "|settings/rules|favorites|physicians|facilities" +
                  "|fee_modifiers|fee_modifier_descriptions)/?").toRegex()
          ) -> MockResponse("[]")
      else -> MockResponse("{}")
    }
  }

  private fun getSyncResponse(request: Request): MockResponse {
    val syncRequestMap = mapOf(
        Pair("settings/defaults", "settings"),
        Pair("profiles", "profiles"),
        Pair("settings/rules", "rules"),
        Pair("item_categories", "item_categories"),
        Pair("bc/billing_items", "bc_billing_items"),
        Pair("on/billing_items", "on_billing_items"),
        Pair("ab/billing_items", "ab_billing_items"),
        Pair("diagnosis_categories", "diagnosis_categories"),
        Pair("diagnoses", "diagnoses"),
        Pair("groups", "groups"),
        Pair("patients", "patients"),
        Pair("billing_records", "records"),
        Pair("group_invitations", "group_invitations"),
        Pair("physicians\\?.*province=BC", "bc_physicians"),
        Pair("physicians\\?.*province=ON", "on_physicians"),
        Pair("physicians\\?.*province=AB", "ab_physicians"),
        Pair("favorites", "favorites"),
        Pair("bc/facilities", "bc_facilities"),
        Pair("ab/facilities", "ab_facilities"),
        Pair("on/facilities", "on_facilities"),
        Pair("ab/fee_modifiers", "ab_fee_modifiers"),
        Pair("ab/fee_modifier_descriptions", "ab_fee_modifier_descriptions")
    )

    val urlRequest = request.url.toString()

    for ((key, value) in syncRequestMap) {
      if (urlRequest.matches(".*/$key.*".toRegex())) {
        return MockResponse(responseLoader.loadResponse("sync/$value"))
      }
    }

    // A URL with no mapping fails the call outright instead of getting a default body.
    throw RuntimeException("Sync API call not mocked: $urlRequest")
  }

  /**
   * Holds a status code and a raw JSON body. The one-argument constructor sets the code to 200.
   */
  data class MockResponse(val code: Int, val body: String) {
    constructor(body: String) : this(200, body)
  }

  companion object {
    var SYNC_MODE = false
  }
}
