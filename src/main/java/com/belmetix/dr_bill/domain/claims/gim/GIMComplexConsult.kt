/*
 * Models the result of looking up a complex consult for a patient. NA means none applies.
 * Otherwise it carries the source record plus either one follow-up code or a code for each visit
 * type.
 */
package com.belmetix.dr_bill.domain.claims.gim

import com.belmetix.dr_bill.data.models.Record

sealed class GIMComplexConsult {

    object NA: GIMComplexConsult()

    sealed class Applicable(val record: Record): GIMComplexConsult() {

        class NormalFollowUp(
            record: Record,
            val followUpCode: String
        ): Applicable(record)

        class SpecialFollowUp(
            record: Record,
            val followUpCodes: Map< Type, String >
        ): Applicable(record) {
            enum class Type {
                OFFICE_VISIT,
                HOSPITAL_VISIT
            }
        }
    }
}
