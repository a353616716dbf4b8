/*
 * Fetches BC facilities for a since value and page, and saves a whole response in one call through
 * BcFacilityRepository.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.BcFacilityRepository
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class BcFacilitySyncController @Inject constructor(
        private val apiService: ApiService,
        private val gson: Gson,
        private val repository: BcFacilityRepository
) : SyncController() {
    override val entity: Class<BcFacility> get() = BcFacility::class.java
    override fun get(since: String, page: Int) = apiService.getBcFacilities(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // Re-serializes the array to text so both entry points share the string overload below;
        // subState is ignored.
        handle(response.toString())
    }

    /**
     * Lets a raw JSON array string be stored without a JSONArray or sync state. The anonymous
     * TypeToken keeps List<BcFacility> generic information for Gson.
     */
    fun handle(json: String) {
        repository.save(gson.fromJson<List<BcFacility>>(json, object : TypeToken<List<BcFacility>>() { }.type))
    }
}
