/*
 * Shows one rural premium location as a list row. The base item view inflates the layout returned
 * by getLayoutRes. setItem writes the wrapped location's name into the name text view, and
 * setClickListener attaches a click handler to the whole row.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

class RuralPremiumLocationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ItemView<ListItem<RuralPremiumLocation>>(context, attrs) {

    override fun getLayoutRes() = R.layout.item_rural_premium_location

    override fun setItem(item: ListItem<RuralPremiumLocation>) {
        findViewById<TextView>(R.id.name).apply {
            text = item.item.name
        }
    }

    /**
     * Passing null removes any earlier handler, so a reused row keeps no stale click action.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
