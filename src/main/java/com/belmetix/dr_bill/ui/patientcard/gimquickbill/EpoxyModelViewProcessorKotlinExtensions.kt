/*
 * Wraps a GimQuickBillViewModel_ in the caller's builder lambda and adds it to the Epoxy model
 * collector.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.gimQuickBillView(modelInitializer: GimQuickBillViewModelBuilder.() -> Unit) {
    add(GimQuickBillViewModel_().apply { modelInitializer() })
}
