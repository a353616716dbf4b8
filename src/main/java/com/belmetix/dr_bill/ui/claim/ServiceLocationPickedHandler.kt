/*
 * Returns presenter::serviceLocationPicked, capturing the presenter current when called.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.ServiceLocationPickedHandler() = presenter::serviceLocationPicked
