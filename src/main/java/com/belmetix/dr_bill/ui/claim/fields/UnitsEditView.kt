/*
 * Numeric units field that reports each edit to changeListener as an Int, or as null when blank,
 * and clears any input it cannot report. setUnits writes a value without notifying the listener.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher

class UnitsEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

  override fun getLayoutRes(): Int = R.layout.view_units_edit

  var changeListener: ((Int?) -> Unit)? = null
  /**
   * Lazy, so only one watcher instance exists; setUnits needs that same instance to detach it.
   */
  private val textChangedListener by lazy {
    SimpleTextWatcher { s ->
      val units = s.toIntOrNull()

      // "12" reports 12 and "" reports null; an overflowing "99999999999" parses to null and is
      // cleared, and the cleared text re-enters the watcher and reports null.
      when {
        s.isEmpty()                    -> changeListener?.invoke(null)
        units != null && changeListener != null -> changeListener?.invoke(units)
        // Input that can't be reported as a number is cleared
        else                           -> findViewById<TextInputEditText>(R.id.unitsEdit).setText("")
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()

    val editText = findViewById<TextInputEditText>(R.id.unitsEdit)
    editText.addTextChangedListener(textChangedListener)
  }

  fun setUnits(units: Int?) {
    val editText = findViewById<TextInputEditText>(R.id.unitsEdit)
    // Detaching first keeps a value written in code from being reported back to changeListener as
    // if the user had typed it.
    editText.removeTextChangedListener(textChangedListener)
    editText.setText(units?.toString() ?: "")
    editText.addTextChangedListener(textChangedListener)
  }
}
