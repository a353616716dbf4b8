/*
 * Accepts a group invite on the server with the entered code, maps the returned group JSON into a
 * new GroupName, and only then deletes the local invite. Mapping runs inside the stream, so a
 * mapping failure fails the Completable before the delete is reached.
 */
package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.GroupInviteRequest
import com.belmetix.dr_bill.data.database.GroupInviteRepository
import com.belmetix.dr_bill.data.models.GroupInvite
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.mappers.GroupMapper
import com.belmetix.dr_bill.data.models.mappers.helper.MappingResult

import javax.inject.Inject

import org.json.JSONObject

import rx.Completable

import timber.log.Timber

@PerApplication
class AcceptGroupInvite @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService,
    private val groupInviteRepository: GroupInviteRepository,
    private val groupMapper: GroupMapper
) {

    fun accept(groupInvite: GroupInvite, code: String): Completable {
        // The id is read when accept is called, so an invite without an id throws immediately
        // rather than through the Completable.
        return apiService.acceptGroupInvite(groupInvite.id!!, GroupInviteRequest(GroupInvite(code = code)))
            .doOnNext { body ->
                // The response body can only be read once
                val json = body.string()
                val getGroupResult = groupMapper.update(GroupName(), JSONObject(json))
                // Throwing here turns a bad mapping into a stream error, which skips deleting the
                // invite.
                if (getGroupResult is MappingResult.Error) {
                    Timber.e("Could not save group")
                    Timber.d("Group JSON received: %s", json)
                    throw IllegalArgumentException("Could not save group")
                }
            }
            .toCompletable()
            .andThen(groupInviteRepository.delete(groupInvite))
            .compose(schedulers.applyForCompletable())
    }
}
