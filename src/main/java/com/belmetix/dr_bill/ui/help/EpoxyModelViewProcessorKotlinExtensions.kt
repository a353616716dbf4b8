/*
 * Adds a help item to an Epoxy model collector after applying the given initializer to a new
 * model.
 */
package com.belmetix.dr_bill.ui.help

import com.airbnb.epoxy.ModelCollector

@JvmName("helpItemView")
inline fun ModelCollector.helpItemView(modelInitializer: HelpItemViewModelBuilder.() -> Unit) {
    add(
        HelpItemViewModel_().apply {
            modelInitializer()
        }
    )
}
