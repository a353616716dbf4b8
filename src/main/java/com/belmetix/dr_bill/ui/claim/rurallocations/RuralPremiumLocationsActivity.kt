/*
 * Runs the selection screen for rural premium locations. Dagger injects the presenter, which
 * getPresenter returns to the SelectionActivity base, and getController returns the list
 * controller. That controller turns each list item into a row model whose click passes the
 * underlying location to itemClickListener, if one is set. getIntent builds the intent that opens
 * this screen.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionActivity
import com.belmetix.dr_bill.ui.selection.SelectionPresenter

import javax.inject.Inject

class RuralPremiumLocationsActivity : SelectionActivity<RuralPremiumLocation>() {

    @Inject lateinit var ruralPremiumLocationPresenter: RuralPremiumLocationsPresenter

    override fun getPresenter(): SelectionPresenter<RuralPremiumLocation> = ruralPremiumLocationPresenter
    override fun getController(): BaseListController<RuralPremiumLocation> = controller
    /**
     * Each row's click lambda captures its own item, so a tap reports that row's location and not
     * the last one built.
     */
    private val controller = object : BaseListController<RuralPremiumLocation>() {
        override fun buildItemModel(section: ListSection, item: ListItem<RuralPremiumLocation>) =
            RuralPremiumLocationItemViewModel_()
                .item(item)
                .clickListener(android.view.View.OnClickListener { itemClickListener?.invoke(item.item) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the presenter field is set before base-class
        // setup can reach getPresenter; reading the lateinit field earlier throws
        // UninitializedPropertyAccessException.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, RuralPremiumLocationsActivity::class.java)
    }
}
