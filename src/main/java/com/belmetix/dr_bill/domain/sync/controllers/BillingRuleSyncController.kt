/*
 * Fetches billing rules for a since value and page, and hands each response array to
 * BillingRuleRepository for parsing and storage.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.BillingRuleRepository
import com.belmetix.dr_bill.data.models.BillingRule
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState

import javax.inject.Inject

import org.json.JSONArray

class BillingRuleSyncController @Inject constructor(
        private val apiService: ApiService,
        private val repository: BillingRuleRepository
) : SyncController() {
    override val entity: Class<BillingRule> get() = BillingRule::class.java
    override fun get(since: String, page: Int) = apiService.getRules(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The raw array goes to the repository unchanged, with no per-item loop and no use of
        // subState.
        repository.saveAllFromJson(response)
    }
}
