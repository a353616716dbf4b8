/*
 * Bound reference to presenter.functionalCentreClicked, resolved when this runs.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.FunctionalCentreClickedHandler() = presenter::functionalCentreClicked
