/*
 * Binds one billing record to a list row showing title, code, amount, diagnosis codes and service
 * date. A click on the row and a click on its duplicate button both go to `listener`, which is
 * read at click time. Swiping is switched separately through `setDuplicateEnabled`.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.content.Context
import android.util.AttributeSet
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.belmetix.dr_bill.ui.common.lists.ItemView
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_record.view.*

class RecordItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ItemView<Record>(context, attrs, defStyleAttr) {
    @Inject lateinit var moneyFormatter: MoneyFormatter
    @Inject lateinit var dateTimeManager: DateTimeManager

    init {
        // Injection must run before `setItem`, because the formatters are `lateinit`.
        viewComponent.inject(this)
    }

    override fun getLayoutRes() = R.layout.item_record

    // May be set or replaced after `setItem`, because the click lambdas read it only when a click
    // happens.
    var listener: Listener? = null

    interface Listener {
        fun onClaimClick(record: Record)
        fun onDuplicateClaimClick(record: Record)
    }

    override fun setItem(item: Record) {
        // A record with no billing item for its province throws `IllegalStateException` here,
        // before any text is set.
        val billingItem = checkNotNull(item.billingItemForProvince)

        claimName.text = billingItem.title
        codeName.text = billingItem.code
        amount.text = moneyFormatter.format(item.amountBilled)
        // With diagnoses "A1" and "B2" this formats "A1, B2" into the ICD string, and with no
        // diagnoses the field is blank.
        diagnosesCode.text = if (item.diagnoses.any()) {
            resources.getString(R.string.diagnosis_with_icd, item.diagnoses.joinToString(", ") { it.code })
        }
        else ""

        // Uses the record's own timezone, not a profile setting.
        serviceDateCode.text = dateTimeManager.formatDateShort(item.date_of_service, item.timezone)

        setOnClickListener { this.listener?.onClaimClick(item) }
        // Duplicate button
        duplicate.setOnClickListener {
            this.listener?.onDuplicateClaimClick(item)
            // Closes the swiped row after the duplicate callback, so the row returns to its
            // resting state.
            swipeLayout.close(true)
        }
    }

    fun setDuplicateEnabled(enable: Boolean) {
        // `setItem` does not reset this flag, so a reused row keeps the last value set here.
        swipeLayout.setSwipeEnabled(enable)
    }

}
