/*
 * Shows a claim's billing groups in an Epoxy list and relays user actions and returned activity
 * results to a presenter. Construction injects dependencies, wires click listeners, subscribes to
 * the host activity's result stream and then starts the presenter; detaching clears that
 * subscription and stops the presenter. The presenter drives the view through setGroups, the
 * visibility setters and the open methods, each of which launches an activity under its own
 * request code, and onActivityResult routes the matching result back to the presenter.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity
import com.belmetix.dr_bill.ui.common.ActivityResult
import com.belmetix.dr_bill.ui.common.StringProvider
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_billing_groups.view.*
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class BillingGroupsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), BillingGroupsPresenter.View {

    @Inject lateinit var presenter: BillingGroupsPresenter

    @Inject lateinit var stringProvider: StringProvider

    private val subscriptions = CompositeSubscription()

    init {
        // Injection must come first, since presenter and stringProvider are lateinit and are read
        // below; touching them earlier throws UninitializedPropertyAccessException.
        viewComponent.inject(this)

        groupList.layoutManager = LinearLayoutManager(context)

        // The empty-state field and the add button trigger the same presenter action.
        emptyGroupField.setOnClickListener { presenter.addGroupClicked() }
        addGroup.setOnClickListener { presenter.addGroupClicked() }

        // Results of every activity the host starts arrive here; onActivityResult filters them by
        // request code, and the subscription is kept so it can be cleared on detach.
        baseActivity.activityResults()
            .subscribe { onActivityResult(it) }
            .addTo(subscriptions)

        // Started last so listeners and the result subscription exist before the presenter first
        // calls back into the view.
        presenter.start(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing before stopping keeps late activity results from reaching a stopped presenter.
        subscriptions.clear()
        presenter.stop()
    }

    override fun setGroups(
        province: String,
        groups: List<BillingGroup>,
        changesEnabled: Boolean,
        disableQuickSetStartButton: Boolean
    ) {
        // One province-specific label serves as both the empty-state title and the add button
        // text.
        val field = stringProvider.getWithProvince(province, "billing_item", true)
        emptyGroupTitle.text = field
        addGroup.text = field

        groupList.withModels {
            // Models are built from copies of the groups
            val boundGroups = groups.map { it.copy() }
            // Each copy becomes one row whose id is the copy's hashCode, with the presenter as
            // listener for row events.
            boundGroups.forEach {
                billingGroupItemView {
                    id(it.hashCode())
                    item(it)
                    changesEnabled(changesEnabled)
                    disableQuickSetButtonStartTime(disableQuickSetStartButton)
                    listener(presenter)
                }
            }
        }

        // The disabled message shows exactly when changes are not allowed.
        disabledMessage.visibility = if (changesEnabled) GONE else VISIBLE
    }

    override fun setEmptyGroupVisibility(isVisible: Boolean) {
        emptyGroup.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun setAddGroupVisibility(isVisible: Boolean) {
        addGroup.visibility = if (isVisible) VISIBLE else GONE
    }

    override fun openBillingItems(province: String, date: Date) {
        val intent =
            BillingItemsActivity.Factory.getIntent(activity, province, date)
        activity.startActivityForResult(intent, PICK_BILLING_ITEM)
    }

    override fun openFeeModifiers(date: Date, billingItem: BillingItem, selected: List<AbFeeModifier>) {
        val intent =
            FeeModifiersActivity.Factory.getIntent(activity, date, billingItem, selected)
        activity.startActivityForResult(intent, PICK_FEE_MODIFIERS)
    }

    override fun openCustomAmount(baseAmount: Int, customAmount: Int) {
        val intent =
            CustomAmountActivity.Factory.getIntent(activity, baseAmount, customAmount)
        activity.startActivityForResult(intent, PICK_CUSTOM_AMOUNT)
    }

    override fun showCalculatorButton() {
        calculateK083Button.visibility = View.VISIBLE
        // Each call sets the listener again, replacing the previous one.
        calculateK083Button.setOnClickListener {
            presenter.calculateK083AClicked()
        }
    }

    override fun openCalculator(item: OnBillingItem?) {
        val intent =
            TelehealthCalculatorActivity.Factory.getIntent(activity, item)
        activity.startActivityForResult(intent, K083A_CALCULATOR)
    }

    private fun onActivityResult(result: ActivityResult) {
        // Cancelled results are dropped, and a result without a data intent does nothing.
        if (result.resultCode != Activity.RESULT_OK) return

        when (result.requestCode) {
            PICK_BILLING_ITEM -> {
                // Only the first item of the returned list is forwarded.
                result.data?.getParcelableArrayListExtra<BillingItem>("items")
                    ?.let { presenter.billingItemPicked(it.first()) }
            }
            PICK_FEE_MODIFIERS -> {
                result.data?.getParcelableArrayListExtra<AbFeeModifier>("items")
                    ?.let { presenter.feeModifiersPicked(it) }
            }
            PICK_CUSTOM_AMOUNT -> {
                result.data?.let {
                    // -1 is the default when the extra is absent, so a missing amount is ignored;
                    // a returned value of -1 is ignored too.
                    val selectedAmount = it.getIntExtra("selected_amount", -1)
                    if (selectedAmount != -1) {
                        presenter.customAmountPicked(selectedAmount)
                    }
                }
            }
            K083A_CALCULATOR -> {
                result.data?.let {
                    val unitsAmount = it.getIntExtra("unitsAmount", -1)
                    if (unitsAmount != -1) {
                        presenter.calculatorResult(unitsAmount)
                    }
                }
            }
        }
    }

    /**
     * Each open method uses one of these codes, and onActivityResult dispatches on the same code.
     */
    companion object {
        private const val PICK_BILLING_ITEM = 401
        private const val PICK_FEE_MODIFIERS = 402
        private const val PICK_CUSTOM_AMOUNT = 403
        private const val K083A_CALCULATOR = 404
    }

    /**
     * The synthetic view references used above, such as groupList and addGroup, come from this
     * layout.
     */
    override fun getLayoutRes(): Int {
        return R.layout.view_billing_groups
    }
}
