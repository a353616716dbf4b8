/*
 * Reserves the divider height below a row in getItemOffsets and paints the matching band in
 * onDraw. Both use the same rule: a row gets a divider only if it has a known adapter position
 * before the last item.
 */
package com.belmetix.dr_bill.ui.common.lists

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.belmetix.dr_bill.R
import kotlin.math.roundToInt

/**
 * Draws a thin divider line (R.color.divider, R.dimen.list_divider high) below every row but the
 * last, and leaves room for it under each row.
 */
class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Rounded to whole pixels and kept at 1 or more, so a dimension under half a pixel (0.4 rounds
     * to 0) still gives a visible line.
     */
    private val height = context.resources.getDimension(R.dimen.list_divider).roundToInt().coerceAtLeast(1)

    private val paint = Paint().apply {
        color = ResourcesCompat.getColor(context.resources, R.color.divider, context.theme)
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With an empty or missing adapter, last is -1, so no row gets room for a divider.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && position < last) height else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Rows without an adapter position, such as ones being removed, are skipped as in
            // getItemOffsets.
            if (position == RecyclerView.NO_POSITION || position >= last) {
                continue
            }
            // Adding translationY makes the line move with a row while the row is animated.
            val top = child.bottom + child.translationY
            canvas.drawRect(left, top, right, top + height, paint)
        }
    }
}
