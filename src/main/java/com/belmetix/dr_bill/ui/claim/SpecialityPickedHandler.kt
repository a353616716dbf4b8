/*
 * Bound reference to presenter.specialityPicked, taken at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.SpecialityPickedHandler() = presenter::specialityPicked
