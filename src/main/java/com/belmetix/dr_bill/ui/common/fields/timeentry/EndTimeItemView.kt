/*
 * A list row that shows one end time as text and reports the tapped time through a callback. Epoxy
 * builds a model from the annotated setters, and binding sets the text and a click handler. That
 * handler reads whichever listener the callback setter stored last.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.belmetix.dr_bill.R
import kotlinx.android.synthetic.main.item_end_times.view.*

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EndTimeItemView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  // This is read only when the row is tapped, so the callback setter must have run before any tap.
  private lateinit var timeClickedListener: (String) -> Unit

  init {
    layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    View.inflate(context, R.layout.item_end_times, this)
  }

  @ModelProp
  fun setEndTime(time: String) {
    endTime.text = time
    endTime.setOnClickListener {
      timeClickedListener(time)
    }
  }

  @CallbackProp
  fun setTimeClickedListener(listener: ((String) -> Unit)?) {
    // A null callback replaces the earlier listener with one that ignores the tap.
    timeClickedListener = listener ?: { _: String -> }
  }
}
