/*
 * Renders one physician row: setItem copies the wrapped Physician's name and number into the
 * item_physician views, and setClickListener attaches a handler to the whole row.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem
import kotlinx.android.synthetic.main.item_physician.view.*

class PhysicianItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ItemView<ListItem<Physician>>(context, attrs) {

    override fun getLayoutRes() = R.layout.item_physician

    override fun setItem(item: ListItem<Physician>) {
        val physician = item.item

        name.text = physician.name
        // A null number sets empty text, so a reused row never keeps the previous physician's
        // number.
        number.text = physician.number ?: ""
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
