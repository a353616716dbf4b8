/*
 * Adds a FacilityItemViewModel_, configured by the builder block, to the collector.
 */
package com.belmetix.dr_bill.ui.claim.facilities

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.facilityItemView(modelInitializer: FacilityItemViewModelBuilder.() -> Unit) {
    add(FacilityItemViewModel_().apply(modelInitializer))
}
