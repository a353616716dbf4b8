/*
 * Wraps a GoSecure email and password in a nested "credentials" object so Gson writes them as one
 * JSON object.
 */
package com.belmetix.dr_bill.data.api.requests

import com.google.gson.annotations.SerializedName

data class SubmitGoSecureCredentialRequest(
    @SerializedName("credentials")
    val credentials: GoSecureCredentials
) {
    data class GoSecureCredentials(
        @SerializedName("username")
        val email: String,
        @SerializedName("password")
        val password: String
    )
}
