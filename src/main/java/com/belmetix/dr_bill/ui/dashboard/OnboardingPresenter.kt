/*
 * Turns OnboardingService's state stream into calls on a passive View. start stores the view and
 * subscribes. NotNeeded hides the card. Ongoing shows the claim count and summed amount, then
 * shows either the add-claim button (no claims) or the progress widgets. Complete shows the
 * completion dialog, hides the card and asks the service to mark onboarding complete. stop drops
 * the subscription, so start and stop must be paired with the host's lifecycle.
 */
package com.belmetix.dr_bill.ui.dashboard

import com.belmetix.dr_bill.data.models.extensions.totalAmount
import com.belmetix.dr_bill.domain.OnboardingService
import com.belmetix.dr_bill.domain.OnboardingState
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class OnboardingPresenter @Inject constructor(
        private val onboardingService: OnboardingService
) {
    private val subscriptions = CompositeSubscription()
    private lateinit var view: View

    fun start(view: View) {
        this.view = view

        onboardingService.onboardingState().subscribe { state ->
            when (state) {
                is OnboardingState.NotNeeded -> {
                    view.hideOnboarding()
                }

                is OnboardingState.Ongoing -> {
                    view.showOnboarding(state.claims.size, state.claims.totalAmount())
                    if (state.claims.isEmpty()) {
                        view.showAddClaimButton()
                    } else {
                        view.showProgressOnboarding()
                    }
                }

                is OnboardingState.Complete -> {
                    view.showOnboardingDialog(state.claims.totalAmount())
                    view.hideOnboarding()
                    markOnboardingAsComplete()
                }
            }
        }.addTo(subscriptions)
    }

    fun stop() {
        // In RxJava 1, clear() unsubscribes without closing the composite, so a later start can
        // subscribe again on the same presenter.
        subscriptions.clear()
    }

    private fun markOnboardingAsComplete() {
        onboardingService.markOnboardingAsComplete()
    }

    interface View {
        fun showOnboardingDialog(totalAmount: Int)
        fun showOnboarding(numberClaims: Int, totalAmount: Int)
        fun showProgressOnboarding()
        fun showAddClaimButton()
        fun hideOnboarding()
    }
}
