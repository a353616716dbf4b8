/*
 * Name and code pair describing a speciality.
 */
package com.belmetix.dr_bill.data.models

data class Speciality(
    val name: String,
    val code: String
) {
    /**
     * Numeric speciality ids are kept as Long constants.
     */
    companion object {
        const val GP = 66L
        const val INTERNAL_MEDICINE = 15L
        const val ANAESTHESIA = 18L
    }
}
