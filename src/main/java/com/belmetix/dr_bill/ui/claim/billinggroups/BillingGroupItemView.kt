/*
 * Shows one billing group as a list row and reports each edit outward as a listener call keyed by
 * the group's id. The field widgets send picks, clears and text changes to the optional listener.
 * The injected presenter starts when the view is built and stops when it is detached. It gets each
 * group from setItem and calls back into the View methods to fill the fields and to show or hide
 * sections. Whether edits are allowed is stored in a flag and only applied when
 * updateChangedEnabled is called.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.common.setIsEnabledAndChildren
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import com.belmetix.dr_bill.ui.common.lists.ItemView

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_billing_group.view.*

import rx.subscriptions.CompositeSubscription

class BillingGroupItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
) : ItemView<BillingGroup>(context, attrs), BillingGroupItemPresenter.View {

  /**
   * Nullable, so events that arrive while no listener is set are dropped.
   */
  var listener: BillingGroupItemPresenter.Listener? = null

  @Inject
  lateinit var presenter: BillingGroupItemPresenter

  @Inject
  lateinit var stringProvider: StringProvider

  @Inject
  lateinit var moneyFormatter: MoneyFormatter

  /**
   * Set by setItem; every handler wired in init reads its id, so a handler firing before the first
   * setItem throws because the property is lateinit.
   */
  private lateinit var group: BillingGroup
  private val subscriptions = CompositeSubscription()
  /**
   * Only holds the wanted state; nothing changes on screen until updateChangedEnabled applies it.
   */
  private var changesEnabled = true

  init {
    // Must run first, since presenter and the other injected helpers are used later in this block,
    // ending with presenter.start.
    viewComponent.inject(this)

    // The isEnabled check makes a click on a disabled remove button do nothing.
    remove.setOnClickListener { if (it.isEnabled) listener?.removeClicked(group.id) }
    billingItemField.onOpenListener = { listener?.billingItemOpened(group.id) }
    billingItemField.isClearable = false
    feeModifiersField.onOpenListener = { listener?.feeModifiersOpened(group.id) }
    feeModifiersField.onClearListener = { listener?.feeModifiersCleared(group.id) }
    amountEditable.onOpenListener = { listener?.customAmountOpened(group.id) }
    amountEditable.isClearable = false
    unitsField.changeListener = { listener?.unitsChanged(group.id, it) }
    callsField.changeListener = { listener?.callsChanged(group.id, it) }
    startTimeField.pickListener = {
      listener?.startTimeChanged(group.id, it)
      // The end time picker is relative to the picked start time
      endTimeField.setNewRefTime(it)
    }
    startTimeField.clearListener = { listener?.startTimeChanged(group.id, null) }
    endTimeField.pickListener = { listener?.endTimeChanged(group.id, it) }
    endTimeField.clearListener = { listener?.endTimeChanged(group.id, null) }
    // Text that is blank or not a number is reported as null through toIntOrNull, so "3" sends 3
    // and "" sends null.
    trays.addTextChangedListener(SimpleTextWatcher {
      listener?.numberOfTraysChanged(group.id, it.toIntOrNull())
    })
    patientsInGroup.addTextChangedListener(SimpleTextWatcher {
      listener?.numberOfPatientsInGroupChanged(group.id, it.toIntOrNull())
    })

    // Registers this view with the presenter, which then drives the View methods below.
    presenter.start(this)
  }

  override fun getLayoutRes() = R.layout.item_billing_group

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Stops the presenter once the row leaves the window.
    subscriptions.clear()
    presenter.stop()
  }

  override fun setItem(item: BillingGroup) {
    group = item
    // The calls field is filled here from the item directly rather than in setFields.
    callsField.set(group.callInfo, group.calls)
    // The presenter answers through setFields and the visibility setters.
    presenter.groupReceived(item)
  }

  /**
   * Can only switch the quick buttons off; passing false leaves the current type as it is.
   */
  fun disableQuickSetButtonStartTime(disable: Boolean) {
    if (disable) {
      startTimeField.quickButtonsType = TimeInputView.QuickButtonsType.NONE
    }
  }

  fun setChangesEnabled(value: Boolean) {
    changesEnabled = value
  }

  fun updateChangedEnabled() {
    // Applies the stored flag to this view and all of its children.
    setIsEnabledAndChildren(changesEnabled)
  }

  override fun setFields(group: BillingGroup) {
    title.text = stringProvider.getWithProvince(group.province, "billing_item", true)
    billingItemField.setHint(stringProvider.getWithProvince(group.province, "billing_item", true))
    billingItemField.setValue(group.billingItem.let { resources.getString(R.string.billing_item_with_number, it.code, it.title) })
    feeModifiersField.setValue(group.feeModifiers.joinToString(", ") { it.codeWithSuffix })
    unitsField.setUnits(group.units)
    amountStaticValue.text = moneyFormatter.format(group.amount)
    amountEditable.setValue(moneyFormatter.format(group.amount))
    startTimeField.setValue(group.startTime, group.timezone)
    // The start time is passed as well, so the end picker is based on the same reference as after
    // a start pick.
    endTimeField.setValue(group.endTime, group.timezone, group.startTime)
    // Tray and patient counts come from the suffixes of the NBTR and NBPG fee modifiers, and a
    // missing modifier gives null text; setting text here also fires the watchers, which reports
    // the value to the listener again.
    trays.setText(group.getFeeModifierSuffix("NBTR")?.toString())
    patientsInGroup.setText(group.getFeeModifierSuffix("NBPG")?.toString())
  }

  override fun setRemoveVisibility(isVisible: Boolean) {
    // Uses INVISIBLE rather than GONE, so the button still takes up its space in the layout.
    remove.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
  }

  override fun setFeeModifiersVisibility(areVisible: Boolean) {
    feeModifiersField.visibility = if (areVisible) View.VISIBLE else View.GONE
  }

  override fun setFeeModifiersEnabled(isEnabled: Boolean) {
    feeModifiersField.isEnabled = isEnabled
  }

  override fun setFeeModifiersExplanationVisibility(isVisible: Boolean, messageRes: Int?) {
    feeModifiersExplanation.visibility = if (isVisible) View.VISIBLE else View.GONE
    // A null messageRes keeps whatever text was shown before.
    messageRes?.let { feeModifiersExplanation.setText(it) }
  }

  override fun setUnitsVisibility(isVisible: Boolean) {
    unitsField.visibility = if (isVisible) View.VISIBLE else View.GONE
    // Hiding the field also resets its units to null.
    if (!isVisible) unitsField.setUnits(null)
  }

  override fun setAmountStaticVisibility(isVisible: Boolean) {
    amountStatic.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setAmountEditableVisibility(isVisible: Boolean) {
    amountEditable.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setStartAndEndTimesVisibility(isVisible: Boolean) {
    timesLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setNumberOfTraysVisibility(isVisible: Boolean) {
    traysLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  override fun setNumberOfPatientsInGroupVisibility(isVisible: Boolean) {
    patientsInGroupLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
  }
}
