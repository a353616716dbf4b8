/*
 * A text field that works only as a trigger for a selection. Tapping it calls onOpenListener, and
 * its end icon calls onClearListener. Neither changes the text, so the caller must show the result
 * through setValue. The clear icon shows only when three conditions hold at once, and
 * updateClearVisibility recomputes them after each change to value, enabled state or isClearable.
 */
package com.belmetix.dr_bill.ui.common.fields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class SelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    override fun getLayoutRes(): Int = R.layout.view_selection_field

    var onClearListener: (() -> Unit)? = null
    var onOpenListener: (() -> Unit)? = null

    // Declared before init so the default does not overwrite the styled attribute value
    var isClearable: Boolean = true
        set(value) {
            field = value

            updateClearVisibility()
        }

    init {
        context.theme
            .obtainStyledAttributes(attrs, R.styleable.SelectionFieldView, defStyle, 0)
            .run {
                // A missing hint attribute becomes an empty hint rather than null.
                setHint(getString(0) ?: "")
                isClearable = getBoolean(1, false)
                recycle()
            }

        findViewById<TextInputEditText>(R.id.edit).setOnClickListener {
            // A disabled field ignores taps even though its click listener stays attached.
            if (isEnabled) {
                onOpenListener?.invoke()
            }
        }
        findViewById<TextInputLayout>(R.id.layout).setEndIconOnClickListener {
            if (isEnabled) {
                onClearListener?.invoke()
            }
        }
    }

    fun getValue(): String =
        findViewById<TextInputEditText>(R.id.edit).text.toString()

    fun setValue(value: String?) {
        findViewById<TextInputEditText>(R.id.edit).setText(value ?: "")
        updateClearVisibility()
    }

    fun setHint(hint: String) {
        findViewById<TextInputLayout>(R.id.layout).hint = hint
    }

    fun getHint(): String =
        findViewById<TextInputLayout>(R.id.layout).hint.toString()

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // The inner edit copies the parent's enabled state, so it appears disabled too.
        findViewById<TextInputEditText>(R.id.edit).isEnabled = isEnabled
        updateClearVisibility()
    }

    private fun updateClearVisibility() {
        // For example, value "A", enabled and isClearable false gives a hidden icon; an empty
        // value hides it regardless of the other two.
        findViewById<TextInputLayout>(R.id.layout).isEndIconVisible =
            getValue().isNotEmpty() && isEnabled && isClearable
    }
}
