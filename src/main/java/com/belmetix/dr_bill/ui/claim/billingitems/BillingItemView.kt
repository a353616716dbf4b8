/*
 * Renders one billing item row in a list. setItem copies the wrapped item's title, formatted
 * amount, code and favourite flag into the layout's views, and highlights the row when it is
 * selected. Row and star click handlers are attached separately through the two listener setters.
 */
package com.belmetix.dr_bill.ui.claim.billingitems

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.setOnClickListenerInsideRecycler
import kotlinx.android.synthetic.main.item_billing_item.view.*
import javax.inject.Inject

class BillingItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ItemView<ListItem<BillingItem>>(context, attrs) {

    @Inject lateinit var moneyFormatter: MoneyFormatter

    init {
        // Injection runs in init so moneyFormatter is ready before any setItem call.
        viewComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_billing_item
    }

    override fun setItem(item: ListItem<BillingItem>) {
        val billingItem = item.item
        (title as TextView).text = billingItem.title
        (amount as TextView).text = moneyFormatter.format(billingItem.amount)
        (code as TextView).text = billingItem.code
        (star as CheckBox).isChecked = item.isFavourite
        // Selected rows get a fixed highlight color, and all other rows get a fully transparent
        // background (alpha zero).
        setBackgroundColor(Color.parseColor(if (item.isSelected) "#FFB7E8E8" else "#00000000"))
        // Also copies the selection into the view's own selected state.
        isSelected = item.isSelected
    }

    fun setClickListener(listener: (() -> Unit)?) {
        setOnClickListenerInsideRecycler(listener)
    }

    fun setStarClickListener(listener: (() -> Unit)?) {
        star.setOnClickListenerInsideRecycler(listener)
    }
}
