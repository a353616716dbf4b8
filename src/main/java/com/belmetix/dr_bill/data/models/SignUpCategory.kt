/*
 * Sign-up categories, each pairing the raw string used for storage or transfer with a string
 * resource for display.
 */
package com.belmetix.dr_bill.data.models

import androidx.annotation.StringRes
import com.belmetix.dr_bill.R

enum class SignUpCategory(val rawValue: String, @StringRes val stringRes: Int) {
    Student("student", R.string.signup_category_student),
    Resident("resident", R.string.signup_category_resident),
    NewPhysician("new_physician", R.string.signup_category_new_physician),
    PracticingPhysician("practicing_physician", R.string.signup_category_practicing_physician),
    BillingAgent("billing_agent", R.string.signup_category_billing_agent),
    Moa("moa", R.string.signup_category_moa);

    companion object {
        /**
         * Returns null for null input and for any value without an exact, case-sensitive match, so
         * "student" gives Student but "Student" gives null.
         */
        fun fromRawValue(rawValue: String?) = rawValue?.let { value ->
            values().find { it.rawValue == value }
        }
    }
}
