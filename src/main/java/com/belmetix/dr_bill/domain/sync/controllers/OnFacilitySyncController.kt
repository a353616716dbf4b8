/*
 * Syncs facilities: get requests a page of changes since a marker, and handle turns the JSON array
 * back into text and delegates to the string overload. That overload parses the text with Gson
 * into a list of OnFacility objects and hands the whole list to the repository in one save call.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.OnFacilityRepository
import com.belmetix.dr_bill.data.models.OnFacility
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import javax.inject.Inject
import org.json.JSONArray

class OnFacilitySyncController @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val repository: OnFacilityRepository
) : SyncController() {

    override val entity: Class<*> get() = OnFacility::class.java

    override fun get(since: String, page: Int) = apiService.getOntarioFacilities(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) = handle(response.toString())

    /**
     * Public, so raw JSON text can be stored without a subscription state. It makes no
     * cancellation check, so every facility in the text is passed to the repository.
     */
    fun handle(json: String) {
        val facilities = gson.fromJson<List<OnFacility>>(json, object : TypeToken<List<OnFacility>>(){}.type)
        repository.save(facilities)
    }
}
