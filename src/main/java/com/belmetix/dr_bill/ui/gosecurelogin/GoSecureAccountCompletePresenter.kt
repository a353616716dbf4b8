/*
 * Chooses the claim message for the completion screen from whether getUserLatest emits a record.
 * start stores the lateinit view before subscribing, so the callback can use it, and stop clears
 * the subscription.
 */
package com.belmetix.dr_bill.ui.gosecurelogin

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.claims.GetLatestRecord

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GoSecureAccountCompletePresenter @Inject constructor(
  private val getLatestRecord: GetLatestRecord
) {

  interface View {
    fun setTextClaim(textId: Int)
  }

  private lateinit var view: View
  private val subscription = CompositeSubscription()

  fun start(view: View) {
    this.view = view

    checkIfUserHasRecords()
  }

  fun stop() {
    subscription.clear()
  }

  private fun checkIfUserHasRecords() {
    // Each emitted record sets the text: null gives the no-claim string, any non-null record gives
    // the has-claim string.
    getLatestRecord.getUserLatest("ON")
        .subscribe { record ->

          if (record == null) {
            view.setTextClaim(R.string.go_secure_complete_no_claim_yet)
          } else {
            view.setTextClaim(R.string.go_secure_complete_has_claim)
          }

        }
        .addTo(subscription)
  }

}
