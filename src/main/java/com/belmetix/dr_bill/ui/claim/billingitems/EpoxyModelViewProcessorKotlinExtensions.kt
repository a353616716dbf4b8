/*
 * Kotlin DSL helper that adds a BillingItemViewModel_, set up by the given initializer, to an
 * Epoxy model collector.
 */
package com.belmetix.dr_bill.ui.claim.billingitems

import com.airbnb.epoxy.ModelCollector

/**
 * `billingItemView` generated epoxy model builder
 */
fun ModelCollector.billingItemView(modelInitializer: BillingItemViewModelBuilder.() -> Unit) {
    add(BillingItemViewModel_().apply { modelInitializer() })
}
