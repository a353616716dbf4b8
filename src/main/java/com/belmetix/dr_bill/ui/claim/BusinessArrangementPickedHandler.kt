/*
 * Yields presenter::businessArrangementPicked, bound to the presenter held at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.BusinessArrangementPickedHandler() = presenter::businessArrangementPicked
