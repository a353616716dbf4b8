/*
 * Hands out presenter.callTimeChanged as a function, bound when this is invoked.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.CallTimeChangedHandler() = presenter::callTimeChanged
