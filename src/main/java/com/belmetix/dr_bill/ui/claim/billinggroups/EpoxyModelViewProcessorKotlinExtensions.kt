/*
 * Adds one BillingGroupItemView model, configured by the given builder block, to an Epoxy model
 * collector.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.billingGroupItemView(
    modelInitializer: BillingGroupItemViewModelBuilder.() -> Unit
) {
    add(BillingGroupItemViewModel_().apply(modelInitializer))
}
