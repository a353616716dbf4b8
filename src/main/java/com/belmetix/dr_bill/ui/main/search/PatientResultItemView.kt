/*
 * Renders one patient search result row from the layout it reports to the base view: the full
 * name, then the upper-cased insurance province and policy number. Clicks go to an optional
 * callback.
 */
package com.belmetix.dr_bill.ui.main.search

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.BaseView

import java.util.Locale

class PatientResultItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    @LayoutRes override fun getLayoutRes() = R.layout.item_patient_result

    fun setItem(item: Patient) {
        findViewById<TextView>(R.id.name).text = item.getFullName()
        findViewById<TextView>(R.id.info).text = "${item.insuranceProvince.toUpperCase(Locale.getDefault())} ${item.insurancePolicyNumber}"
    }

    fun setClickListener(listener: (() -> Unit)?) {
        // A null listener still installs a handler that does nothing, so the row stays clickable.
        setOnClickListener { listener?.invoke() }
    }
}
