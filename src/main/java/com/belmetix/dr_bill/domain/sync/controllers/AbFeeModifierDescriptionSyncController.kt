/*
 * Fetches Alberta fee modifier descriptions for a since value and page, and saves the whole
 * response array through AbFeeModifierDescriptionRepository in one call.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository
import com.belmetix.dr_bill.data.models.AbFeeModifierDescription
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class AbFeeModifierDescriptionSyncController @Inject constructor(
        private val apiService: ApiService,
        private val gson: Gson,
        private val repository: AbFeeModifierDescriptionRepository
) : SyncController() {
    override val entity: Class<AbFeeModifierDescription> get() = AbFeeModifierDescription::class.java
    override fun get(since: String, page: Int) = apiService.getAlbertaFeeModifiersDescriptions(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The entire array is deserialized at once, with no per-item loop, and subState is not
        // used. The anonymous TypeToken subclass keeps the ArrayList element type, which erasure
        // would otherwise lose.
        repository.save(gson.fromJson(response.toString(), object : TypeToken<ArrayList<AbFeeModifierDescription>>() {}.type))
    }
}
