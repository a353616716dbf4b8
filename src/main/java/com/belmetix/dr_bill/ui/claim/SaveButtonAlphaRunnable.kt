/*
 * Shows the claim_save view fully opaque when the listener allows saving, otherwise dims it to
 * 0.25 alpha.
 */
package com.belmetix.dr_bill.ui.claim

import android.view.View

import com.belmetix.dr_bill.R

internal class SaveButtonAlphaRunnable(
    private val listener: SaveEnabledMenuListener
) : Runnable {
    override fun run() {
        val view = listener.activity.findViewById<View>(R.id.claim_save)
        view.alpha = if (listener.canSaveRecord) 1.0f else 0.25f
    }
}
