/*
 * Splits a raw modifier code into a listed base prefix and a trailing integer suffix, or keeps the
 * whole code with a null suffix.
 */
package com.belmetix.dr_bill.data.models

data class FeeModifierCodeWithSuffix(val base: String, val suffix: Int?) {
    companion object {
        private val codesWithSuffix
            get() = AbFeeModifier.AFTER_HOURS_CODES + "NBTR" + "NBPG" + "CMGP"

        fun build(rawValue: String): FeeModifierCodeWithSuffix {
            codesWithSuffix.firstOrNull { rawValue.startsWith(it) }
                ?.let {
                    // Only the first matching prefix is tried: "NBTR12" gives ("NBTR", 12), while
                    // "NBTR" or "NBTRX" give a null suffix.
                    rawValue.substring(it.length)
                        .toIntOrNull()
                        ?.let { digits -> return FeeModifierCodeWithSuffix(it, digits) }
                }

            return FeeModifierCodeWithSuffix(rawValue, null)
        }
    }
}
