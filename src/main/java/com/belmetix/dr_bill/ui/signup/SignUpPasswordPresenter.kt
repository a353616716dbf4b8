/*
 * Holds the password and confirmation typed on the sign-up screen, revalidates them on every
 * change, and drives the view's field icons and next button from the result. start must run first,
 * because it stores the view and data that every later call uses. nextClicked registers the data
 * with the password added, then routes to a province-specific welcome screen. stop cancels any
 * registration still in flight.
 */
package com.belmetix.dr_bill.ui.signup

import androidx.annotation.StringRes
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.domain.signup.Register
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class SignUpPasswordPresenter @Inject constructor(
        private val analytics: Analytics,
        private val register: Register,
        private val errorHandler: ErrorHandler
) {

    interface View {

        fun setEmail(email: String)

        fun setPasswordValid(isPasswordValid: Boolean, isPasswordConfirmationValid: Boolean)

        fun setNextEnabled(isEnabled: Boolean)

        fun openGeneralWelcomeScreen(data: SignUpData)

        fun openONWelcomeScreen(data: SignUpData)

        fun showLoading(@StringRes stringRes: Int)

        fun hideLoading()

        fun showError(error: ServiceError)

    }

    companion object {
        private const val MINIMUM_PASSWORD_LENGTH = 8
    }

    private lateinit var view: View
    private lateinit var data: SignUpData

    private val subscriptions = CompositeSubscription()

    private var password: String = ""
    private var passwordConfirmation: String = ""

    fun start(view: View, data: SignUpData) {
        this.view = view
        this.data = data

        view.setEmail(data.email)
        validate()
        analytics.trackScreenAppeared("Set Password")
    }

    fun stop() {
        subscriptions.clear()
    }

    fun passwordChanged(password: String) {
        this.password = password
        validate()
    }

    fun passwordConfirmationChanged(passwordConfirmation: String) {
        this.passwordConfirmation = passwordConfirmation
        validate()
    }

    fun nextClicked() {
        // Rechecks the fields instead of relying on the button state, so registration runs only
        // with a valid, matching pair.
        if (validate()) {
            // copy leaves the stored data without a password, so a retry after a failure copies it
            // again from the current fields.
            val newData = data.copy(password = password)
            view.showLoading(R.string.sign_up_registering)
            register.register(newData).subscribe(
                    { openWelcomeScreen(newData) },
                    {
                        // The error is shown before the loader is dismissed, while on success
                        // openWelcomeScreen hides it after navigating.
                        view.showError(errorHandler.logAndGetUserError(it, R.string.sign_up_register_error))
                        view.hideLoading()
                    }
            ).addTo(subscriptions)
        }
    }

    // A valid password has a minimum length and contains an uppercase letter, a lowercase letter and a digit.
    private fun validate(): Boolean {
        // Example: "Abcdefg1" passes all four checks, while "abcdefg1" fails for lacking an
        // uppercase letter and leaves both icons off.
        val isPasswordMinimumLength = password.length >= MINIMUM_PASSWORD_LENGTH
        val isPasswordValid = isPasswordMinimumLength
                && password.contains("[A-Z]".toRegex())
                && password.contains("[a-z]".toRegex())
                && password.contains("\\d".toRegex())
        // The confirmation icon turns on only once the password itself passes, even when both
        // fields already match.
        val isPasswordConfirmationValid = isPasswordValid && password == passwordConfirmation
        view.setPasswordValid(isPasswordValid, isPasswordConfirmationValid)

        val isValid = isPasswordValid && isPasswordConfirmationValid
        view.setNextEnabled(isValid)
        return isValid
    }

    private fun openWelcomeScreen(data: SignUpData) {
        // This is an exact, case-sensitive match, so any other province, including an empty one,
        // gets the general screen.
        if (data.province == "ON") {
            view.openONWelcomeScreen(data)
        } else {
            view.openGeneralWelcomeScreen(data)
        }
        view.hideLoading()
    }

}
