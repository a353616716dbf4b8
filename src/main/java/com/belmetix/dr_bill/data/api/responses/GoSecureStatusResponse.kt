/*
 * Reads three GoSecure setup flags from snake_case JSON keys; each flag defaults to true when
 * built in Kotlin without arguments.
 */
package com.belmetix.dr_bill.data.api.responses

import com.google.gson.annotations.SerializedName

data class GoSecureStatusResponse (
    @SerializedName("payment_account_setup_completed")
    val accountCompleted: Boolean = true,

    @SerializedName("designee_dr_bill_setup")
    val drBillSetUp: Boolean? = true,

    @SerializedName("designee_self_setup")
    val selfSetUp: Boolean? = true
)
