/*
 * Edits a claim's call count when call information applies and hides itself when it does not. set
 * either fills the title, description and count through enable, or hides the view through disable.
 * The watcher added in init turns each edit into a description update and a changeListener report.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.AbCallInfo
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher

import kotlin.math.abs

class CallsEditView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

  /**
   * Stays null until enable runs; while it is null, edits report null instead of a number.
   */
  private var callInfo: AbCallInfo? = null
  var changeListener: ((Int?) -> Unit)? = null

  init {
    findViewById<EditText>(R.id.value).addTextChangedListener(SimpleTextWatcher { newText ->
      callInfo?.let { callInfo ->
        val value = abs(newText.toIntOrNull() ?: 0)
        findViewById<TextView>(R.id.valueDescription).text =
            callInfo.type.valueDescription(resources, value)
        updateClaimGroupCalls(value)
      } ?: updateClaimGroupCalls(null)
    })
  }

  override fun getLayoutRes(): Int = R.layout.view_calls_edit

  fun set(callInfo: AbCallInfo?, calls: Int?) {
    when (callInfo) {
      null -> disable()
      else -> enable(callInfo, calls)
    }
  }

  private fun enable(callInfo: AbCallInfo, calls: Int?) {
    this.callInfo = callInfo

    findViewById<TextView>(R.id.title).text =
        resources.getString(R.string.claim_calls_field, callInfo.maximumCount)

    findViewById<TextView>(R.id.description).text = callInfo.type.description(context)

    // Runs after callInfo is stored, so the watcher reports this count to changeListener, or 0
    // when calls is null; assign the listener before calling set.
    findViewById<EditText>(R.id.value).setText(calls?.toString())

    visibility = View.VISIBLE
  }

  private fun disable() {
    visibility = View.GONE

    // Hiding also reports null, so the listener's value is cleared when call information goes
    // away.
    updateClaimGroupCalls(null)
  }

  private fun updateClaimGroupCalls(newValue: Int?) {
    changeListener?.invoke(newValue)
  }
}
