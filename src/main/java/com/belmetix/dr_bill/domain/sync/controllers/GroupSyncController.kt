/*
 * Syncs groups page by page: get requests the groups changed since a marker, and handle passes
 * each JSON object of the page through iterateInTransaction. Each object either updates the local
 * GroupName row that has the same server id or creates a new one, so a repeated id never adds a
 * second row.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.SqlHelper
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.SugarRecord
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException

class GroupSyncController @Inject constructor(private val apiService: ApiService): SyncController() {

    override val entity get() = GroupName::class.java

    override fun get(since: String, page: Int) = apiService.getGroups(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        iterateInTransaction(response, subState, {
            // Looks up a row whose serverid column equals the object's "id". When there is no
            // match a fresh GroupName is used, so the save below either updates or inserts.
            val gn = SqlHelper.firstOrNull(SugarRecord.find(GroupName::class.java, "serverid = ?", "${it.getInt("id")}")) ?: GroupName()

            try {
                gn.name = it.getString("name")
                gn.guid = it.getString("guid")
                gn.server_id = it.getLong("id")
                gn.removed = it.getBoolean("removed")

                gn.save()
            } catch (e: JSONException) {
                // Rethrows with the group's id added to the message so the failing record can be
                // found. If "id" itself is missing, that getString throws its own JSONException
                // instead.
                throw JSONException(e.javaClass.simpleName + " while parsing group with id " + it.getString("id") + ", " + e.message)
            }
        })
    }
}
