package com.belmetix.dr_bill.ui.claim.physicians

import com.airbnb.epoxy.ModelCollector

/**
 * Adds to an Epoxy model collector a builder-style helper that configures and adds one
 * PhysicianItemViewModel_.
 */
fun ModelCollector.physicianItemView(modelInitializer: PhysicianItemViewModelBuilder.() -> Unit) {
    add(PhysicianItemViewModel_().apply { modelInitializer() })
}
