/*
 * Holds two-letter province codes: the three that isSupported accepts, and a longer list of all
 * codes, with BC also serving as the default.
 */
package com.belmetix.dr_bill.data.models

import kotlin.jvm.JvmStatic

object Province {
    const val DEFAULT: String = "BC"
    const val BC: String = "BC"
    const val ON: String = "ON"
    const val AB: String = "AB"

    /**
     * Returns false for null or any code other than BC, ON or AB, and the match is case-sensitive.
     */
    @JvmStatic
    fun isSupported(province: String?): Boolean = SUPPORTED_PROVINCES.contains(province)

    private val SUPPORTED_PROVINCES: List<String> = listOf(BC, ON, AB)

    @JvmStatic
    val ALL_PROVINCES: List<String> = listOf(
        AB,
        BC,
        ON,
        "MB",
        "NB",
        "NS",
        "NT",
        "NU",
        "PE",
        "QC",
        "SK",
        "YT",
        "NF",
    )
}
