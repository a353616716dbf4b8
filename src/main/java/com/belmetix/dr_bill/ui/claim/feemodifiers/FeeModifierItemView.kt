/*
 * Renders one fee modifier row with its caption and code and tints the whole row while the
 * ListItem is selected; taps go to the listener given to setClickListener.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

class FeeModifierItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : ItemView<ListItem<AbFeeModifier>>(context, attrs) {


    override fun getLayoutRes(): Int = R.layout.item_fee_modifier

    override fun setItem(item: ListItem<AbFeeModifier>) {
        // Selected rows get the opaque #FFB7E8E8 background; others get fully transparent ARGB
        // zero, so a reused view drops the tint of an earlier bind.
        val color = if (item .isSelected) "#FFB7E8E8" else "#00000000"
        setBackgroundColor(Color.parseColor(color))

        findViewById<TextView>(R.id.description).text = item.item.caption
        findViewById<TextView>(R.id.code).text = item.item.code
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
