/*
 * Presenter for a claim's billing groups screen. In start it listens to claim changes from the
 * holder, refreshes each group's call info, then clears unneeded units, moves times onto the
 * service date and pushes the groups to the view. User actions, from this screen and from
 * per-group item callbacks, edit the claim's groups in place and then call markClaimAsChanged.
 * lastGroupOpened records which group a picker was opened for, so the picked result goes back to
 * that group; null means the pick adds a new group. start must run first because view is lateinit,
 * and stop drops every subscription.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.changeTimeToDate
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.BillingGroup.Id
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.belmetix.dr_bill.domain.AddK083ABillingItemToClaim
import com.belmetix.dr_bill.domain.GetCallInfo
import com.belmetix.dr_bill.domain.ShowOnTelehealthCalculatorButton
import com.belmetix.dr_bill.domain.rules.ClaimRules
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder

import java.util.Date

import javax.inject.Inject

import rx.Observable
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class BillingGroupsPresenter @Inject constructor(
    private val claimFormHolder: ClaimFormHolder,
    private val claimRules: ClaimRules,
    private val dateTimeManager: DateTimeManager,
    private val getCallInfo: GetCallInfo,
    private val showOnTelehealthCalculatorButton: ShowOnTelehealthCalculatorButton,
    private val addK083ABillingItemToClaim: AddK083ABillingItemToClaim
) : BillingGroupItemPresenter.Listener {

    /**
     * Read on each access from the holder; throws if the holder has no claim.
     */
    private val claim get() = claimFormHolder.claim!!

    private lateinit var view: View
    private val subscriptions = CompositeSubscription()
    /**
     * Set by the open callbacks and cleared by addGroupClicked; the picked results below are
     * applied to this group.
     */
    private var lastGroupOpened: BillingGroup? = null

    interface View {
        fun setGroups(
            province: String,
            groups: List<BillingGroup>,
            changesEnabled: Boolean,
            disableQuickSetStartButton: Boolean
        )

        fun setAddGroupVisibility(isVisible: Boolean)
        fun setEmptyGroupVisibility(isVisible: Boolean)

        fun openBillingItems(province: String, date: Date)
        fun openFeeModifiers(date: Date, billingItem: BillingItem, selected: List<AbFeeModifier>)
        fun openCustomAmount(baseAmount: Int, customAmount: Int)
        fun showCalculatorButton()
        fun openCalculator(item: OnBillingItem?)
    }

    fun start(view: View) {
        this.view = view

        // flatMap waits for every call-info request before updateGroups runs, so groups reach the
        // view with callInfo filled in.
        claimFormHolder
            .claimChanges()
            .flatMap { claim -> updateCallInfo(claim).map { claim } }
            .subscribe(::updateGroups)
            .addTo(subscriptions)

        showK083CalculatorButton()
    }

    fun stop() {
        subscriptions.clear()
    }

    fun addGroupClicked() {
        lastGroupOpened = null
        view.openBillingItems(claim.province, claim.dateOfService)
    }

    fun billingItemPicked(billingItem: BillingItem) {
        val groups = claim.billingGroups
        // With an opened group, its slot is replaced by the group resetBillingItem returns; with
        // none, a new group for the picked item is appended.
        lastGroupOpened
            ?.also { groups[groups.indexOf(it)] = it.resetBillingItem(billingItem) }
            ?: groups.add(BillingGroup(claim, billingItem))

        // Each edit ends here; this presenter redraws the view only from the claimChanges stream
        // in start.
        claimFormHolder.markClaimAsChanged()
    }

    fun feeModifiersPicked(feeModifiers: List<AbFeeModifier>) {
        // With no opened group the pick is dropped, but the claim is still marked changed.
        lastGroupOpened?.feeModifiers = feeModifiers
        claimFormHolder.markClaimAsChanged()
    }

    fun customAmountPicked(customAmount: Int) {
        lastGroupOpened?.customAmount = customAmount
        claimFormHolder.markClaimAsChanged()
    }

    fun calculateK083AClicked() {
        // Only the claim's last billing item counts, and only when it is a non-premium
        // OnBillingItem; otherwise the calculator opens with null.
        val item = (claim.billingItems.lastOrNull() as? OnBillingItem)
            ?.takeIf { !it.isPremium }
        view.openCalculator(item)
    }

    fun calculatorResult(units: Int) {
        // The calculator tag goes into the metadata before the new item is requested.
        claim.metadata.add(Claim.Metadata.K083Calculator)
        addK083ABillingItemToClaim.add(units).subscribe { claimFormHolder.markClaimAsChanged() }.addTo(subscriptions)
    }

    override fun removeClicked(groupId: Id) {
        claim.billingGroups.removeAll { it.id == groupId }
        claimFormHolder.markClaimAsChanged()
    }

    override fun billingItemOpened(groupId: Id) {
        lastGroupOpened = getGroupById(groupId)
        view.openBillingItems(claim.province, claim.dateOfService)
    }

    override fun feeModifiersOpened(groupId: Id) {
        val group = getGroupById(groupId)
        lastGroupOpened = group
        view.openFeeModifiers(claim.dateOfService, group.billingItem, group.feeModifiers)
    }

    override fun feeModifiersCleared(groupId: Id) {
        getGroupById(groupId).feeModifiers = emptyList()
        claimFormHolder.markClaimAsChanged()
    }

    override fun customAmountOpened(groupId: Id) {
        val group = getGroupById(groupId)
        lastGroupOpened = group
        val baseAmount = group.baseAmount
        // A group with baseAmount 5000 and no custom amount opens the dialog with 5000 and 5000.
        val customAmount = group.customAmount ?: baseAmount
        view.openCustomAmount(baseAmount,customAmount)
    }

    /**
     * Unlike the pickers, these field setters do not mark the claim changed, so they trigger no
     * redraw here.
     */
    override fun unitsChanged(groupId: Id, value: Int?) {
        getGroupById(groupId).units = value
    }

    override fun callsChanged(groupId: Id, value: Int?) {
        getGroupById(groupId).calls = value
    }

    override fun startTimeChanged(groupId: Id, value: Date?) {
        getGroupById(groupId).startTime = value
    }

    override fun endTimeChanged(groupId: Id, value: Date?) {
        getGroupById(groupId).endTime = value
    }

    override fun numberOfTraysChanged(groupId: Id, value: Int?) {
        // The tray count is kept as a fee modifier suffix under "NBTR", and the patient count
        // below under "NBPG".
        getGroupById(groupId).setFeeModifierSuffix("NBTR", value)
    }

    override fun numberOfPatientsInGroupChanged(groupId: Id, value: Int?) {
        getGroupById(groupId).setFeeModifierSuffix("NBPG", value)
    }

    private fun updateGroups(claim: Claim) {
        val groups = claim.billingGroups

        // Units the rules do not require are cleared before display.
        groups.forEach { group ->
            if (!claimRules.needsUnits(group)) {
                group.units = null
            }
        }

        view.setEmptyGroupVisibility(groups.isEmpty())
        // The add button shows only once a group exists and the rules allow another; with no
        // groups the empty state shows instead.
        view.setAddGroupVisibility(groups.isNotEmpty() && claimRules.canAddGroup(claim))

        updateTimesDate()

        // A copy is passed, so later edits to the claim's list do not change the view's list;
        // quick-set start is disabled once the claim has existing record ids.
        view.setGroups(
            claim.province,
            ArrayList(groups),
            claimRules.canEditGroups(claim),
            claim.existingRecordIds.isNotEmpty()
        )
    }

    private fun updateTimesDate() {
        val date = claim.dateOfService
        claim.billingGroups.forEach { group ->
            val timeChange = dateTimeManager.compareTimes(group.startTime, group.endTime)
            group.startTime = group.startTime.changeTimeToDate(date)
            group.endTime = group.endTime.changeTimeToDate(date, timeChange)
        }
    }

    /**
     * Throws NoSuchElementException when no group has this id.
     */
    private fun getGroupById(groupId: Id) = claim.billingGroups.first { it.id == groupId }

    private fun updateCallInfo(claim: Claim) =
        Observable.from(claim.billingGroups)
            .flatMapSingle { updateCallInfo(claim, it) }
            .toList()

    private fun updateCallInfo(claim: Claim, it: BillingGroup) =
        getCallInfo.get(claim.dateOfService, claim.speciality, it).doOnSuccess { callInfo ->
            it.callInfo = callInfo
        }

    private fun showK083CalculatorButton() {
        showOnTelehealthCalculatorButton.show()
            .subscribe {
                // A false result leaves the button as it is.
                if (it) view.showCalculatorButton()
            }
            .addTo(subscriptions)
    }
}
