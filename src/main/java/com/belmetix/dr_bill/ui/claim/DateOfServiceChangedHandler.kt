/*
 * Returns presenter::dateOfServiceChanged, capturing the presenter present when called.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.DateOfServiceChangedHandler() = presenter::dateOfServiceChanged
