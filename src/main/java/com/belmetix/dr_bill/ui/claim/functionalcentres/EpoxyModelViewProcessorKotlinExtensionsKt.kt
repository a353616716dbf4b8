/*
 * Lets Epoxy model-building code add a configured functional centre item model in one call.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.functionalCentreItemView(
    modelInitializer: FunctionalCentreItemViewModelBuilder.() -> Unit) {
    add(FunctionalCentreItemViewModel_().apply(modelInitializer))
}
