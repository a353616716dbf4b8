/*
 * Result of the save check: Enabled, or one of two Disabled reasons, one of which carries the
 * payment status that blocked saving.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.data.models.PaymentStatus

sealed class ClaimSaveState {

    object Enabled : ClaimSaveState()

    sealed class Disabled : ClaimSaveState() {
        object DifferentActiveProvince : Disabled()
        data class ClaimPaymentStatus(val claimStatus: PaymentStatus) : Disabled()
    }
}
