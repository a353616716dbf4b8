/*
 * Bound reference to presenter.noteChanged, captured from the current presenter.
 */
package com.belmetix.dr_bill.ui.claim

internal fun ClaimActivity.NoteChangedHandler() = presenter::noteChanged
