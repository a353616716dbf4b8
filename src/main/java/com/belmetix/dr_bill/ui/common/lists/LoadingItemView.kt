/*
 * Plain list row view whose only behaviour is supplying the item_loading layout to BaseView.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class LoadingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * The value returned here is handed to BaseView, so changing it swaps this row's layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_loading
    }
}
