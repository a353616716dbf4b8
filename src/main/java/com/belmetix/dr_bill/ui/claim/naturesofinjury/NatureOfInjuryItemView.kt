/*
 * Shows one nature-of-injury list row by inflating item_nature_of_injury and copying the item's
 * capitalized title and its code into two text views. Clicks on the whole row go to the listener
 * passed to setClickListener, which the generated model calls.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

class NatureOfInjuryItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ItemView<ListItem<NatureOfInjury>>(context, attrs) {
    override fun getLayoutRes() = R.layout.item_nature_of_injury

    /**
     * Both views are looked up on each bind, so the layout must contain TextViews with ids title
     * and code.
     */
    override fun setItem(item: ListItem<NatureOfInjury>) {
        findViewById<TextView>(R.id.title).text = item.item.titleCapitalized
        findViewById<TextView>(R.id.code).text = item.item.code
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
