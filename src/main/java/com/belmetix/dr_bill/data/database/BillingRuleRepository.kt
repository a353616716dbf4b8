/*
 * Parses billing rules from a JSON array and stores them with Sugar, then looks them up by
 * province and billing item ids or by id. Every element is parsed before anything is written, so a
 * malformed element throws and nothing from that array is saved.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.data.models.BillingRule
import com.orm.SugarRecord
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rx.Observable
import rx.exceptions.Exceptions

class BillingRuleRepository @Inject constructor(){

  fun saveAllFromJson(response: JSONArray) {
    try {
      val billingRules = (0 until response.length()).map { buildFromJson(response.getJSONObject(it)) }
      SugarRecord.saveInTx(billingRules)
    }
    catch(e: JSONException) {
      // JSONException is a checked exception, so it is rethrown wrapped as an unchecked one.
      throw Exceptions.propagate(e)
    }
  }

  fun listByBillingItems(province: String, billingItemIds: String) : List<BillingRule> {
    val idsQueryString = SqlHelper.idsStringToQuery(billingItemIds)
    // The province is a bound parameter, but the id list is inserted into the SQL text.
    return SugarRecord.find(BillingRule::class.java, "provinceCode = ? AND billingItem IN ($idsQueryString)", province)
  }

  fun getById(id: Long) : Observable<BillingRule> {
    // The lookup runs only when the Observable is subscribed.
    return Observable.fromCallable { SugarRecord.findById(BillingRule::class.java, id) }
  }

  @Throws(JSONException::class)
  private fun buildFromJson(jsonObject: JSONObject): BillingRule {
    // count defaults to 0 and message to an empty string; any other missing key throws.
    // matching_item_ids [3, 7] is stored as "3,7".
    return BillingRule(jsonObject.getLong("id"),
                       jsonObject.getString("type"),
                       jsonObject.getString("scope"),
                       jsonObject.getString("time"),
                       jsonObject.optInt("count", 0),
                       jsonObject.optString("message", ""),
                       jsonObject.getLong("applies_to"),
                       jsonObject.getJSONArray("matching_item_ids").join(","),
                       jsonObject.getString("province_code"))
  }

}
