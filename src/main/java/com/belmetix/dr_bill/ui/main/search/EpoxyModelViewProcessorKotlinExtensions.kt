/*
 * Adds a patient result row model to an Epoxy collector, configured by the caller's builder block.
 */
package com.belmetix.dr_bill.ui.main.search

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.patientResultItemView(modelInitializer: PatientResultItemViewModelBuilder.() -> Unit) {
    add(PatientResultItemViewModel_().apply(modelInitializer))
}
