/*
 * Logs the user out once when started, unless the status is already Unauthenticated, and shows the
 * view's loader around that call. Logout errors are logged and turned into completion, so the
 * loader is hidden on success and on failure.
 */
package com.belmetix.dr_bill.ui.rooteddevice

import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.auth.Logout
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import rx.lang.kotlin.addTo

class RootedDevicePresenter @Inject constructor(
  private val logout: Logout,
  private val errorHandler: ErrorHandler,
  private val authManager: AuthenticationManager) {

  private var view: View? = null

  private var subscriptions = CompositeSubscription()

  fun start(view: View) {
    this.view = view

    if (authManager.status !is AuthenticationManager.Status.Unauthenticated) {
      view.showLogoutLoader()
      logout.logout()
        .doOnError { errorHandler.logInternal(it) }
        .onErrorComplete()
        .subscribe { view.hideLogoutLoader() }
        .addTo(subscriptions)
    }
  }

  fun stop() {
    // clear, unlike unsubscribe, leaves the CompositeSubscription usable, so a later start can add
    // to it again.
    subscriptions.clear()
  }

  interface View {
    fun showLogoutLoader()
    fun hideLogoutLoader()
  }
}
