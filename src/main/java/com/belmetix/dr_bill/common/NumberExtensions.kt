/*
 * Rounds through the decimal string, so 2.675 with HALF_UP, scale 2, gives 2.68.
 */
package com.belmetix.dr_bill.common

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.round(mode: RoundingMode, scale: Int = 0) = BigDecimal(this.toString())
        .setScale(scale, mode)
        .toDouble()
