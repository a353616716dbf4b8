/*
 * Runs the login screen. Each start() checks the insecure-device feature once and, if entry is
 * allowed, routes the user by authentication status, then passes any supplied credentials to the
 * view. A login click trims the input, calls the login use case and then either opens the splash
 * screen or reports the failure. All Rx subscriptions share one CompositeSubscription that stop()
 * clears.
 */
package com.belmetix.dr_bill.ui.login

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.auth.Login
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper
import com.belmetix.dr_bill.domain.security.DeviceSecuritySettings
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class LoginPresenter @Inject constructor(
        private val deviceSecurityHelper: DeviceSecurityHelper,
        private val authenticationManager: AuthenticationManager,
        private val featureManager: FeatureManager,
        private val login: Login,
        private val errorHandler: ErrorHandler) {

    /**
     * Set only in start(), so any handler that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    private var subscriptions:  CompositeSubscription = CompositeSubscription()

    interface View {
        fun showReAuthentication()
        fun showMainActivity()
        fun showSplashActivity()
        fun automaticLogin(loginEmail: String, loginPassword: String)
        fun showError(error: ServiceError)
        fun showMessage(message: Int)
        fun setLoginEnableState(isEnabled: Boolean)
        fun showEnvironmentSwitcher()
        fun setupEmailAndPassword(loginEmail: String, loginPassword: String)
        fun openEnterCustomUrl()
        fun restartWithNewEnvironment(environment: Environment)
        fun showSignUp()
        fun showInsecureDeviceDialog(settings: DeviceSecuritySettings)
        fun showLogin()
    }

    fun start(view: View, email: String?, password: String?, isDebugMode: Boolean) {
        this.view = view
        // take(1) makes this check and the routing happen once per start(). When the flag is
        // disabled, the || short-circuits, so the device is never checked and no dialog appears.
        featureManager.getBooleanFromUI(Feature.BlockInsecureDevice)
                .take(1)
                .subscribe { result ->
                        if (result is FeatureResult.BooleanResult.Disabled || checkIfDeviceIsSecure()) {
                            checkIfUserIsLoggedIn()
                        }
                }
                .addTo(subscriptions)

        // Does not wait for the feature result, so credentials reach the view independently of the
        // routing above.
        fetchLoginInformation(email, password, isDebugMode)
    }

    fun stop() {
        subscriptions.clear()
    }

    fun onLoginClicked(email: String, password: String) {
        // Only handleLoginError re-enables the button, because success leaves this screen.
        view.setLoginEnableState(false)

        // Strip control characters and spaces from both ends
        login.login(email.trim { it <= ' ' }, password.trim { it <= ' ' })
                .subscribe({ view.showSplashActivity() }, { e -> handleLoginError(e) })
                .addTo(subscriptions)
    }

    fun onSignUpClicked() {
        view.showSignUp()
    }

    fun setEnvironment(environment: Environment) {
        // An empty base URL means the user must type the address, so the view asks for it instead
        // of restarting.
        if (environment.baseUrl.isEmpty()) {
            view.openEnterCustomUrl()
        } else {
            view.restartWithNewEnvironment(environment)
        }
    }

    private fun checkIfDeviceIsSecure(): Boolean {
        val secure = deviceSecurityHelper.isSecure()

        if (!secure) {
            // The dialog is a side effect; returning false stops the routing in start().
            view.showInsecureDeviceDialog(deviceSecurityHelper.getSettings())
        }

        return secure
    }

    private fun checkIfUserIsLoggedIn() {
        when (authenticationManager.status)
        {
            AuthenticationManager.Status.ReAuthentication -> view.showReAuthentication()
            AuthenticationManager.Status.Unauthenticated -> view.showLogin()
            is AuthenticationManager.Status.Authenticated -> view.showMainActivity()
        }
    }

    private fun fetchLoginInformation(email: String?, password: String?, isDebugMode: Boolean) {
        // Automatic login needs both values; with only one, the debug branch applies, and outside
        // debug mode nothing happens.
        if (email != null && password != null) {
            view.automaticLogin(email, password)
        }
        else if (isDebugMode) {
            view.setupEmailAndPassword("", "")
        }
    }

    private fun handleLoginError(throwable: Throwable) {
        val error = ServiceError(throwable)

        // Rejected credentials get a fixed message and are not logged. Every other failure is
        // logged under "Login" and shown in full.
        if (error.isUnauthorizedException()){
            view.showMessage(R.string.login_error)
        } else {
            errorHandler.logInternal(throwable, "Login")
            view.showError(error)
        }

        // Runs on both branches so the user can retry.
        view.setLoginEnableState(true)
    }
}
