/*
 * Renders a patient header row in the claims report list. setPatient shows a fixed string resource
 * in the name view when the patient's is_label_snap flag is true, and the patient's full name
 * otherwise. setClickListener gives a click handler to the whole row.
 */
package com.belmetix.dr_bill.ui.claimsreporting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.ui.BaseView

class PatientHeaderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    override fun getLayoutRes() = R.layout.item_patient_header

    fun setPatient(patient: Patient) {
        findViewById<TextView>(R.id.name).apply {
            text = if (patient.is_label_snap) {
                resources.getString(R.string.patient_label_snap)
            } else {
                patient.fullName
            }
        }
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

}
