/*
 * Runs the groups screen: start loads the pending invites and the group list into the view, and
 * creating, deleting, accepting or rejecting reloads the lists once the request completes.
 * Accepting takes two steps: groupInviteAcceptClick asks the view for a code, and the view answers
 * through groupInviteAcceptWithCode. All requests share one CompositeSubscription, and stop clears
 * it.
 */
package com.belmetix.dr_bill.ui.groups

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.GroupInvite
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite
import com.belmetix.dr_bill.domain.groups.CreateGroup
import com.belmetix.dr_bill.domain.groups.DeleteGroup
import com.belmetix.dr_bill.domain.groups.GetGroupInvitesPending
import com.belmetix.dr_bill.domain.groups.GetGroups
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite
import javax.inject.Inject
import rx.functions.Action0
import rx.functions.Action1
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GroupsPresenter @Inject constructor(
    private val getGroups: GetGroups,
    private val createGroup: CreateGroup,
    private val deleteGroup: DeleteGroup,
    private val getGroupInvitesPending: GetGroupInvitesPending,
    private val rejectGroupInvite: RejectGroupInvite,
    private val acceptGroupInvite: AcceptGroupInvite,
    private val errorHandler: ErrorHandler
) {

    private var view: View? = null
    private val subscriptions = CompositeSubscription()

    fun start(view: GroupsPresenter.View) {
        this.view = view
        getGroupInvitesPending()
        getGroups()
    }

    fun stop() {
        subscriptions.clear()
    }

    fun createGroupSubmit(groupName: String) {
        val name = GroupName()
        name.name = groupName
        // Only completion is handled here, and the refresh fetches the whole group list again
        // instead of adding the new group locally.
        createGroup.create(name).subscribe(Action0 {
            getGroups()
        }).addTo(subscriptions)
    }

    fun deleteGroupSubmit(group: GroupName) {
        // This gives the same refresh as create: after the delete completes, the full group list
        // is fetched again.
        deleteGroup.delete(group).subscribe(Action0 {
            getGroups()
        }).addTo(subscriptions)
    }

    fun groupInviteAcceptClick(groupInvite: GroupInvite) {
        // No request is sent here. The view collects the code and passes it back through
        // groupInviteAcceptWithCode.
        view?.requestInviteCode(groupInvite)
    }

    fun groupInviteAcceptWithCode(groupInvite: GroupInvite, code: String) {
        view?.showLoader(R.string.group_invite_accept_loader)
        // Because of doOnEach, the loader is hidden on completion or on error, before the lists
        // reload or the error shows.
        acceptGroupInvite.accept(groupInvite, code)
            .doOnEach { view?.hideLoader() }
            .subscribe(Action0 {
                // Groups and pending invites are both fetched again so that the view shows both
                // lists after the accept.
                getGroups()
                getGroupInvitesPending()
            }, Action1 {
                view?.showError(errorHandler.logAndGetUserError(it, R.string.groups_invite_accept_error))
            })
            .addTo(subscriptions)
    }

    fun groupInviteRejectedClick(groupInvite: GroupInvite) {
        view?.showLoader(R.string.group_invite_reject_loader)
        // This follows the same flow as accepting, but needs no code and uses its own loader and
        // error texts.
        rejectGroupInvite.reject(groupInvite)
            .doOnEach { view?.hideLoader() }
            .subscribe(Action0 {
                getGroups()
                getGroupInvitesPending()
            }, Action1 {
                view?.showError(errorHandler.logAndGetUserError(it, R.string.groups_invite_reject_error))
            })
            .addTo(subscriptions)
    }

    private fun getGroups() {
        // Each emission replaces the shown list. Every call adds another subscription to the
        // composite, and stop clears them all.
        getGroups.get().subscribe {
            view?.showGroups(it)
        }.addTo(subscriptions)
    }

    private fun getGroupInvitesPending() {
        // Each emission replaces the invites shown in the view. This method runs on start and
        // again after each accept or reject completes.
        getGroupInvitesPending.get().subscribe {
            view?.showGroupInvites(it)
        }.addTo(subscriptions)
    }

    interface View {

        fun showLoader(messageRes: Int)

        fun showGroupInvites(groupInvites: List<GroupInvite>)

        fun showGroups(groups: List<GroupName>)

        fun requestInviteCode(groupInvite: GroupInvite)

        fun hideLoader()

        fun showError(error: ServiceError)

    }

}
