/*
 * Renders one billing record inside an encounter: setRecord fills the title, code, formatted
 * amount and diagnosis line, and the other setters configure a SwipeLayout whose inner row and
 * duplicate button forward clicks to callbacks supplied through Epoxy.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.daimajia.swipe.SwipeLayout
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.BaseView
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import javax.inject.Inject

class EncounterRecordItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    @Inject lateinit var moneyFormatter: MoneyFormatter

    init {
        viewComponent.inject(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_encounter_record
    }

    @ModelProp
    fun setRecord(record: Record) {
        // Title and code are written only when the record has a billing item for the province;
        // otherwise those two views are not touched.
        record.billingItemForProvince?.let {
            findViewById<TextView>(R.id.name).text = it.title
            findViewById<TextView>(R.id.detail).text = it.code
        }

        findViewById<TextView>(R.id.amount).text = moneyFormatter.format(record.amountBilled)
        // Codes are joined in list order, so codes A and B become "A, B" inside the
        // diagnosis_with_icd string; with no diagnoses the field is set to empty.
        findViewById<TextView>(R.id.diagnosesField).text = if (record.diagnoses.any()) {
            resources.getString(R.string.diagnosis_with_icd, record.diagnoses.joinToString(", ") { it.code })
        } else {
            ""
        }
    }

    @JvmOverloads
    @ModelProp
    fun setDuplicateEnabed(isEnabled: Boolean = true) {
        findViewById<SwipeLayout>(R.id.swipe).setSwipeEnabled(isEnabled)
    }

    @CallbackProp
    fun setClickListener(listener: OnClickListener?) {
        findViewById<LinearLayout>(R.id.innerItem).setOnClickListener(listener)
    }

    @CallbackProp
    fun setDuplicateListener(listener: OnClickListener?) {
        findViewById<Button>(R.id.duplicate)
            .setOnClickListener {
                listener?.onClick(it)
                // Swipe the item back closed once the duplicate action has run
                findViewById<SwipeLayout>(R.id.swipe).close(true)
            }
    }
}
