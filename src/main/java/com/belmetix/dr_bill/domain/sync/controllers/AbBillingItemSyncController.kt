/*
 * Fetches AB billing items from ApiService for a since value and page, and saves each record of a
 * response array as a model built by AbBillingItemMapper.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.AbBillingItem
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.SugarRecord

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray

import retrofit2.adapter.rxjava.Result

import rx.Observable

class AbBillingItemSyncController @Inject constructor(
        private val apiService: ApiService,
        private val mapper: AbBillingItemMapper
) : SyncController() {
    override val entity: Class<AbBillingItem> get() = AbBillingItem::class.java
    override fun get(since: String, page: Int): Observable<Result<ResponseBody>> = apiService.getAbBillingItems(since, page)
    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The block receives one JSON object at a time, maps it and saves it straight through
        // SugarRecord rather than a repository; subState is only forwarded to
        // iterateInTransaction.
        iterateInTransaction(response, subState) { SugarRecord.save(mapper.toModel(it)) }
    }
}
