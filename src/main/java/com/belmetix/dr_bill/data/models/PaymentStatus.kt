/*
 * Payment states, each tied to a fixed integer code.
 */
package com.belmetix.dr_bill.data.models

enum class PaymentStatus(val rawValue: Int) {
    Pending(0),
    Approved(1),
    Submitted(2),
    Refused(3),
    Paid(4),
    PaidWithAdjustment(5),
    Rejected(6),
    Revised(7),
    Cancelled(8),
    Archived(9),
    OnHold(10),
    Imported(11);


    /**
     * Builds a resource name from the code, e.g. Paid gives "payment_status_4".
     */
    val stringResId: String
        get() = "payment_status_$rawValue"

    companion object {
        /**
         * A null or unknown value, such as 12, falls back to Pending.
         */
        fun fromValue(value: Int?): PaymentStatus {
            return values().find { it.rawValue == value } ?: Pending
        }
    }
}
