/*
 * Exposes presenter.payeeNumberPicked as a callback bound at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.PayeeNumberPickedHandler() = presenter::payeeNumberPicked
