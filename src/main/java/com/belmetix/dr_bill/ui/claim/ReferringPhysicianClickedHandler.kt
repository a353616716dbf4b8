/*
 * Yields presenter::referringPhysicianClicked, bound when this is called.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.ReferringPhysicianClickedHandler() = presenter::referringPhysicianClicked
