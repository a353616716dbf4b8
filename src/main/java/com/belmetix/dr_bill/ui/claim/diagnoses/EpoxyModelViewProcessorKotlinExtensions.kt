/*
 * Adds a DiagnosisItemView model to an Epoxy ModelCollector after running the caller's builder
 * block.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.diagnosisItemView(modelInitializer: DiagnosisItemViewModelBuilder.() -> Unit) {
    add(
        DiagnosisItemViewModel_().apply {
            modelInitializer()
        }
    )
}
