/*
 * Renders one area-of-injury entry as a list row showing its capitalized title and code. Epoxy
 * builds a model from the @ModelView annotation, and click callbacks go to the whole row.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AreaOfInjury
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

@ModelView(defaultLayout = R.layout.item_area_of_injury)
class AreaOfInjuryItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ItemView<ListItem<AreaOfInjury>>(context, attrs) {

    override fun getLayoutRes() = R.layout.item_area_of_injury

    override fun setItem(item: ListItem<AreaOfInjury>) {
        findViewById<TextView>(R.id.title).text = item.item.titleCapitalized
        findViewById<TextView>(R.id.code).text = item.item.code
    }

    @CallbackProp
    fun setClickListener(listener: View.OnClickListener?) {
        // The listener is set on the row view itself, so a tap anywhere on the row fires it.
        setOnClickListener(listener)
    }

}
