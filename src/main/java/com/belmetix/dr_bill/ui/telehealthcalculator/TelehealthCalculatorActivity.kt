/*
 * Runs a telehealth calculator screen in which the activity only forwards view events to
 * TelehealthCalculatorPresenter and renders what the presenter sends back through the View
 * callbacks. The premium switch, the billing item from the launching intent, and an item picked in
 * BillingItemsActivity each set presenter properties. The presenter answers with
 * updateBillingItem, updateAmounts, showPremiumValue, fillWithValue or closeActivity. In onCreate
 * the presenter is started with this view before the intent's billing item is given to it. It is
 * stopped in onDestroy. Choosing fill returns the unit count to the caller as an activity result.
 */
package com.belmetix.dr_bill.ui.telehealthcalculator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.OnBillingItem
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.fields.SelectionFieldView

import java.util.Date

import javax.inject.Inject

class TelehealthCalculatorActivity : BaseActivity(), TelehealthCalculatorPresenter.View {
    @Inject lateinit var presenter: TelehealthCalculatorPresenter
    @Inject lateinit var moneyFormatter: MoneyFormatter

    companion object {
        /**
         * Request code that matches the picker result in onActivityResult.
         */
        const val PICK_BILLING_ITEM = 401
        /**
         * Extra key under which fillWithValue returns the unit count to the caller.
         */
        const val RESULT_UNITS = "unitsAmount"
    }

    object Factory {
        const val EXTRA_BILLING_ITEM = "billing_item"

        /**
         * billingItem is optional. When it is null, the extra is null and onCreate assigns null to
         * presenter.billingItem.
         */
        fun getIntent(
            context: Context,
            billingItem: OnBillingItem? = null
        ): Intent = Intent(context, TelehealthCalculatorActivity::class.java)
            .putExtra(EXTRA_BILLING_ITEM, billingItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        enableToolbarBack()
        presenter.start(this)
        presenter.billingItem = intent?.getParcelableExtra(Factory.EXTRA_BILLING_ITEM)

        with(findViewById<SwitchMaterial>(R.id.applyPremium)) {
            // Every toggle is pushed straight to the presenter, which decides the amounts and
            // premium row visibility.
            setOnCheckedChangeListener { _, isChecked -> presenter.premiumChecked = isChecked }
        }

        with(findViewById<SelectionFieldView>(R.id.billingItemField)) {
            // Tapping the billing item field opens the picker instead of editing text.
            onOpenListener = {
                openBillingItemsActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    /**
     * super is not called, so system back does not finish the activity here; only
     * presenter.cancel() runs.
     */
    override fun onBackPressed() {
        presenter.cancel()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_telehealth_calculator, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.fill) {
            presenter.fill()
        }
        // super still runs for every item, including fill.
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancelled picker, returns before the request
        // code is checked.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // Only the first picked item in the "items" list is given to the presenter.
            PICK_BILLING_ITEM -> data?.getParcelableArrayListExtra<OnBillingItem>("items")?.also {
                presenter.billingItem = it.first()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openBillingItemsActivity() {
        // The picker is opened with the "ON" argument and the current date.
        startActivityForResult(BillingItemsActivity.Factory.getIntent(this, "ON", Date()), PICK_BILLING_ITEM)
    }

    override fun getLayoutRes() = R.layout.activity_telehealth_calculator

    override fun updateBillingItem(billingItem: BillingItem) {
        with(findViewById<SelectionFieldView>(R.id.billingItemField)) {
            // The field shows the item's code and title, formatted through the
            // billing_item_with_number string resource.
            setValue(resources.getString(R.string.billing_item_with_number, billingItem.code, billingItem.title))
        }
    }

    /**
     * The four money values go through moneyFormatter, while units is shown as a plain integer.
     */
    override fun updateAmounts(result: TelehealthCalculatorPresenter.CalculatorResult) {
        with(findViewById<TextView>(R.id.baseAmount)) {
            text = moneyFormatter.format(result.base)
        }
        with(findViewById<TextView>(R.id.premiumAmount)) {
            text = moneyFormatter.format(result.premium)
        }
        with(findViewById<TextView>(R.id.subTotalAmount)) {
            text = moneyFormatter.format(result.subtotal)
        }
        with(findViewById<TextView>(R.id.nearestIncrementAmount)) {
            text = moneyFormatter.format(result.nearestIncrement)
        }
        with(findViewById<TextView>(R.id.unitsAmount)) {
            text = result.units.toString()
        }
    }

    override fun showPremiumValue(enable: Boolean) {
        // The premium row and its separator are shown or hidden together.
        findViewById<LinearLayout>(R.id.premiumResult).visibility = if (enable) { View.VISIBLE } else { View.GONE }
        findViewById<View>(R.id.premiumSeparator).visibility = if (!enable) { View.GONE } else { View.VISIBLE }
    }

    override fun fillWithValue(units: Int) {
        val intent = Intent()
        intent.putExtra(RESULT_UNITS, units)
        // The caller receives RESULT_OK with the units under RESULT_UNITS, then this screen
        // closes.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun closeActivity() {
        finish()
    }
}
