/*
 * A date field that shows a picker dialog instead of accepting typed text. Tapping the input opens
 * a DatePickerDialog that starts on the current, initial or fallback date and is capped by the
 * optional maximum. onDateSet then stores the chosen day and formats it into the text through the
 * injected DateTimeManager. After that it notifies pickListener. The end icon only calls
 * clearListener, so the owner must clear the value itself, for example with setValue(null, tz).
 * setValue should come before a pick, so that timezone is set for both building and formatting the
 * date.
 */
package com.belmetix.dr_bill.ui.common.fields

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.ui.BaseView
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DateInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle), DatePickerDialog.OnDateSetListener {

    override fun getLayoutRes(): Int = R.layout.view_datetime_input

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    var clearListener: (() -> Unit)? = null
    var pickListener: ((Date) -> Unit)? = null

    private var initialValue: Date? = null
    private var maxValue: Date? = null
    private var currentValue: Date? = null
    private var timezone: String? = null

    private var alertDialog: AlertDialog? = null

    var isClearable: Boolean = false
        set(value) {
            field = value

            findViewById<TextInputLayout>(R.id.inputLayout)
                .endIconMode = if (value) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
        }

    init {
        // Injection runs first, because updateInputText depends on dateTimeManager.
        viewComponent.inject(this)

        currentValue = null

        findViewById<TextInputEditText>(R.id.inputEdit).setOnClickListener {
            inputClicked()
        }
        findViewById<TextInputLayout>(R.id.inputLayout).setEndIconOnClickListener {
            clearListener?.invoke()
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DateInputView, 0, 0)
        findViewById<TextInputLayout>(R.id.inputLayout).hint = typedArray.getString(0)
        isClearable = typedArray.getBoolean(1, false)
        typedArray.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismisses a dialog that is still open, so it does not outlive the window of the detached
        // view.
        if (alertDialog != null && alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
        }
        alertDialog = null
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = CalendarUtils.forTimezone(timezone)
        // Only year, month and day are set; the time-of-day fields keep whatever the calendar from
        // forTimezone held.
        calendar.set(year, month, dayOfMonth)
        currentValue = calendar.time
        updateInputText()
        // Listeners get the date only after the text already shows it.
        currentValue?.let { pickListener?.invoke(it) }
    }

    fun setValue(value: Date?, timezone: String) {
        currentValue = value
        this.timezone = timezone

        updateInputText()
    }

    fun setInitialValue(date: Date) {
        initialValue = date
    }

    fun setMaxValue(date: Date) {
        maxValue = date
    }

    private fun inputClicked() {
        val calendar = CalendarUtils.forTimezone(timezone)
        // Fallback order: the chosen value, then the initial value, then the calendar's own time.
        // For example, with no value picked and an initial date set, the picker opens on the
        // initial date.
        calendar.time = currentValue ?: initialValue ?: calendar.time

        // Calendar.MONTH is zero-based, and DatePickerDialog expects the same, so the value passes
        // through unchanged.
        val (year, month, dayOfMonth) = listOf(
            Calendar.YEAR,
            Calendar.MONTH,
            Calendar.DAY_OF_MONTH
        ).map(calendar::get)

        alertDialog = DatePickerDialog(context, this, year, month, dayOfMonth).apply {
            // maxDate takes epoch milliseconds, which Date.time supplies.
            maxValue?.let { datePicker.maxDate = it.time }
            show()
        }
    }

    private fun updateInputText() {
        findViewById<TextInputEditText>(R.id.inputEdit).setText(
            currentValue?.let { dateTimeManager.formatDateForInput(it, timezone) } ?: ""
        )
    }
}
