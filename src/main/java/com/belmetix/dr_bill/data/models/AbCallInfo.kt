/*
 * Chooses call settings for a billing group. The public build handles only AbBillingItem groups
 * and orders the implicit modifiers by maxCallNum, highest first. The private build takes the
 * first match under each rule and converts it through from.
 */
package com.belmetix.dr_bill.data.models

data class AbCallInfo(
        var type: AbCallType,
        var maximumCount: Int,
        val initialValue: Int,
        val multiplier: Int) {

    companion object {
        fun build(specialty: Speciality?, group: BillingGroup, implicitModifiers: List<AbFeeModifier>): AbCallInfo? {
            return when (group.billingItem) {
                is AbBillingItem -> build(group.feeModifiers, implicitModifiers.sortedByDescending { it.maxCallNum }, specialty?.code)
                else -> null
            }
        }

        /**
         * Priority runs as follows: a modifier implied by an explicit selected code comes first,
         * then one implied by the speciality, then the default. A later rule only fills callInfo
         * while it is still null, so a match whose callType from cannot parse lets the next rule
         * try.
         */
        private fun build(selectedModifiers: List<AbFeeModifier>, implicitModifiers: List<AbFeeModifier>, specialityCode: String? = null): AbCallInfo? {
            var callInfo: AbCallInfo? = null

            val selectedCodes = selectedModifiers
                    .filter { it.isExplicit }
                    .map { it.code }
            val implied = implicitModifiers
                    .firstOrNull { selectedCodes.contains(it.impliedByModifier) }
            implied?.let {
                callInfo = from(it)
            }

            specialityCode?.let {
                if (it.isNotEmpty()) {
                    val implied = implicitModifiers.firstOrNull { it.impliedBySkills.contains(specialityCode) }
                    if (implied != null && callInfo == null) {
                        callInfo = from(implied)
                    }
                }
            }

            val impliedDefault = implicitModifiers.firstOrNull { it.impliedByDefault }
            if (impliedDefault != null && callInfo == null) {
                callInfo = from(impliedDefault)
            }

            return callInfo
        }

        /**
         * Yields null when callType is null or matches no AbCallType; a missing initial value
         * becomes 0 and a missing multiplier becomes 1.
         */
        private fun from(fm: AbFeeModifier): AbCallInfo? {
            AbCallType.fromRawValue(fm.callType)?.let {
                return AbCallInfo(
                        type = it,
                        maximumCount = fm.maxCallNum,
                        initialValue = fm.callInitialValue ?: 0,
                        multiplier = fm.callMultiplier ?: 1)
            } ?: return null
        }
    }
}
