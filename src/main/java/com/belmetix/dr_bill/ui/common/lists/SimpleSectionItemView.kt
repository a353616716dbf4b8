/*
 * Section header row over item_section whose title is set either directly or from a string
 * resource formatted with an optional placeholder.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.StringRes

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class SimpleSectionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    private var placeHolder: String? = null

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.sectionName).text = title
    }

    fun setTitle(@StringRes titleRes: Int) {
        // Formats with the stored placeholder, so setPlaceHolder must run first; a null
        // placeholder fills a %s slot with "null".
        findViewById<TextView>(R.id.sectionName).text = context.getString(titleRes, placeHolder)
    }

    fun setPlaceHolder(placeHolder: String?) {
        this.placeHolder = placeHolder
    }

    override fun getLayoutRes() = R.layout.item_section
}
