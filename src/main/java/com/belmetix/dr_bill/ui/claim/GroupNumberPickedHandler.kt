/*
 * Returns presenter::groupNumberPicked, bound to the presenter held at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.GroupNumberPickedHandler() = presenter::groupNumberPicked
