/*
 * Decides whether a claim may be saved and emits the answer as a ClaimSaveState on a Single. It
 * first compares the active province from user settings with the claim's province. If they match,
 * it asks the claim rules about the payment status of each existing billing group. The first
 * status the rules reject gives a Disabled result carrying that status, and if none is rejected
 * the result is Enabled.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.RecordState
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.rules.ClaimRules

import javax.inject.Inject

import rx.Single

@Open
class CanSaveClaim @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val claimRules: ClaimRules
) {
    fun check(claim: Claim): Single<ClaimSaveState> =
        Single
            .fromCallable { userSettingsPreferences.activeProvince }
            .map<ClaimSaveState> {
                when {
                    // A province mismatch is checked first, so in that case the payment-status
                    // rules are never consulted.
                    it != claim.province -> ClaimSaveState.Disabled.DifferentActiveProvince
                    else -> getRecordsStatus(claim)
                        .firstOrNull { status -> !claimRules.canSaveRecordWithStatus(claim.province, status) }
                        ?.let { paymentStatus -> ClaimSaveState.Disabled.ClaimPaymentStatus(paymentStatus) }
                        ?: ClaimSaveState.Enabled
                }
            }
            .compose(schedulers.applyForSingle())

    /**
     * Billing groups that are not in the Existing state contribute no status, so they cannot block
     * saving; three groups with one new one yield at most two statuses.
     */
    private fun getRecordsStatus(claim: Claim) =
        claim.billingGroups
            .mapNotNull { (it.recordState as? RecordState.Existing)?.status }
}
