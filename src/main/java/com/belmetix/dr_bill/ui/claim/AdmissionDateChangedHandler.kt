/*
 * Bound reference to presenter.admissionDateChanged; captures the presenter current when called.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.AdmissionDateChangedHandler() = presenter::admissionDateChanged
