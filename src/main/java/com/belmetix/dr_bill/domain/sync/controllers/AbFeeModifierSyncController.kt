/*
 * Fetches Alberta fee modifiers for a since value and page, and saves each JSON object as an
 * AbFeeModifier after Gson parsing.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class AbFeeModifierSyncController @Inject constructor(
        private val apiService: ApiService,
        private val gson: Gson,
        private val repository: AbFeeModifierRepository
) : SyncController() {
    override val entity: Class<AbFeeModifier> get() = AbFeeModifier::class.java
    override fun get(since: String, page: Int) = apiService.getAlbertaFeeModifiers(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        iterateInTransaction(response, subState) {
            // The two call fields come from positions 0 and 1 of call_type_multipliers. For [5,
            // 2], callInitialValue is 5 and callMultiplier is 2. For [5], callMultiplier is 0,
            // because optInt defaults to 0. With the key absent, optJSONArray gives null and both
            // fields are null.
            repository.save(gson.fromJson(it.toString(), AbFeeModifier::class.java).copy(
                    callInitialValue = it.optJSONArray("call_type_multipliers")?.optInt(0),
                    callMultiplier = it.optJSONArray("call_type_multipliers")?.optInt(1)))
        }
    }
}
