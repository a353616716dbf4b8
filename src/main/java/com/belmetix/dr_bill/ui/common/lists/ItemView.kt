/*
 * Base for list row views that show one item of type T. Subclasses must implement setItem.
 * setSectionTitle does nothing unless overridden, and getClickTarget returns the whole view.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belmetix.dr_bill.ui.BaseView

abstract class ItemView<T : Any> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseView(context, attrs, defStyleAttr) {

    fun getClickTarget(): View = this

    abstract fun setItem(item: T)

    open fun setSectionTitle(sectionTitle: String?) {
    }
}
