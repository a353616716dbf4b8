/*
 * Loads quick-billing templates and tells its view whether to show them. start() stores the view
 * and subscribes to the template source, and the subscription is held in a shared
 * CompositeSubscription until stop() clears it.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill

import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.domain.claims.quickbill.GetQuickBillingTemplates
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GeneralQuickBillPresenter @Inject constructor(
  private val getQuickBillingTemplates: GetQuickBillingTemplates
) {

  private var view: View? = null

  val subscriptions = CompositeSubscription()

  fun start(view: View, patientId: Long) {
    this.view = view
    getQuickBillingTemplates.get()
        .subscribe({ templates ->
          view.setIsVisible(templates.any())
          if (templates.any()) view.showTemplatesButtons(patientId, templates)
        }, {
          // An error from the template source hides the section instead of showing anything.
          view.setIsVisible(false)
        })
        .addTo(subscriptions)
  }

  fun stop() {
    // clear() unsubscribes the current subscriptions but leaves the composite usable, so start()
    // can run again afterwards.
    subscriptions.clear()
  }

  interface View {
    fun setIsVisible(visible: Boolean)
    fun showTemplatesButtons(patientId: Long, templates: List<BillingTemplate>)
  }
}
