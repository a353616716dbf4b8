/*
 * Adds to an Epoxy model collector a builder-style helper that configures and adds one
 * NatureOfInjuryItemViewModel_.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.natureOfInjuryItemView(modelInitializer: NatureOfInjuryItemViewModelBuilder.() -> Unit) {
    add(NatureOfInjuryItemViewModel_().apply { modelInitializer() })
}
