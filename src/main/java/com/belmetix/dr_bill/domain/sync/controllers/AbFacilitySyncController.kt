/*
 * Fetches Alberta facilities for a since value and page, turns each JSON object into an AbFacility
 * with Gson and saves it through AbFacilityRepository.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.belmetix.dr_bill.common.joinToString
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.AbFacilityRepository
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class AbFacilitySyncController @Inject constructor(
        private val apiService: ApiService,
        private val gson: Gson,
        private val repository: AbFacilityRepository
) : SyncController() {
    override val entity: Class<AbFacility> get() = AbFacility::class.java
    override fun get(since: String, page: Int) = apiService.getAlbertaFacilities(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        iterateInTransaction(response, subState) {
            // Gson fills the plain fields, then copy overrides knownFunctionalCentresRaw with the
            // known_functional_centres array flattened by the project's joinToString extension.
            // getJSONArray throws a JSONException when that key is missing or not an array, so
            // such an object fails in this block.
            val facility = gson.fromJson(it.toString(), AbFacility::class.java)
                    .copy(knownFunctionalCentresRaw = it.getJSONArray("known_functional_centres").joinToString())
            repository.save(facility)
        }
    }
}
