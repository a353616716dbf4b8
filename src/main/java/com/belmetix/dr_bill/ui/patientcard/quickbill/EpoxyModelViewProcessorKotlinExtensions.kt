/*
 * Adds Epoxy DSL builders to ModelCollector: each one creates a fresh generated model, runs the
 * caller's initializer block on it, then adds it to the collector.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill

import com.airbnb.epoxy.ModelCollector

public fun ModelCollector.generalQuickBillView(
    modelInitializer: GeneralQuickBillViewModelBuilder.() -> Unit
) {
    add(GeneralQuickBillViewModel_().apply(modelInitializer))
}

public fun ModelCollector.quickBillTemplateItemView(
    modelInitializer: QuickBillTemplateItemViewModelBuilder.() -> Unit
) {
    add(QuickBillTemplateItemViewModel_().apply(modelInitializer))
}
