/*
 * Once the menu is ready, attaches the save click handler and posts the alpha update to the decor
 * view, so it runs on a later main-thread turn. canSaveRecord is fixed per instance.
 */
package com.belmetix.dr_bill.ui.claim

import android.view.Menu

import com.belmetix.dr_bill.ui.common.MenuReadyCaller

internal class SaveEnabledMenuListener(
    val activity: ClaimActivity,
    val canSaveRecord: Boolean
) : MenuReadyCaller.Listener {
    override fun onMenuReady(menu: Menu) {
        activity.saveButton?.setOnMenuItemClickListener(SaveMenuItemClickListener(this))
        activity.window.decorView.post(SaveButtonAlphaRunnable(this))
    }
}
