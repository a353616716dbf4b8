/*
 * Drives the GoSecure welcome screen. start stores the view and data, tracks the screen and logs
 * in with the sign-up credentials, so it must run before any other method because both fields are
 * lateinit. Every Rx subscription goes into one CompositeSubscription that stop clears, so results
 * arriving after destroy do not reach the view. The screen is left through openLogin, with a null
 * password sent as "", or through closeActivity(LOGIN_ERROR).
 */
package com.belmetix.dr_bill.ui.signup

import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.domain.GoSecureService
import com.belmetix.dr_bill.domain.auth.Login
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class SignUpWelcomeOnPresenter @Inject constructor(
    private val analytics: Analytics,
    private val goSecureService: GoSecureService,
    private val errorHandler: ErrorHandler,
    private val login: Login,
    private val appMode: AndroidApplication.Mode
) {

    /**
     * clear() unsubscribes everything yet keeps the composite usable for later subscriptions.
     */
    private val subscriptions = CompositeSubscription()

    private lateinit var view: View
    private lateinit var data: SignUpData

    fun start(view: View, data: SignUpData) {
        this.view = view
        this.data = data

        analytics.trackScreenAppeared("Post-Sign Up")
        login()
    }

    fun stop() {
        subscriptions.clear()
    }

    fun connectGoSecure() {
        view.openGoSecure()
    }

    fun connectLater() {
        // retry(1L) re-subscribes once on error, giving at most two attempts. Success and final
        // failure both go to openLogin, and a failure is only logged.
        goSecureService.skipGoSecure()
            .retry(1L)
            .subscribe(
                {
                    view.openLogin(data.email, data.password ?: "")
                },
                { throwable ->
                    errorHandler.logActionWithUserId("while skipping go secure", throwable)
                    view.openLogin(data.email, data.password ?: "")
                }
            )
            .addTo(subscriptions)
    }

    fun goSecureComplet() {
        view.openLogin(data.email, data.password ?: "")
    }

    private fun login() {
        // In TEST mode no login runs and no loader is shown.
        if (appMode == AndroidApplication.Mode.TEST) {
            return
        }

        view.showLoadingLogin()
        login.login(data.email, data.password ?: "")
            .subscribe(
                {
                    view.hideLoading()
                },
                { throwable ->
                    view.hideLoading()
                    handleLoginError(throwable)
                }
            )
            .addTo(subscriptions)
    }

    private fun handleLoginError(throwable: Throwable) {
        // Unauthorized failures are not logged internally, but every failure hides the loader and
        // closes the screen with LOGIN_ERROR.
        if (!ServiceError(throwable).isUnauthorizedException()) {
            errorHandler.logInternal(throwable, "Login")
        }
        view.closeActivity(LOGIN_ERROR)
    }

    interface View {

        fun openGoSecure()

        fun openLogin(email: String, password: String)

        fun showLoadingLogin()

        fun hideLoading()

        fun closeActivity(resultCode: Int)
    }

    companion object {

        /**
         * Result code handed to closeActivity; 1 has the same value as Activity.RESULT_FIRST_USER.
         */
        const val LOGIN_ERROR: Int = 1
    }
}
