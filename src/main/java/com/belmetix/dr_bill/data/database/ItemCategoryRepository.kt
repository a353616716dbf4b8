/*
 * Fills the local ItemCategory table from a JSON array and looks categories up by name or id.
 * saveAllFromJson walks the array in order and saves each object as its own write, so a failure
 * part way through leaves the earlier entries stored.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.ItemCategory
import com.orm.SugarRecord
import javax.inject.Inject
import org.json.JSONArray
import rx.Observable
import rx.exceptions.Exceptions

@PerApplication
class ItemCategoryRepository @Inject constructor() {

    companion object {
        private const val OTHER_SERVICES = "Other Services"
    }

    fun deleteAll() {
        SugarRecord.deleteAll(ItemCategory::class.java)
    }

    fun saveAllFromJson(response: JSONArray) {
        for (i in 0 until response.length()) {
            saveFromJson(response, i)
        }
    }

    fun getByName(name: String): ItemCategory? {
        // 'Other Services' in any letter case never matches a row: the query is skipped and null
        // is returned.
        return if (!name.equals(OTHER_SERVICES, true)) {
            SugarRecord.find(ItemCategory::class.java, "name = ?", name).firstOrNull()
        } else {
            null
        }
    }

    private fun saveFromJson(response: JSONArray, i: Int) {
        try {
            SugarRecord.save(
                response.getJSONObject(i).run {
                    // Reuses the row matching the JSON id or starts a new one, then sets name and
                    // takes position from the 'order' key.
                    SugarExtension.findOrInitializeBy(ItemCategory::class.java, "id", getString("id"))
                            .copy(
                                    name = getString("name"),
                                    position = getInt("order")
                            )
                }
            )
        } catch (e: Exception) {
            // Checked exceptions such as JSON errors are wrapped as unchecked, so they stop
            // saveAllFromJson.
            throw Exceptions.propagate(e)
        }
    }

    fun getById(id: Long): Observable<ItemCategory> {
        return Observable.fromCallable { SugarRecord.findById(ItemCategory::class.java, id) }
    }
}
