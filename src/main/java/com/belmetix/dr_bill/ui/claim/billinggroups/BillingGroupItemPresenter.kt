/*
 * Works out which parts of a billing-group row are shown or enabled by applying ClaimRules to a
 * BillingGroup. A view attaches through start. Each groupReceived call then pushes visibility
 * flags, the fee-modifier explanation and the field values to that view. Before start, every view
 * call is skipped by the null-safe calls. Listener declares the row's user events; this class
 * never calls it itself.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import androidx.annotation.StringRes
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.BillingGroup.Id
import com.belmetix.dr_bill.data.models.RecordState
import com.belmetix.dr_bill.domain.rules.ClaimRules
import java.util.Date
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

@Open
open class BillingGroupItemPresenter @Inject constructor(
        private val claimRules: ClaimRules
) {

    interface Listener {
        fun removeClicked(groupId: Id)
        fun billingItemOpened(groupId: Id)
        fun feeModifiersOpened(groupId: Id)
        fun feeModifiersCleared(groupId: Id)
        fun customAmountOpened(groupId: Id)
        fun startTimeChanged(groupId: Id, value: Date?)
        fun endTimeChanged(groupId: Id, value: Date?)
        fun callsChanged(groupId: Id, value: Int?)
        fun numberOfTraysChanged(groupId: Id, value: Int?)
        fun numberOfPatientsInGroupChanged(groupId: Id, value: Int?)
        fun unitsChanged(groupId: Id, value: Int?)
    }

    private var view: View? = null
    private val subscriptions = CompositeSubscription()

    fun start(view: View) {
        this.view = view
    }

    /**
     * Only the subscriptions are cleared, and the view stays attached.
     */
    fun stop() {
        subscriptions.clear()
    }

    fun groupReceived(group: BillingGroup) {
        view?.setRemoveVisibility(claimRules.canRemoveGroup(group.claimMode))

        val needsUnits = claimRules.needsUnits(group)
        view?.setUnitsVisibility(needsUnits)

        val hasAutomaticFeeModifiers = claimRules.hasAutomaticFeeModifiers(group)
        // Fee modifiers that are set automatically show only once the record is Existing.Synced.
        // For example, automatic modifiers on a New record are hidden and only the explanation
        // shows.
        view?.setFeeModifiersVisibility(claimRules.hasFeeModifiers(group) &&
                (!hasAutomaticFeeModifiers || group.recordState is RecordState.Existing.Synced))
        view?.setFeeModifiersEnabled(!hasAutomaticFeeModifiers)
        // The explanation shows exactly when modifiers are automatic. Its text follows the record
        // state, and any state other than New or Existing.Unsynced gets the edit message.
        view?.setFeeModifiersExplanationVisibility(
                isVisible = hasAutomaticFeeModifiers,
                messageRes = when (group.recordState) {
                    is RecordState.New -> R.string.claim_fee_modifiers_automatic
                    is RecordState.Existing.Unsynced -> R.string.claim_fee_modifiers_automatic_pending
                    else -> R.string.claim_fee_modifiers_automatic_edit
                }
        )

        val hasAmount = claimRules.hasAmount(group)
        val canSetCustomAmount = claimRules.canSetCustomAmount(group)
        // At most one amount field shows. A group that allows a custom amount shows only the
        // editable field.
        view?.setAmountStaticVisibility(hasAmount && !canSetCustomAmount)
        view?.setAmountEditableVisibility(canSetCustomAmount)

        view?.setStartAndEndTimesVisibility(claimRules.hasGroupStartAndEndTimes(group))

        view?.setNumberOfTraysVisibility(claimRules.needsNumberOfTrays(group))
        view?.setNumberOfPatientsInGroupVisibility(claimRules.needsNumberOfPatientsInGroup(group))

        view?.setFields(group)
    }

    interface View {
        fun setRemoveVisibility(isVisible: Boolean)
        fun setUnitsVisibility(isVisible: Boolean)
        fun setFeeModifiersVisibility(areVisible: Boolean)
        fun setFeeModifiersEnabled(isEnabled: Boolean)
        /**
         * groupReceived always passes a message, even when isVisible is false.
         */
        fun setFeeModifiersExplanationVisibility(isVisible: Boolean, @StringRes messageRes: Int? = null)
        fun setAmountStaticVisibility(isVisible: Boolean)
        fun setAmountEditableVisibility(isVisible: Boolean)
        fun setStartAndEndTimesVisibility(isVisible: Boolean)
        fun setNumberOfTraysVisibility(isVisible: Boolean)
        fun setNumberOfPatientsInGroupVisibility(isVisible: Boolean)
        fun setFields(group: BillingGroup)
    }

}
