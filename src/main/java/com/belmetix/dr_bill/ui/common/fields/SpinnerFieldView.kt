/*
 * Shows a text field that, when the text or its end icon is tapped, opens a list dialog of
 * `options` labelled through `labelGenerator`. Picking an entry sets `selected`, which writes that
 * entry's label into the field, and then calls `onSelectedListener`. `isValid` switches the end
 * icon between a tinted check mark and a grey arrow. The open dialog is kept so that detaching the
 * view can dismiss it.
 */
package com.belmetix.dr_bill.ui.common.fields

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView
import kotlinx.android.synthetic.main.view_spinner_field.view.*

@Open
open class SpinnerFieldView<T> @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    var options: List<T> = emptyList()

    var selected: T? = null
        set(value) {
            field = value
            // The label is computed only when a value is assigned, so changing `labelGenerator`
            // later leaves the shown text unchanged until `selected` is set again; a null value
            // gives null text.
            edit.setText(selected?.let { labelGenerator(it) })
        }

    var labelGenerator: (T) -> String = { it.toString() }

    var onSelectedListener: ((T) -> Unit)? = null

    var label: String
        get() = layout.hint.toString()
        set(value) { layout.hint = value }

    // The setter does not run for this initial false, so the end icon stays as the layout defines
    // it until the first assignment.
    var isValid: Boolean = false
        set(value) {
            if (value) {
                layout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_done)
                layout.setEndIconTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.field_valid, context.theme)))
            } else {
                layout.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_spinner_arrow)
                layout.setEndIconTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, R.color.gray_dark, context.theme)))
            }

            field = value
        }

    private var optionsDialog: AlertDialog? = null

    init {
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SpinnerFieldView,
                defStyleAttr, 0)

        try {
            // Index 0 is the first attribute of the `SpinnerFieldView` styleable; if it is
            // missing, the hint is empty.
            label = a.getString(0) ?: ""
        } finally {
            a.recycle()
        }

        edit.setOnClickListener { openOptions() }
        layout.setEndIconOnClickListener { openOptions() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (optionsDialog?.isShowing == true) {
            optionsDialog?.dismiss()
        }
        // Dropping the reference frees the dialog even if it was already closed.
        optionsDialog = null
    }

    private fun openOptions() {
        optionsDialog = AlertDialog.Builder(context)
                .setItems(getOptionLabels()) { _, which ->
                    selected = options[which]
                    // `selected` is typed `T?`, so it needs a cast back to `T`; with a nullable
                    // `T`, `options[which]` can itself be null.
                    @Suppress("UNCHECKED_CAST")
                    onSelectedListener?.invoke(selected as T)
                }
                .show()
    }

    // null options get an empty label
    private fun getOptionLabels() = options.map { option -> option?.let { labelGenerator(it) } ?: "" }.toTypedArray()

    override fun getLayoutRes() = R.layout.view_spinner_field
}
