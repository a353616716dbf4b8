/*
 * Rejects a group invite on the server and then deletes the local copy; the delete runs only if
 * the API call succeeds.
 */
package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.database.GroupInviteRepository
import com.belmetix.dr_bill.data.models.GroupInvite

import javax.inject.Inject

import rx.Completable

@PerApplication
class RejectGroupInvite @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService,
    private val groupInviteRepository: GroupInviteRepository
) {

    fun reject(groupInvite: GroupInvite): Completable {
        // The id is read when reject is called, so an invite without an id throws before any
        // Completable is returned.
        return apiService
            .rejectGroupInvite(groupInvite.id!!)
            .toCompletable()
            .andThen(groupInviteRepository.delete(groupInvite))
            .compose(schedulers.applyForCompletable())
    }
}
