/*
 * Turns one API JSON object into an AbBillingItem. Gson first fills the fields it can, then a copy
 * overrides the amount, diagnoses and both dates with values read by hand from the same JSON, and
 * the result goes through copyWithSearchField.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.google.gson.Gson
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.getStringOrNull
import com.belmetix.dr_bill.data.models.AbBillingItem
import org.json.JSONObject
import java.util.Date
import javax.inject.Inject

class AbBillingItemMapper @Inject constructor(
    private val gson: Gson,
    private val dateTimeManager: DateTimeManager
) {

    fun toModel(json: JSONObject): AbBillingItem {
        // getDouble and getJSONArray throw JSONException when their key is absent, so
        // billing_amount and diagnoses are required. The amount is stored as whole hundredths:
        // 19.99 times 100 is 1998.999… in floating point and rounds to 1999. The diagnoses array
        // is joined into one comma-separated string.
        return gson.fromJson(json.toString(), AbBillingItem::class.java).copy(
            amount = Math.round(json.getDouble(KEY_AMOUNT) * 100).toInt(),
            diagnoses = json.getJSONArray(KEY_DIAGNOSES).join(","),
            effectiveDate = getAndParseDate(json, KEY_EFFECTIVE_DATE),
            expirationDate = getAndParseDate(json, KEY_EXPIRATION_DATE)
        ).copyWithSearchField()
    }

    companion object {
        private const val KEY_AMOUNT = "billing_amount"
        private const val KEY_DIAGNOSES = "diagnoses"
        private const val KEY_EFFECTIVE_DATE = "effective_at"
        private const val KEY_EXPIRATION_DATE = "ends_at"
    }

    /**
     * A missing key reaches parseApiDateTime as a null string, and the Date? return lets either
     * date stay null.
     */
    private fun getAndParseDate(json: JSONObject, key: String): Date? {
        return dateTimeManager.parseApiDateTime(json.getStringOrNull(key))
    }
}
