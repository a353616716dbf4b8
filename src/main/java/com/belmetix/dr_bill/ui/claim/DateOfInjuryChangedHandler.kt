/*
 * Bound reference to presenter.dateOfInjuryChanged, taken from the current presenter.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.DateOfInjuryChangedHandler() = presenter::dateOfInjuryChanged
