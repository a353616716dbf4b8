/*
 * Extension helpers for Android views: one switches enabled state through a whole view tree, one
 * caps an EditText's length, one upper-cases its text, and the others set, clear or tint a
 * TextView's compound drawables.
 */
package com.belmetix.dr_bill.ui.common

import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import java.util.Locale

/**
 * Recurses depth-first, so nested groups at any depth get the same value.
 */
fun View.setIsEnabledAndChildren(value: Boolean) {
    isEnabled = value
    if (this is ViewGroup) {
        for (view in children) {
            view.setIsEnabledAndChildren(value)
        }
    }
}

fun EditText.limitLength(maxLength: Int) {
    // Replaces every existing input filter rather than adding to them.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun EditText.toUpperCase() {
    val string = text.toString().uppercase(Locale.getDefault())
    setText(string)
    // Moves the cursor to the end, because setText would otherwise leave it away from where typing
    // continues.
    setSelection(string.length)
}

fun TextView.clearDrawables() {
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.addDrawableStart(resId: Int) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
}

fun TextView.setDrawableTint(resId: Int) {
    // Empty drawable slots are null and are skipped.
    compoundDrawables.filterNotNull().forEach {
        it.setTint(context.getColor(resId))
    }
}
