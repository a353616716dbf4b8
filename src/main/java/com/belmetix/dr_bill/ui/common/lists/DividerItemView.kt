/*
 * A plain View painted in the divider colour. Its width follows the parent's measure spec. Its
 * height is fixed to the list_divider dimension.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.belmetix.dr_bill.R
import kotlin.math.roundToInt

class DividerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ResourcesCompat.getColor(resources, R.color.divider, context.theme))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the list_divider dimension in pixels, rounded to a whole pixel; for
        // example, 1.5 px becomes 2.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                resources.getDimension(R.dimen.list_divider).roundToInt(),
                MeasureSpec.EXACTLY
        ))
    }
}
