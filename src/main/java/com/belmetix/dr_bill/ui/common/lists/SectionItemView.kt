/*
 * Section header row that shows a value's toString in item_section; a non-null click listener also
 * tints the name with the primary colour.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import butterknife.BindColor
import butterknife.BindView

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class SectionItemView<K> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * Both fields are bound by ButterKnife and name is lateinit, so binding must happen before
     * setSection or setOnClickListener use them.
     */
    @BindView(R.id.sectionName) lateinit var name: TextView
    @BindColor(R.color.primary) @JvmField var primaryColor = 0

    fun setSection(section: K) {
        name.text = section.toString()
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)

        // The tint is never reverted, so passing a null listener later keeps the primary colour.
        if (listener != null) {
            name.setTextColor(primaryColor)
        }
    }

    override fun getLayoutRes() = R.layout.item_section
}
