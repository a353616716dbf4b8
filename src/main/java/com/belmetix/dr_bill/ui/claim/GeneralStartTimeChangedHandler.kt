/*
 * Hands out presenter.generalStartTimeChanged, bound when this is invoked.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.GeneralStartTimeChangedHandler() = presenter::generalStartTimeChanged
