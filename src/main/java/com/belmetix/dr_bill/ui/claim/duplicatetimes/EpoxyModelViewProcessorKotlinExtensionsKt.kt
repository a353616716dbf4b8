/*
 * Adds a DuplicateTimesItemViewModel_, set up by the given builder block, to the collector.
 */
package com.belmetix.dr_bill.ui.claim.duplicatetimes

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.duplicateTimesItemView(modelInitializer: DuplicateTimesItemViewModelBuilder.() -> Unit) {
    add(DuplicateTimesItemViewModel_().apply(modelInitializer))
}
