/*
 * Builds an OnBillingItem from API JSON. Gson fills the fields, then the fee becomes hundredths,
 * the category is looked up by name, and buildSearchField is called after both are set.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.google.gson.Gson
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.ItemCategoryRepository
import com.belmetix.dr_bill.data.models.OnBillingItem
import javax.inject.Inject
import org.json.JSONObject

@Open
open class OnBillingItemMapper @Inject constructor(
    private val gson: Gson,
    private val itemCategoryRepository: ItemCategoryRepository
) {

    open fun toModel(json: JSONObject): OnBillingItem {
        return gson.fromJson(json.toString(), OnBillingItem::class.java).apply {
            // fee and item_category are required here, because getDouble and getString throw
            // JSONException when they are missing, unlike the nullable category lookup in
            // DiagnosisMapper.
            amount = Math.round(json.getDouble(KEY_AMOUNT) * 100).toInt()
            category = itemCategoryRepository.getByName(json.getString(KEY_ITEM_CATEGORY))
            buildSearchField()
        }
    }

    companion object {
        private const val KEY_AMOUNT = "fee"
        private const val KEY_ITEM_CATEGORY = "item_category"
    }
}
