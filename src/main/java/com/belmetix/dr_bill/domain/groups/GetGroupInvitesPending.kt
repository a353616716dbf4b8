/*
 * Exposes the repository's pending group invites as an Observable of lists, moved onto the threads
 * chosen by schedulers.apply().
 */
package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.GroupInviteRepository
import com.belmetix.dr_bill.data.models.GroupInvite

import javax.inject.Inject

import rx.Observable

class GetGroupInvitesPending @Inject constructor(
    private val schedulers: Schedulers,
    private val groupInviteRepository: GroupInviteRepository
) {

    fun get(): Observable<List<GroupInvite>> {
        return groupInviteRepository.listPending()
            .compose(schedulers.apply())
    }
}
