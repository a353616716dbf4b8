package com.belmetix.dr_bill.ui.claim.areasofinjury

import com.airbnb.epoxy.ModelCollector

/** An extension method that allows you to initialize the model in a less verbose way, if you use Kotlin. */  inline
/**
 * Each call builds a fresh model, applies the initializer, then adds it.
 */
fun ModelCollector.areaOfInjuryItemView(modelInitializer: AreaOfInjuryItemViewModelBuilder.() -> Unit) {
    add(AreaOfInjuryItemViewModel_().apply(modelInitializer))
}
