/*
 * A dialog where the user types a time or changes it with quick buttons, and whose chosen Date
 * goes to the caller's listener. Factory packs the inputs into the arguments bundle, and lazy
 * properties read them back. onViewCreated hands these values to an injected presenter, which
 * drives the view through the View callbacks below. Injection runs in onCreateView, so the
 * presenter exists before onViewCreated uses it, and it is stopped in onStop.
 */
package com.belmetix.dr_bill.ui.common.fields.timeentry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.KeyboardManager
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import kotlinx.android.synthetic.main.dialog_time_entry.*
import java.util.Date
import javax.inject.Inject

class TimeEntryDialog : DialogFragment(), TimeEntryPresenter.View {

  interface OnTimeSetListener {
    fun onTimeSet(time: Date)
  }

  /**
   * Only Factory sets this, and it is not kept in the arguments, so a dialog built another way has
   * none and validateTime skips the callback.
   */
  private lateinit var listener: OnTimeSetListener

  private val initialTime: Date? by lazy { arguments?.getSerializable(DATE_KEY) as? Date? }
  private val timeZone by lazy { arguments?.getString(TIMEZONE_KEY) ?: "" }
  private val title by lazy { arguments?.getString(TITLE_KEY) ?: "" }
  /**
   * There is no safe cast here, so the TYPE_KEY entry must be present; Factory always writes it.
   */
  private val quickButtonsType by lazy { arguments?.getSerializable(TYPE_KEY) as TimeInputView.QuickButtonsType }
  private val refTime: Date? by lazy { arguments?.getSerializable(REF_TIME_KEY) as? Date? }

  @Inject lateinit var presenter: TimeEntryPresenter
  @Inject lateinit var keyboardManager: KeyboardManager

  object Factory {

    fun createDialog(
      date: Date?,
      timezone: String?,
      title: String,
      listener: OnTimeSetListener,
      type: TimeInputView.QuickButtonsType,
      refTime : Date?
    ): TimeEntryDialog {
      // The date and reference time are left out when null, so the lazy reads yield null. The
      // timezone is stored even when null and then reads back as an empty string.
      val args = Bundle().apply {
        putString(TIMEZONE_KEY, timezone)

        if (date != null) {
          putSerializable(DATE_KEY, date)
        }

        putString(TITLE_KEY, title)
        putSerializable(TYPE_KEY, type)

        if (refTime != null) {
          putSerializable(REF_TIME_KEY, refTime)
        }
      }

      val dialog = TimeEntryDialog()
      dialog.listener = listener
      dialog.arguments = args
      return dialog
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    (activity as BaseActivity)
        .activityComponent
        .inject(this)

    return inflater.inflate(R.layout.dialog_time_entry, container, false)
  }

  override fun onStop() {
    super.onStop()

    presenter.stop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter.start(this, initialTime, timeZone, quickButtonsType, refTime)

    timeField.addTextChangedListener(SimpleTextWatcher(presenter::enterTime))

    okButton.setOnClickListener {
      presenter.setTimes()
    }

    cancelButton.setOnClickListener {
      closeDialog()
    }

    dialogTitle.text = title

    add5mins.setOnClickListener {
      presenter.addValue(5)
    }

    add15mins.setOnClickListener {
      presenter.addValue(15)
    }

    add60mins.setOnClickListener {
      presenter.addValue(60)
    }

    // Reopen the keyboard on the time field
    keyboardManager.close()
    keyboardManager.open(timeField)
  }

  override fun updateTime(timeForDisplay: String, cursorPosition: Int) {
    timeField.setText(timeForDisplay)
    timeField.setSelection(1)
    timeField.setSelection(cursorPosition)
  }

  override fun validateTime(time: Date) {
    // This guards the case where no listener was set; the dialog still closes either way.
    if (::listener.isInitialized) {
      listener.onTimeSet(time)
    }
    closeDialog()
  }

  override fun showLatestEndTime(times: List<String>) {
    previousEndTimesLayout.visibility = View.VISIBLE

    // The row models are rebuilt on each call. Each row's id is keyed by its time text, and a tap
    // sends that same text back to the presenter.
    endTimes.withModels {
      times.forEach {
        endTimeItemView {
          id("endTime", it)
          timeClickedListener { presenter.selectTime(it) }
          endTime(it)
        }
      }
    }
  }

  override fun showIncrementTime() {
    incrementTimesLayout.visibility = View.VISIBLE
  }

  override fun enableIncrementTime(enable: Boolean) {
    add5mins.isEnabled = enable
    add15mins.isEnabled = enable
    add60mins.isEnabled = enable
  }

  /**
   * The keyboard is closed before dismissing, since onViewCreated opened it on the time field.
   */
  private fun closeDialog() {
    keyboardManager.close()
    dismiss()
  }

  companion object {
    const val TAG = "dialogTag"

    private const val DATE_KEY = "dateKey"
    private const val REF_TIME_KEY = "refTimeKey"
    private const val TIMEZONE_KEY = "timezoneKey"
    private const val TITLE_KEY = "titleKey"
    private const val TYPE_KEY = "typeKey"
  }
}
