/*
 * Wraps a payee number string; of() returns null for null input instead of wrapping it.
 */
package com.belmetix.dr_bill.data.models

data class PayeeNumber(
        val value: String
) {
    companion object {
        fun of(value: String?): PayeeNumber? {
            if (value == null) return null

            return PayeeNumber(value)
        }
    }
}
