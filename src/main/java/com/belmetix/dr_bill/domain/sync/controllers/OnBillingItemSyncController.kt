/*
 * Syncs billing items: get requests a page of changes since a marker, and handle passes each JSON
 * object of the page through iterateInTransaction. There the mapper converts each object to an
 * OnBillingItem model, which SugarRecord saves.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.SugarRecord
import javax.inject.Inject
import org.json.JSONArray

class OnBillingItemSyncController @Inject constructor(
    private val apiService: ApiService,
    private val mapper: OnBillingItemMapper
) : SyncController() {

    override val entity get() = OnBillingItem::class.java

    override fun get(since: String, page: Int) = apiService.getOnBillingItems(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // Unlike the group and patient controllers, this controller does not add the record's
        // identity to errors raised by the mapper.
        iterateInTransaction(response, subState, { SugarRecord.save(mapper.toModel(it)) })
    }
}
