/*
 * User settings mapped to and from JSON by Gson, with each JSON key set by SerializedName.
 */
package com.belmetix.dr_bill.data.models

import com.google.gson.annotations.SerializedName

data class UserSettings(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("speciality")
    val speciality: String? = null,
    @SerializedName("default_province")
    val defaultProvince: String? = "BC",
    @SerializedName("subscription")
    val subscription: Subscription? = null
) {
    /**
     * Never null: it falls back to "BC" whenever defaultProvince is null, even though that field
     * already defaults to "BC".
     */
    val activeProvince: String get() = defaultProvince ?: "BC"
}
