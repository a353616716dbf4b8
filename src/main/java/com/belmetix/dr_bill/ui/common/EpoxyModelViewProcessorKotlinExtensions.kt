/*
 * Adds an empty-state model to an Epoxy model collector after applying the caller's initializer
 * block.
 */
package com.belmetix.dr_bill.ui.common

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.emptyStateView(modelInitializer: EmptyStateViewModelBuilder.() -> Unit) {
    add(
        EmptyStateViewModel_()
            .apply(modelInitializer)
    )
}
