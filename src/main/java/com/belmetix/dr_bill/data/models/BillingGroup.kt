/*
 * Models one billed item within a claim, with its times, fee modifiers, units, custom amount and
 * call details; the secondary constructor copies province, timezone and mode from a Claim. The
 * amount is derived: a custom amount overrides the base amount, which multiplies the item amount
 * by units. Suffix updates rebuild the modifier list, and resetBillingItem produces a copy with
 * item-specific fields cleared.
 */
package com.belmetix.dr_bill.data.models

import java.util.Date
import java.util.UUID

data class BillingGroup(
    val id: Id = Id(),

    val province: String,
    val timezone: String,
    val claimMode: Claim.Mode,

    val recordState: RecordState = RecordState.New,

    var billingItem: BillingItem,

    var startTime: Date? = null,
    var endTime: Date? = null,

    var feeModifiers: List<AbFeeModifier> = emptyList(),

    var units: Int? = null,
    var customAmount: Int? = null,

    var calls: Int? = null,

    var callInfo: AbCallInfo? = null
) {
    constructor(claim: Claim, billingItem: BillingItem) : this(
        province = claim.province,
        timezone = claim.timezone,
        claimMode = claim.mode,
        billingItem = billingItem
    )

    data class Id(val uuid: UUID = UUID.randomUUID())

    /**
     * Null, zero or negative units count as 1, e.g. item amount 500 with units 0 gives baseAmount
     * 500, with units 3 gives 1500.
     */
    private val unitsSafe: Int
        get() = units?.takeIf { it > 0 } ?: 1

    val baseAmount: Int
        get() = billingItem.amount * unitsSafe

    /**
     * A non-null customAmount wins even when it is 0.
     */
    val amount: Int
        get() = customAmount ?: baseAmount

    val feeModifierBaseCodes: List<String>
        get() = feeModifiers.map { it.code }

    private fun getFeeModifier(code: String) = feeModifiers.firstOrNull { it.code == code }

    fun getFeeModifierSuffix(code: String): Int? = getFeeModifier(code)?.suffix

    fun setFeeModifierSuffix(code: String, value: Int?) {
        val mod = getFeeModifier(code) ?: return
        // If no modifier has this code, nothing changes; otherwise every entry with the code is
        // dropped and one updated copy is appended at the end.
        feeModifiers = (feeModifiers.filter { it.code != code }) + mod.copy(suffix = value)
    }

    /**
     * Returns a new group keeping id, recordState, times and callInfo.
     */
    fun resetBillingItem(billingItem: BillingItem): BillingGroup = copy(
        billingItem = billingItem,
        feeModifiers = emptyList(),
        units = null,
        customAmount = null,
        calls = null,
    )
}
