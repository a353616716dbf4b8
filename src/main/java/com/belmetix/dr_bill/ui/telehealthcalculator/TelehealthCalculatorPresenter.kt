/*
 * Turns a selected billing item's amount into a count of 500-step units for the view, optionally
 * adding a premium percentage taken from the E078A item. start must run first, because both
 * property setters and the other actions use the lateinit view. The premium item is fetched
 * asynchronously on start. Each change to billingItem or premiumChecked recalculates and pushes a
 * CalculatorResult to the view, and fill hands the last computed units back.
 */
package com.belmetix.dr_bill.ui.telehealthcalculator

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Analytics.Event.K083Disappeared
import com.belmetix.dr_bill.common.Analytics.Event.K083Disappeared.CompletionType.Cancelled
import com.belmetix.dr_bill.common.Analytics.Event.K083Disappeared.CompletionType.Filled
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.round
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.OnBillingItem
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class TelehealthCalculatorPresenter @Inject constructor(private val billingItemRepository: BillingItemRepository,
                                                        private val errorHandler: ErrorHandler,
                                                        private val analytics: Analytics) {

    companion object {
        private const val ACTION_APPEARED = "K083A Calculator Appeared"

        const val PREMIUM_CODE = "E078A"
        const val AMOUNT_STEP = 500
    }

    data class CalculatorResult(val base: Int, val premium: Int, val subtotal: Int,
                                val nearestIncrement: Int, val units: Int)

    lateinit private var view: View
    private val subscriptions = CompositeSubscription()

    private var premiumBillingItem: OnBillingItem? = null
    /**
     * A null value skips the view update, and calculate then returns early, so the previous
     * amounts and units stay as they were.
     */
    var billingItem: OnBillingItem? = null
        set(value) {
            field = value
            value?.let(view::updateBillingItem)
            calculate()
        }

    private var units: Int = 0

    var premiumChecked = false
        set(value) {
            field = value
            view.showPremiumValue(value)
            calculate()
        }

    fun start(view: View) {
        this.view = view

        analytics.track(ACTION_APPEARED)

        fetchPremiumItem()
    }

    /**
     * clear unsubscribes the pending fetch but keeps the composite usable, so start can add a new
     * one later.
     */
    fun stop() = subscriptions.clear()

    fun cancel() {
        analytics.track(K083Disappeared(Cancelled))
        view.closeActivity()
    }

    fun fill() {
        // Without a selected item, units may be stale or still zero, so nothing is filled.
        if (billingItem == null) return

        analytics.track(K083Disappeared(Filled))
        view.fillWithValue(units)
    }

    private fun fetchPremiumItem() {
        billingItemRepository
                .getByCode("ON", PREMIUM_CODE, Date())
                .subscribe { item ->
                    checkPremiumItemIsConformed(item)
                    // A non-OnBillingItem result leaves this null, so the 50% default applies.
                    // Arrival does not trigger calculate, so earlier results keep whatever
                    // percentage applied then.
                    premiumBillingItem = item as? OnBillingItem
                }
                .addTo(subscriptions)
    }

    private fun calculate() {
        // Without a base amount there is nothing to compute; units keep their previous value.
        val baseAmount = billingItem?.amount ?: return

        val premiumAmount = calculatePremiumValue(baseAmount)
        val subtotalAmount = premiumAmount + baseAmount
        val subtotalAmountRounded = calculateNearestIncrement(subtotalAmount)
        // For example, base 1234 with a 50% premium gives 617, a subtotal of 1851, rounded to
        // 2000, which is 4 units.
        units = calculateUnits(subtotalAmountRounded)

        view.updateAmounts(CalculatorResult(
                baseAmount,
                premiumAmount,
                subtotalAmount,
                subtotalAmountRounded,
                units))
    }

    // Falls back to a 50% premium when the premium item has no percentage
    private fun calculatePremiumValue(amount: Int): Int {
        var premiumPercent = 50
        premiumBillingItem?.percentage?.let { premiumPercent = it }

        // toInt truncates toward zero, so 50% of 1235 gives 617.
        return if (premiumChecked) (premiumPercent * 0.01 * amount).toInt() else 0
    }

    // Rounds half up to the nearest multiple of the amount step
    private fun calculateNearestIncrement(value: Int) =
            (value / AMOUNT_STEP.toDouble())
                    .round(RoundingMode.HALF_UP)
                    .toInt() * AMOUNT_STEP

    /**
     * Inputs come from calculateNearestIncrement, so this division is exact.
     */
    private fun calculateUnits(value: Int) = value / AMOUNT_STEP

    /**
     * Only logs; a null item, a non-OnBillingItem or a missing percentage is reported, and the
     * calculator carries on with the default.
     */
    private fun checkPremiumItemIsConformed(item: BillingItem?) {
        val onBillingItem = item as? OnBillingItem

        if (onBillingItem?.percentage == null) {
            errorHandler.logInternal(
                    IllegalStateException("Premium billing item in Telehealth calculator was not conform"), metadata = mapOf(
                    "item" to item?.javaClass?.simpleName,
                    "code" to item?.code,
                    "percentage" to onBillingItem?.percentage))
        }
    }

    interface View {
        fun updateBillingItem(billingItem: BillingItem)
        fun updateAmounts(result: CalculatorResult)
        fun showPremiumValue(enable: Boolean)
        fun fillWithValue(units: Int)
        fun closeActivity()
    }
}
