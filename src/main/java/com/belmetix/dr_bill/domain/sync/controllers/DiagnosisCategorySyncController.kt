/*
 * Fetches diagnosis categories by page and replaces the stored categories with each response
 * array.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository
import com.belmetix.dr_bill.data.models.DiagnosisCategory
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class DiagnosisCategorySyncController @Inject constructor(
        private val apiService: ApiService,
        private val repository: DiagnosisCategoryRepository
) : SyncController() {
    override val entity: Class<DiagnosisCategory> get() = DiagnosisCategory::class.java
    /**
     * The since argument is dropped; only page reaches the API.
     */
    override fun get(since: String, page: Int) = apiService.getDiagnosisCategories(page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // Every call clears all stored categories before saving the array it received, so the
        // table ends up holding only the most recently handled response.
        repository.deleteAll()
        repository.saveAllFromJson(response)
    }
}
