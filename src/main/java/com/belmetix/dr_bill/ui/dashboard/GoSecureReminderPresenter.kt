/*
 * Decides whether the GoSecure connect reminder should be visible, based on GoSecureService. start
 * stores the view and runs the first check, checkGoSecureStatus can re-run it, and stop clears
 * pending checks.
 */
package com.belmetix.dr_bill.ui.dashboard

import com.belmetix.dr_bill.domain.GoSecureService

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GoSecureReminderPresenter @Inject constructor(
        private val goSecureService: GoSecureService
) {
    /**
     * This must be set by start before checkGoSecureStatus runs, or accessing it throws.
     */
    private lateinit var view: View

    private val subscriptions = CompositeSubscription()

    fun start(view: View) {
        this.view = view
        checkGoSecureStatus()
    }

    fun stop() = subscriptions.clear()

    fun checkGoSecureStatus() {
        goSecureService.showReminderConnect().subscribe({
            view.showView(it)
        }, {
            // An error is treated as "don't show", so the reminder is hidden.
            view.showView(false)
        }).addTo(subscriptions)
    }

    interface View {
        fun showView(enable: Boolean)
    }
}
