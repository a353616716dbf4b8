/*
 * Calls back with the full new text only when an edit actually changes the content, comparing it
 * with a snapshot taken just before each change.
 */
package com.belmetix.dr_bill.ui.common

import android.text.Editable
import android.text.TextWatcher

class SimpleTextWatcher(private val callback: (String) -> Unit) : TextWatcher {

    private var previousText: String = ""

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // The snapshot lets onTextChanged skip edits that leave the text identical, such as
        // replacing characters with the same ones.
        previousText = charSequence.toString()
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        if (charSequence.toString() != previousText) {
            callback(charSequence.toString())
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
