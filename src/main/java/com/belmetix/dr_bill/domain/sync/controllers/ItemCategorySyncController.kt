/*
 * Refreshes item categories by replacing them wholesale: each handled page first clears the local
 * table and then stores the page's JSON through the repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.ItemCategoryRepository
import com.belmetix.dr_bill.data.models.ItemCategory
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import javax.inject.Inject
import org.json.JSONArray

class ItemCategorySyncController @Inject constructor(
    private val apiService: ApiService,
    private val repository: ItemCategoryRepository
): SyncController() {

    override val entity get() = ItemCategory::class.java

    /**
     * The since marker is not used here; only the page number is sent.
     */
    override fun get(since: String, page: Int) = apiService.getItemCategories(page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // Deletion runs on every call to handle, so afterwards the table holds only the categories
        // from the most recently handled response.
        repository.deleteAll()
        repository.saveAllFromJson(response)
    }
}
