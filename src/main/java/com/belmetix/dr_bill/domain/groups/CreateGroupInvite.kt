/*
 * Sends one invite request per email address to the given group, each with the same code and
 * message. flatMap merges the requests, so they can be in flight together. The Completable fails
 * on the first error and completes immediately for an empty list.
 */
package com.belmetix.dr_bill.domain.groups

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.GroupInviteRequest
import com.belmetix.dr_bill.data.models.GroupInvite

import javax.inject.Inject

import rx.Completable
import rx.Observable

@PerApplication
class CreateGroupInvite @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService
) {

    fun create(groupId: Long, emails: List<String>, code: String, message: String): Completable {
        return Observable.from(emails)
            .flatMap {
                val invite = GroupInvite(email = it, code = code, message = message)
                apiService.createGroupInvite(groupId, GroupInviteRequest(invite))
            }
            .toCompletable()
            .compose(schedulers.applyForCompletable())
    }
}
