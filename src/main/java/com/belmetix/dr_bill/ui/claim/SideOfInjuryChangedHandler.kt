/*
 * Hands out presenter.sideOfInjuryChanged, bound to the present presenter.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.SideOfInjuryChangedHandler() = presenter::sideOfInjuryChanged
