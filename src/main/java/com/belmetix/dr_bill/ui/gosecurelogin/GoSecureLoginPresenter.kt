/*
 * Checks a password and submits the email and password through goSecureService, reporting each
 * outcome to the View. start stores the view and loads the rules library. nextClicked submits only
 * when goSecureRules accepts the password. Every subscription is added to one
 * CompositeSubscription that stop clears, so results arriving later are not delivered to a
 * destroyed view.
 */
package com.belmetix.dr_bill.ui.gosecurelogin

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.domain.GoSecureService
import com.belmetix.dr_bill.domain.rules.GoSecureRules

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GoSecureLoginPresenter @Inject constructor(
  private val goSecureService: GoSecureService,
  private val errorHandler: ErrorHandler,
  private val goSecureRules: GoSecureRules
) {

  interface View {
    fun showHelp(url: String)
    fun showAccountCompleted()
    fun showErrorCredentials()
    fun showIncorrectPassword(message: String)
    fun showMessage(message: Int)
  }

  companion object {
    const val GO_SECURE_HELP_URL = "https://help.clinic-app.example/en/articles/connecting-your-go-secure-account"
  }

  private lateinit var view: View
  private val subscriptions = CompositeSubscription()

  fun start(view: View) {
    this.view = view

    loadCoreLibrary()
  }

  fun stop() {
    subscriptions.clear()
  }

  // region Button Listeners

  fun nextClicked(email: String, password: String) {
    // Submission happens only when passwordIsValid returns true, and in the other case it has
    // already shown the reason.
    if (passwordIsValid(password)) {
      submitCredentials(email, password)
    }
  }

  // endregion

  fun submitCredentials(email: String, password: String) {
    // On success the completion screen opens. Any error is passed to errorHandler with an action
    // label and then shown as the failed-submission dialog.
    goSecureService
        .submitCredential(email, password)
        .subscribe({
          view.showAccountCompleted()
        }, this::handleCredentialsError)
        .addTo(subscriptions)
  }

  fun helpClicked() {
    view.showHelp(GO_SECURE_HELP_URL)
  }

  // region Helpers

  private fun handleCredentialsError(error: Throwable) {
    errorHandler.logActionWithUserId("submitting go secure credentials", error)
    view.showErrorCredentials()
  }

  private fun passwordIsValid(password: String): Boolean {
    return try {

      // A non-null message means the rules rejected the password, and that same text is shown in
      // the dialog.
      var message: String? = goSecureRules.checkPassword(password)

      if (message != null) {
        view.showIncorrectPassword(message)
      }

      message == null
    } catch (error: UnsatisfiedLinkError) {

      // When the core library is unavailable, fall back to a simple
      // validation which only checks if the password is not blank.

      val valid = !password.isBlank()

      if (!valid) {
        view.showMessage(R.string.go_secure_password_empty)
      }

      valid
    }
  }

  /**
   * Subscribing starts the load, and no emitted value is used here.
   */
  private fun loadCoreLibrary() {
    goSecureRules.loadLibrary()
        .subscribe()
        .addTo(subscriptions)
  }

  // endregion

}
