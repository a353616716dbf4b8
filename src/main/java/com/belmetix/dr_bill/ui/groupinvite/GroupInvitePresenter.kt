/*
 * Checks an invite form and, if it passes, sends an invite for the group given to start, with a
 * loader shown until the request ends. start must run before submitClick, and stop cancels the
 * pending request through the shared CompositeSubscription.
 */
package com.belmetix.dr_bill.ui.groupinvite

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.AppPatterns
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GroupInvitePresenter @Inject constructor(
    private val createGroupInvite: CreateGroupInvite,
    private val errorHandler: ErrorHandler
) {

    private var view: GroupInvitePresenter.View? = null
    /**
     * Only start sets this, and submitClick unwraps it with !!, so calling submitClick before
     * start throws.
     */
    private var groupId: Long? = null

    private val subscriptions = CompositeSubscription()

    fun start(view: GroupInvitePresenter.View, groupId: Long) {
        this.view = view
        this.groupId = groupId
    }

    fun stop() {
        subscriptions.clear()
    }

    fun submitClick(emailsString: String, code: String, message: String) {
        if (emailsString.isBlank()) {
            view?.showError(R.string.group_invite_email_missing)
            return
        }
        val emails = emailsString.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        emails.forEach {
            if (!AppPatterns.EMAIL_REGEXP.matcher(it).matches()) {
                view?.showError(R.string.group_invite_email_invalid)
                // This return leaves submitClick and not only the lambda, so the first address
                // that fails stops the whole submission.
                return
            }
        }

        if (code.isBlank()) {
            view?.showError(R.string.group_invite_code_missing)
            return
        }
        // Every character counts, so "123" and "12345" are rejected and any four characters pass.
        if (code.length != INVITE_CODE_LENGTH) {
            view?.showError(R.string.group_invite_code_invalid)
            return
        }

        view?.showLoader()
        // doOnEach runs on success and on error, so the loader is hidden before finish or
        // showError runs.
        createGroupInvite.create(groupId!!, emails, code, message)
            .doOnEach { view?.hideLoader() }
            .subscribe({
                view?.finish()
            }) { error ->
                view?.let {
                    it.showError(errorHandler.logAndGetUserError(error, R.string.group_invite_error))
                }
            }
            .addTo(subscriptions)
    }

    interface View {

        fun showError(errorRes: Int)
        fun showError(serviceError: ServiceError)

        fun showLoader()

        fun hideLoader()

        fun finish()

    }

    companion object {

        private const val INVITE_CODE_LENGTH = 4

    }

}
