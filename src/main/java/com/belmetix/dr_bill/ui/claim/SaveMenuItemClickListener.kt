/*
 * Calls the presenter's saveButtonClicked only when canSaveRecord is true; returns true either
 * way, marking the click consumed.
 */
package com.belmetix.dr_bill.ui.claim

import android.view.MenuItem

internal class SaveMenuItemClickListener(
    private val listener: SaveEnabledMenuListener
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (listener.canSaveRecord) {
            listener.activity.presenter.saveButtonClicked()
        }
        return true
    }
}
