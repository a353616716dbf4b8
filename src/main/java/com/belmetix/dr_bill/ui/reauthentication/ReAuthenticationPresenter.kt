/*
 * Drives the re-authentication screen: it shows the current user's email, checks the password
 * against it again, and handles logout with a warning about pending uploads. Every request is
 * added to one CompositeSubscription, which stop clears. start must run before any other call,
 * because view and email are lateinit and only set there.
 */
package com.belmetix.dr_bill.ui.reauthentication

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads
import com.belmetix.dr_bill.domain.GetAuthenticatedUser
import com.belmetix.dr_bill.domain.auth.Login
import com.belmetix.dr_bill.domain.auth.Logout
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class ReAuthenticationPresenter @Inject constructor(
        private val login: Login,
        private val logout: Logout,
        private val errorHandler: ErrorHandler,
        private val getAuthenticatedUser: GetAuthenticatedUser,
        private val appLock: AppLock,
        private val getAmountItemsPendingUploads: GetAmountItemsPendingUploads
) {
    interface View {
        fun setEmail(email: String)
        fun showError(error: ServiceError)
        fun showMessage(message: Int)
        fun finishWithAuthenticated()
        fun finishWithLogout()
        fun showLogoutLoader()
        fun setLoginEnableState(isEnabled: Boolean)
        fun showLogoutWarningPendingUploads(amount: Int)
        fun showLogoutWarningNoPendingUploads()
    }

    private lateinit var view: View
    private lateinit var email: String
    private val subscriptions = CompositeSubscription()

    fun start(view: View) {
        this.view = view

        email = getAuthenticatedUser.email ?: ""
        view.setEmail(email)
    }

    fun stop() {
        subscriptions.clear()
    }

    fun loginClicked(password: String) {
        // The button stays disabled until handleLoginError re-enables it. On success the screen
        // finishes instead.
        view.setLoginEnableState(false)

        // The trim removes leading and trailing characters at or below a space, which covers
        // spaces and control characters.
        login.reAuthenticate(email, password.trim { it <= ' ' })
                .subscribe ({
                    appLock.onActivityFocusLost()
                    view.finishWithAuthenticated()
                },{ throwable ->
                    handleLoginError(throwable)
                })
                .addTo(subscriptions)
    }

    fun logoutClicked() {
        getAmountItemsPendingUploads.getAll()
                .subscribe ({ amount ->
                    if (amount == 0) {
                        view.showLogoutWarningNoPendingUploads()
                    } else {
                        view.showLogoutWarningPendingUploads(amount)
                    }
                },{ throwable ->
                    errorHandler.logInternal(throwable)
                    view.showError(ServiceError(throwable))
                })
                .addTo(subscriptions)
    }

    fun logoutConfirmed() {
        view.showLogoutLoader()

        logout.logout()
                .doOnError { throwable -> errorHandler.logInternal(throwable) }
                .doOnTerminate { view.finishWithLogout() }
                .subscribe()
                .addTo(subscriptions)
    }

    private fun handleLoginError(throwable: Throwable) {
        val serviceError = ServiceError(throwable)

        // A rejected password gets a plain message and is not logged. Other failures are logged
        // under the tag and shown as service errors.
        if (serviceError.isUnauthorizedException()) {
            view.showMessage(R.string.login_error)
        } else {
            errorHandler.logInternal(throwable, "Re-Authentication")
            view.showError(serviceError)
        }

        view.setLoginEnableState(true)
    }
}
