/*
 * Provides a simple empty-state view that inflates view_empty_state and shows one line of text,
 * set through an Epoxy model property.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    override fun getLayoutRes() = R.layout.view_empty_state

    /**
     * As a model prop, the text is set on each bind, and the TextView is looked up by id every
     * time.
     */
    @ModelProp
    fun setText(content: String) {
        findViewById<TextView>(R.id.text).text = content
    }

}
