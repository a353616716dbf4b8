/*
 * Yields presenter::wsbcNumberChanged, bound to the activity's current presenter.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.WsbcNumberChangedHandler() = presenter::wsbcNumberChanged
