/*
 * Maps a paged Result whose body is a JSON array into a list through the given mapper. A failed or
 * bodiless response gives an empty list, but a malformed body throws from JSONArray.
 */
package com.belmetix.dr_bill.data.api

import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.adapter.rxjava.Result

fun <T> Result<ResponseBody>.toEntity(mapper: (JSONObject) -> T): List<T> {
    if (response()?.isSuccessful != true) return listOf()
    val responseBody = response()?.body() ?: return listOf()

    val body = JSONArray(responseBody.string())
    return (0 until body.length()).map {
        val jsonObject = body.getJSONObject(it)
        mapper.invoke(jsonObject)
    }
}
