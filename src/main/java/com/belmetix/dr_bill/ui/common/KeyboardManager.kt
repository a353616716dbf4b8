package com.belmetix.dr_bill.ui.common

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import javax.inject.Inject

class KeyboardManager @Inject constructor(
        private val activity: Activity
) {

    private val inputMethodManager: InputMethodManager
        get() = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    fun open(view: View) {
        view.requestFocus()
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the soft keyboard from whichever view of the activity holds the focus.
     */
    fun close() {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
