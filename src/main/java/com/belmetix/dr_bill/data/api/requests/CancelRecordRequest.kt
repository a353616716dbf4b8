/*
 * Gson body holding one nullable note field, serialized as note.
 */
package com.belmetix.dr_bill.data.api.requests

import com.google.gson.annotations.SerializedName

data class CancelRecordRequest(
    @SerializedName("note") val note: String?
)
