/*
 * Shows a time field whose text is the stored `Date` formatted by the injected `DateTimeManager`
 * in the current timezone. Tapping it opens a `TimeEntryDialog` with the value, timezone, hint as
 * title, quick-button type and reference time. The dialog calls back `onTimeSet`, which stores the
 * value, refreshes the text and notifies `pickListener`. Callers set the value from outside
 * through `setValue`. When the field is clearable, the end icon calls `clearListener` and empties
 * the value.
 */
package com.belmetix.dr_bill.ui.common.fields

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.fields.timeentry.TimeEntryDialog
import kotlinx.android.synthetic.main.view_datetime_input.view.*
import java.util.Date
import javax.inject.Inject

class TimeInputView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr), TimeEntryDialog.OnTimeSetListener {

    @Inject
    lateinit var dateTimeManager: DateTimeManager

    enum class QuickButtonsType {
        PREVIOUS_TIME, ADD_VALUE, NONE
    }

    var pickListener: ((Date) -> Unit)? = null
    var clearListener: (() -> Unit)? = null

    var isClearable: Boolean = false
        set(value) {
            inputLayout.endIconMode =
                    if (value) TextInputLayout.END_ICON_CLEAR_TEXT
                    else TextInputLayout.END_ICON_NONE
            field = value
        }

    var quickButtonsType: QuickButtonsType = QuickButtonsType.NONE

    private var currentValue: Date? = null
    private var timezone: String? = null
    private var refTime: Date? = null
    private var timeEntryDialog: TimeEntryDialog? = null

    init {
        // This must come before any text formatting, because `dateTimeManager` is lateinit.
        viewComponent.inject(this)

        // The value defaults to now, but the text stays empty until `setValue` or `onTimeSet`,
        // because `updateInputText` is not called here.
        currentValue = Date()

        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TimeInputView, 0, 0)
        inputLayout.hint = a.getString(0)
        isClearable = a.getBoolean(1, false)
        // The integer attribute is used as an enum ordinal, so the attribute values must follow
        // the constant order; for example, 1 selects ADD_VALUE. The default is ordinal 2, NONE.
        quickButtonsType = QuickButtonsType.values()[a.getInt(
                2,
                QuickButtonsType.NONE.ordinal)]
        a.recycle()

        inputEdit.setOnClickListener {
            inputClicked()
        }

        // This replaces the layout's own clear-text action, so the text is emptied through
        // `updateInputText` after `clearListener` runs.
        inputLayout.setEndIconOnClickListener {
            clearListener?.invoke()
            currentValue = null
            updateInputText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timeEntryDialog?.let {
            // The dialog is dismissed only if it is showing.
            if (it.isVisible) it.dismiss()
        }
        timeEntryDialog = null
    }

    override fun getLayoutRes() = R.layout.view_datetime_input

    override fun onTimeSet(time: Date) {
        currentValue = time
        updateInputText()
        pickListener?.invoke(time)
    }

    /**
     * A null `refTime` keeps the previous reference time; only `setNewRefTime` can reset it to
     * null.
     */
    fun setValue(currentValue: Date?, timezone: String?, refTime: Date? = null) {
        this.currentValue = currentValue
        this.timezone = timezone

        if (refTime != null) {
            this.refTime = refTime
        }

        updateInputText()
    }

    fun setNewRefTime(refTime: Date?) {
        this.refTime = refTime
    }

    private fun inputClicked() {
        val currentValue = this.currentValue
        val timezone = this.timezone

        val dialog = TimeEntryDialog.Factory.createDialog(
                date = currentValue,
                timezone = timezone,
                title = inputLayout.hint.toString(),
                listener = this,
                type = quickButtonsType,
                refTime = refTime)
        // Each tap builds and shows a new dialog, and this view is passed as its listener.
        dialog.show(baseActivity.supportFragmentManager, "dialogTag")

        timeEntryDialog = dialog
    }

    private fun updateInputText() {
        val currentValue = this.currentValue
        inputEdit.setText(
                if (currentValue != null) {
                    // If the formatter returns null, the field shows empty text instead.
                    dateTimeManager.formatTimeForInput(currentValue, timezone) ?: ""
                } else {
                    ""
                }
        )
    }

}
