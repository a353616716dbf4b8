/*
 * Epoxy DSL helper: feeModifierItemView creates a FeeModifierItemViewModel_, lets the lambda
 * configure it, then adds it.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.belmetix.dr_bill.ui.claim.feemodifiers

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.feeModifierItemView(modelInitializer: FeeModifierItemViewModelBuilder.() -> Unit) {
    val model = FeeModifierItemViewModel_()
    modelInitializer.invoke(model)
    add(model)
}
