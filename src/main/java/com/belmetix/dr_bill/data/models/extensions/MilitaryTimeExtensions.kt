package com.belmetix.dr_bill.data.models.extensions

import com.belmetix.dr_bill.domain.MilitaryTime

fun MilitaryTime.displayForInput(): String {
    // Each entered digit replaces one placeholder. More than four digits gives an empty string.
    return when (digits.size) {
        0 -> "_ _ : _ _"
        1 -> "${hourOfTheDay}_ : _ _"
        2 -> "$hourOfTheDay: _ _"
        3 -> "$hourOfTheDay:${minutes}_"
        4 -> "$hourOfTheDay:$minutes"
        else -> ""
    }
}

// Once the hour is complete the cursor skips over the colon
fun MilitaryTime.fieldCursorPosition(): Int {
    // For example, three digits put the cursor at 4.
    return if ( digits.size in 0..2)
        digits.size
    else
        digits.size + 1
}
