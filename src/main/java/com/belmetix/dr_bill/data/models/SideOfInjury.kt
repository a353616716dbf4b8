/*
 * Maps the single-letter side-of-injury codes to enum cases, each paired with a string resource
 * for display.
 */
package com.belmetix.dr_bill.data.models

import androidx.annotation.StringRes
import com.belmetix.dr_bill.R

enum class SideOfInjury(val rawValue: String, @StringRes val stringRes: Int) {
    Left("L", R.string.side_of_injury_left),
    Right("R", R.string.side_of_injury_right),
    LeftAndRight("B", R.string.side_of_injury_left_and_right),
    NotApplicable("N", R.string.side_of_injury_na);

    companion object {
        /**
         * Null input or an unmatched code returns null; for example, "B" gives LeftAndRight.
         */
        fun fromRawValue(rawValue: String?) = rawValue?.let { value ->
            values().find { it.rawValue == value }
        }
    }
}
