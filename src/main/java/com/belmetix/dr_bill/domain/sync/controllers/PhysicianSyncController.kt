/*
 * Shared base for province-specific physician sync: each subclass fixes the province code that get
 * sends with every page request. handle parses the page with Gson into Physician objects. Then,
 * inside a Sugar ORM transaction, it asks the repository to create or update each physician,
 * stopping early if the subscription is cancelled.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.helper.SugarTransactionHelper
import org.json.JSONArray

abstract class PhysicianSyncController(
        private val province: String,
        private val apiService: ApiService,
        private val gson: Gson,
        private val repository: PhysicianRepository
) : SyncController() {

    override fun get(since: String, page: Int) = apiService.getPhysicians(since, province, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The list is built before the transaction opens, so a parse failure throws before any
        // database write.
        val physicians =
                gson.fromJson<List<Physician>>(response.toString(), object : TypeToken<ArrayList<Physician>>() {}.type)

        SugarTransactionHelper.doInTransaction(object: SugarTransactionHelper.Callback {
            override fun manipulateInTransaction() {
                for (physician in physicians) {
                    // break ends only the loop, so the transaction callback still returns normally
                    // and the physicians handled before the cancellation are committed.
                    if (subState.cancelled) break
                    repository.createOrUpdateIfNeeded(physician)
                }
            }
        })
    }
}
