/*
 * Bound reference to presenter.ruralPremiumLocationClicked, resolved at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.RuralPremiumLocationClickedHandler() = presenter::ruralPremiumLocationClicked
