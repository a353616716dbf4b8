package com.belmetix.dr_bill.domain

/**
 * A North American phone number: up to 10 digits, area code first.
 */
data class PhoneNumber(val number: List<Char> = emptyList()) {

    /**
     * The digits only, e.g. "6045551234".
     */
    val rawNumber: String
        get() = number.joinToString("")

    fun isValid(): Boolean = number.size == LENGTH

    /**
     * The digits as typed so far with separators, e.g. "604", "604-55" or "604-555-1234".
     */
    fun displayNumber(): String {
        val raw = rawNumber
        return when {
            raw.length <= 3 -> raw
            raw.length <= 6 -> "${raw.substring(0, 3)}-${raw.substring(3)}"
            else -> "${raw.substring(0, 3)}-${raw.substring(3, 6)}-${raw.substring(6)}"
        }
    }

    companion object {
        private const val LENGTH = 10

        /**
         * Keeps the digits of any typed or pasted text. A leading country code 1 is dropped (no
         * area code starts with 1), and digits past the tenth are ignored.
         */
        fun buildFromString(text: String): PhoneNumber {
            val digits = text.filter { it in '0'..'9' }.removePrefix("1")
            return PhoneNumber(digits.take(LENGTH).toList())
        }
    }
}
