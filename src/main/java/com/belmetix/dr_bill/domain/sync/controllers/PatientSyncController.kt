/*
 * Syncs patients: get requests a page of changes since a marker, and handle passes each JSON
 * object through iterateInTransaction to the mapper's save. Once the page has been handled, it
 * broadcasts PATIENT_SYNC_FINISHED through the injected Context so other components can react.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import android.content.Context
import android.content.Intent
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.mappers.PatientMapper
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

class PatientSyncController @Inject constructor(
        private val apiService: ApiService,
        private val mapper: PatientMapper,
        private val context: Context
) : SyncController() {

    override val entity get() = Patient::class.java

    override fun get(since: String, page: Int) = apiService.getPatients(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        iterateInTransaction(response, subState, {
            try {
                mapper.save(it)
            } catch (e: JSONException) {
                // Rethrows with the patient's guid added to the message. If "guid" is missing,
                // that lookup throws its own JSONException instead.
                throw JSONException(e.javaClass.simpleName + " while parsing patient with guid " + it.getString("guid") + ", " + e.message)
            }
        })

        // Sent once per call to handle, so a sync spread over several pages broadcasts once per
        // page. It is not reached when the iteration throws.
        context.sendBroadcast(Intent(PATIENT_SYNC_FINISHED))
    }

    companion object {
        /**
         * Action string of the broadcast Intent; receivers must register for exactly this value.
         */
        const val PATIENT_SYNC_FINISHED = "PATIENT_SYNC_FINISHED"
    }
}
