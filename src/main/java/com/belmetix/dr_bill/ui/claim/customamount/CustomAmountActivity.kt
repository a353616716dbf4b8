/*
 * Lets the user choose an amount derived from a base amount (the full value, 75, 50 or 25 percent
 * of it, or a typed dollar figure) and returns the choice as an Int extra in the activity result.
 * Factory builds the launching Intent with the base and the currently selected amount, and
 * onCreate maps that selected amount back to an Option. Radio button clicks, focus on the custom
 * field and text edits all go through selectOption or validate. These keep selectedOption in sync
 * and toggle the save menu item, and saving finishes with the computed amount.
 */
package com.belmetix.dr_bill.ui.claim.customamount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.material.radiobutton.MaterialRadioButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.KeyboardManager
import com.belmetix.dr_bill.ui.common.MenuReadyCaller
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_custom_amount.*

class CustomAmountActivity : BaseActivity() {

    @Inject lateinit var menuReadyCaller: MenuReadyCaller
    @Inject lateinit var keyboardManager: KeyboardManager
    @Inject lateinit var moneyFormatter: MoneyFormatter

    // Read lazily so the intent is only touched once onCreate uses it; a missing extra gives 0.
    private val baseAmount: Int by lazy { intent.getIntExtra(Factory.EXTRA_BASE_AMOUNT, 0) }
    private val initialSelectedAmount: Int by lazy { intent.getIntExtra(Factory.EXTRA_SELECTED_AMOUNT, 0) }

    private var selectedOption: Option = Option.Full
    private var saveButton: MenuItem? = null

    override fun getLayoutRes() = R.layout.activity_custom_amount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)

        enableToolbarBack()

        toolbar?.setNavigationIcon(R.drawable.ic_close)

        // This must run before the custom field is filled below, because that text depends on
        // selectedOption; for example, base 1000 with selected 500 picks Percentage50, while 420
        // matches nothing and picks Custom.
        selectOption(Option.fromValue(baseAmount, initialSelectedAmount))

        // Percentages are rounded to the nearest Int, so a base of 1001 shows 751 for 75 percent.
        amountFull.text = moneyFormatter.format(Option.Full.calculate(baseAmount))
        amount75.text = moneyFormatter.format(Option.Percentage75.calculate(baseAmount))
        amount50.text = moneyFormatter.format(Option.Percentage50.calculate(baseAmount))
        amount25.text = moneyFormatter.format(Option.Percentage25.calculate(baseAmount))

        amountCustom.setText(
            if (selectedOption == Option.Custom) {
                moneyFormatter.formatForInput(initialSelectedAmount)
            } else {
                "$"
            }
        )

        enumValues<Option>().forEach { option ->
            getRadioButton(option).setOnClickListener { selectOption(option) }
        }

        // Focusing the text field counts as choosing the custom option, even before anything is
        // typed.
        amountCustom.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                selectOption(Option.Custom)
            }
        }

        amountCustom.addTextChangedListener(
            SimpleTextWatcher {
                // Make sure the $ can't be removed
                if (!it.startsWith("$")) {
                    // Strips every "$" and puts one back in front, so deleting the prefix of "$12"
                    // yields "$12" again; the reset text starts with "$", so the watcher's second
                    // call does not loop.
                    amountCustom.setTextKeepState("$${it.replace("$", "")}")
                    // Moves the cursor to the end after the text was replaced.
                    amountCustom.setSelection(amountCustom.text?.length ?: 0)
                }

                validate()
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_custom_amount, menu)
        // Kept so validate can toggle it; validate already runs from onCreate, which is why it
        // defers through menuReadyCaller.
        this.saveButton = menu.findItem(R.id.save)
        menuReadyCaller.markMenuAsReady(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.save -> {
                save()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    private fun selectOption(option: Option) {
        selectedOption = option
        updateCheckedOption()
        validate()
    }

    // Sets every button explicitly so only the selected one stays checked.
    private fun updateCheckedOption() {
        Option.values().forEach { option ->
            getRadioButton(option).isChecked = option == selectedOption
        }
    }

    private fun validate() {
        val isValid =
            when (selectedOption) {
                Option.Custom -> validateCustomAmount()
                else -> true
            }

        // Preset options are always valid; only custom input can disable saving.
        menuReadyCaller.onMenuReady { saveButton?.isEnabled = isValid }
    }

    private fun validateCustomAmount(): Boolean {
        val amount = amountCustom.text.toString()
        // Accepts "$" plus digits with an optional two-digit fraction, e.g. "$12" or "$12.50" but
        // not "$12.5"; "$0" still fails because its amount is 0.
        return amount.length > 1
                && amount.matches(Regex("\\$\\d+(\\.\\d{2})?"))
                && customAmount > 0
    }

    private fun save() {
        val data = Intent().apply {
            putExtra(Factory.EXTRA_SELECTED_AMOUNT, getSelectedAmount())
        }
        setResult(Activity.RESULT_OK, data)
        finish()
        // Runs after finish, which only schedules closing, so the activity is still usable here.
        keyboardManager.close()
    }

    private fun getSelectedAmount(): Int =
        when (selectedOption) {
            Option.Custom -> customAmount
            else -> selectedOption.calculate(baseAmount)
        }

    private val customAmountText: String
        get() = amountCustom.text.toString().replace("$", "")

    // Entered amount in cents, 0 if it can't be parsed
    private val customAmount: Int
        get() {
            // With a dot, "12.50" becomes 1250; without one, "12" becomes 1200; text too long for
            // Int yields null and so 0.
            val amount: Int? =
                if (customAmountText.contains(".")) {
                    customAmountText.replace(".", "").toIntOrNull()
                } else {
                    "${customAmountText}00".toIntOrNull()
                }

            return amount ?: 0
        }

    private fun getRadioButton(option: Option): MaterialRadioButton =
        when (option) {
            Option.Full -> optionFull
            Option.Percentage75 -> option75
            Option.Percentage50 -> option50
            Option.Percentage25 -> option25
            Option.Custom -> optionCustom
        }

    // Declaration order matters to fromValue, where the first match wins, so with base 0 every
    // percentage equals 0 and Full is chosen.
    enum class Option {
        Full,
        Percentage75,
        Percentage50,
        Percentage25,
        Custom;

        companion object {
            fun fromValue(base: Int, value: Int): Option =
                enumValues<Option>().firstOrNull { it.calculate(base) == value }
                        ?: Custom
        }

        fun calculate(base: Int) =
            when (this) {
                Full -> base
                Percentage75 -> (base * 0.75f).roundToInt()
                Percentage50 -> (base * 0.5f).roundToInt()
                Percentage25 -> (base * 0.25f).roundToInt()
                // The -1 is never returned as a result, since getSelectedAmount reads customAmount
                // for this option instead.
                Custom -> -1
            }
    }

    object Factory {
        const val EXTRA_BASE_AMOUNT = "base_amount"
        const val EXTRA_SELECTED_AMOUNT = "selected_amount"

        /**
         * The customAmount argument becomes the selected amount that onCreate maps back to an
         * Option.
         */
        fun getIntent(context: Context, baseAmount: Int, customAmount: Int): Intent =
            Intent(context, CustomAmountActivity::class.java).apply {
                putExtra(EXTRA_BASE_AMOUNT, baseAmount)
                putExtra(EXTRA_SELECTED_AMOUNT, customAmount)
            }
    }
}
