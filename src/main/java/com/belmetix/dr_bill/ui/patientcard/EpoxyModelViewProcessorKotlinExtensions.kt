/*
 * Kotlin DSL helpers for Epoxy: each inline extension creates a new generated model for one view
 * type, runs the caller's lambda on it to set its props, and then adds the configured model to the
 * ModelCollector.
 */
package com.belmetix.dr_bill.ui.patientcard

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.encounterItemView(modelInitializer: EncounterItemViewModelBuilder.() -> Unit) {
    add(EncounterItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.encounterRecordItemView(modelInitializer: EncounterRecordItemViewModelBuilder.() -> Unit) {
    add(EncounterRecordItemViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.patientInfoView(modelInitializer: PatientInfoViewModelBuilder.() -> Unit) {
    add(PatientInfoViewModel_().apply(modelInitializer))
}

inline fun ModelCollector.patientIssuesView(modelInitializer: PatientIssuesViewModelBuilder.() -> Unit) {
    add(PatientIssuesViewModel_().apply(modelInitializer))
}
