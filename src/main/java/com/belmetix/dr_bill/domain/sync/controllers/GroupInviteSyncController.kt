/*
 * Pulls group invites changed since a given marker from the API, one page at a time, and stores
 * them locally. get builds the request for a page. handle turns the page's JSON array into
 * GroupInvite objects with Gson and saves each one through the repository, checking for
 * cancellation before every save.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.GroupInviteRepository
import com.belmetix.dr_bill.data.models.GroupInvite
import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import javax.inject.Inject
import org.json.JSONArray

class GroupInviteSyncController @Inject constructor(
    private val apiService: ApiService,
    private val gson: Gson,
    private val repository: GroupInviteRepository
): SyncController() {

    override val entity get() = GroupInvite::class.java

    override fun get(since: String, page: Int) = apiService.getGroupInvites(since, page)

    override fun handle(response: JSONArray, subState: SyncSubscriptionState) {
        val invites = gson.fromJson<ArrayList<GroupInvite>>(
            response.toString(), object : TypeToken<ArrayList<GroupInvite>>(){}.type)

        for (invite in invites) {
            // A cancelled subscription ends the loop early, and invites saved before that point
            // stay saved.
            if(subState.cancelled) { return }
            repository.save(invite)
        }
    }
}
