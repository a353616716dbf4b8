/*
 * Kotlin builder helpers for the custom list rows. Each one creates the generated Epoxy model,
 * runs the caller's lambda on it (for example to set its id), and then adds it to the
 * ModelCollector. The JvmName fixes the name of the Java facade class.
 */
@file:JvmName("EpoxyModelViewProcessorKotlinExtensionsKt")

package com.belmetix.dr_bill.ui.common.lists

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.dividerItemView(modelInitializer: DividerItemViewModelBuilder.() -> Unit) {
    add(DividerItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.dummyItemView(modelInitializer: DummyItemViewModelBuilder.() -> Unit) {
    add(DummyItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.loadingItemView(modelInitializer: LoadingItemViewModelBuilder.() -> Unit) {
    add(LoadingItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.simpleSectionItemView(modelInitializer: SimpleSectionItemViewModelBuilder.() -> Unit) {
    add(SimpleSectionItemViewModel_().apply { modelInitializer() })
}

inline fun ModelCollector.spacerItemView(modelInitializer: SpacerItemViewModelBuilder.() -> Unit) {
    add(SpacerItemViewModel_().apply { modelInitializer() })
}
