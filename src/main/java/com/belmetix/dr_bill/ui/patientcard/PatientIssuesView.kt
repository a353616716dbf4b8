/*
 * Shows a patient's issue messages and passes clicks on its resolve and dismiss buttons to
 * listeners that callers supply.
 */
package com.belmetix.dr_bill.ui.patientcard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.ui.BaseView
import kotlinx.android.synthetic.main.view_patient_issues.view.*

class PatientIssuesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseView(context, attrs, defStyleAttr) {
    fun setIssues(issues: List<PatientIssue>) {
        // Puts each issue's message on its own line, so two issues give "a\nb" and an empty list
        // gives empty text.
        content.text = issues.joinToString("\n") { it.message }
    }

    fun setResolveClickListener(listener: View.OnClickListener?) {
        // The caller decides what resolving means, because this view only forwards the click.
        resolve.setOnClickListener(listener)
    }

    fun setDismissClickListener(listener: View.OnClickListener?) {
        dismiss.setOnClickListener(listener)
    }

    override fun getLayoutRes() = R.layout.view_patient_issues

}
