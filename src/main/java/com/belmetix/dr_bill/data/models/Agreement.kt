/*
 * Agreement record read from JSON. Gson maps the agreement_type key to type, and version and
 * pdfUrl may be null.
 */
package com.belmetix.dr_bill.data.models

import com.google.gson.annotations.SerializedName

data class Agreement(
        val id: Long,
        val title: String,
        @SerializedName("agreement_type") val type: String,
        val version: String?,
        val url: String,
        val pdfUrl: String?
)
