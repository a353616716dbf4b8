/*
 * Empty view whose height is fixed by a dimension resource while its width follows the parent.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.util.AttributeSet
import android.view.View

import kotlin.math.roundToInt

class SpacerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private var spaceHeight = 0

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Height is forced EXACTLY to spaceHeight, which stays 0 until setHeight runs.
    super.onMeasure(
        widthMeasureSpec,
        MeasureSpec.makeMeasureSpec(spaceHeight, MeasureSpec.EXACTLY)
    )
  }

  fun setHeight(dimenResId: Int) {
    // The pixel dimension is rounded to the nearest whole pixel, for example 12.6 becomes 13.
    spaceHeight = resources.getDimension(dimenResId).roundToInt()
    invalidate()
  }

}
