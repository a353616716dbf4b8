package com.belmetix.dr_bill.ui.claimsreporting

import com.airbnb.epoxy.ModelCollector

/**
 * An extension to allow initializing a [com.belmetix.dr_bill.ui.claimsreporting.PatientHeaderItemViewModel_] object
 * within a ModelCollector to simplify the syntax.
 */
inline fun ModelCollector.patientHeaderItemView(modelInitializer: PatientHeaderItemViewModelBuilder.() -> Unit) {
  // The initializer runs on the new model before it is added to the collector.
  add(PatientHeaderItemViewModel_().apply(modelInitializer))
}
