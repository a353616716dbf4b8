/*
 * Renders one functional centre row: name and descriptor text, with a tinted background when the
 * entry is marked selected and a transparent one otherwise.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

class FunctionalCentreItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ItemView<ListItem<FunctionalCentre>>(context, attrs) {

    override fun getLayoutRes() = R.layout.item_functional_centre


    override fun setItem(item: ListItem<FunctionalCentre>) {
        // The colour strings are ARGB, so the unselected value has zero alpha and lets the parent
        // background show through.
        setBackgroundColor(Color.parseColor(if (item.isSelected) "#FFB7E8E8" else "#00000000"))
        findViewById<TextView>(R.id.centerName).text = item.item.name
        findViewById<TextView>(R.id.centerDescription).text = item.item.descriptor
    }

    /**
     * Named to match the clickListener property that the controller sets on the item model.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
