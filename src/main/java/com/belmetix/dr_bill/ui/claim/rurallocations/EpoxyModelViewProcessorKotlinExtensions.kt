package com.belmetix.dr_bill.ui.claim.rurallocations

import com.airbnb.epoxy.ModelCollector

/**
 * An extension to allow initializing a [com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationItemViewModel_]
 * object within a ModelCollector to simplify the syntax.
 */
inline fun ModelCollector.ruralPremiumLocationItemView(modelInitializer: RuralPremiumLocationItemViewModelBuilder.() -> Unit) {
  // The initializer runs on the new model before it is added, so every property is set before the
  // collector receives it.
  add(RuralPremiumLocationItemViewModel_().apply(modelInitializer))
}
