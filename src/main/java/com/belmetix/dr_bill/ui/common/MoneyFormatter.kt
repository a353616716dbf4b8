/*
 * Converts whole-cent integer amounts into display, input and API strings, and parses API strings
 * back into cents.
 */
package com.belmetix.dr_bill.ui.common

import com.belmetix.dr_bill.Open
import java.text.NumberFormat
import kotlin.math.roundToInt
import java.util.Locale
import javax.inject.Inject

@Open
class MoneyFormatter @Inject constructor() {

    private val formatter by lazy {
        NumberFormat.getCurrencyInstance(Locale.CANADA)
    }

    /**
     * Uses Canadian currency formatting; for example, 12345 cents becomes $123.45.
     */
    fun format(amount: Int): String {
        return formatter.format(amount.toDouble() / 100)
    }

    fun formatForInput(amount: Int): String {
        return "\$${formatForApi(amount)}"
    }

    /**
     * Integer division and remainder split the amount: 12345 gives 123 and 45, and 5 gives 0.05
     * because the cents are zero-padded to two digits.
     */
    fun formatForApi(amount: Int): String {
        val dollars = amount / 100
        val cents = String.format("%02d", amount % 100)

        return "$dollars.$cents"
    }

    fun parseFromApi(value: String?): Int? {
        // For example, "12.34" becomes 1234; rounding absorbs float error in the multiply. Null
        // input returns null, and a non-numeric string throws NumberFormatException.
        return value?.toFloat()?.times(100)?.roundToInt()
    }

}
