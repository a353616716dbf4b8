/*
 * Checks physician billing numbers as plain digit strings whose exact length depends on the
 * province.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.Province

import javax.inject.Inject

@PerApplication
class PhysicianRules @Inject constructor() {

    fun getNumberLength(province: String?): Int {
        return when (province) {
            "ON" -> 6
            "AB" -> 9
            "BC" -> 5
            else -> 0
        }
    }

    fun validateNumber(province: String?, number: String): Boolean {
        return if (Province.isSupported(province)) {
            // For ON the pattern becomes \d{6}, so "123456" matches while "12345" and "12345a" do
            // not.
            val regex = "\\d{${getNumberLength(province)}}".toRegex()
            regex.matches(number)
        } else {
            // Unsupported provinces accept any number of digits
            "\\d+".toRegex().matches(number)
        }
    }

}
