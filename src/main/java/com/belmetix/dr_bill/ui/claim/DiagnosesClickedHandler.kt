/*
 * Exposes presenter.diagnosesClicked as a callback bound at call time.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.DiagnosesClickedHandler() = presenter::diagnosesClicked
