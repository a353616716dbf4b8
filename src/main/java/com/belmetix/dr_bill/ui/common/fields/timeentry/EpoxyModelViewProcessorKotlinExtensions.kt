/*
 * Adds an end-time row to an Epoxy build by configuring a new generated model inline.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.endTimeItemView(modelInitializer: EndTimeItemViewModelBuilder.() -> Unit) {
  add(
      EndTimeItemViewModel_()
          .apply(modelInitializer)
  )
}
