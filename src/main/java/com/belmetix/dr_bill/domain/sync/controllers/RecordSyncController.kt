/*
 * Syncs records: get requests a page of changes since a marker, and handle saves the page's JSON
 * objects one at a time through the mapper, checking for cancellation before each.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.mappers.RecordMapper
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import javax.inject.Inject
import org.json.JSONArray
import rx.exceptions.Exceptions

class RecordSyncController @Inject constructor(
    private val apiService: ApiService,
    private val mapper: RecordMapper
) : SyncController() {

    override val entity get() = Record::class.java

    override fun get(since: String, page: Int) = apiService.getRecords(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        // The range runs from 0 to length - 1 inclusive; for an empty array it is empty and
        // nothing is saved.
        for (i in 0..response.length() - 1) {
            if(subState.cancelled) { return }
            try {
                mapper.save(response.getJSONObject(i))
            } catch (e: Exception) {
                // Exceptions.propagate rethrows runtime exceptions unchanged and wraps checked
                // ones in a RuntimeException. Records saved before the failure remain stored.
                throw Exceptions.propagate(e)
            }

        }
    }
}
