/*
 * A warning banner that BaseView inflates from its layout. Its title and body text come from the
 * view's styled XML attributes. Its button opens a help page through openUrlInWeb.
 */
package com.belmetix.dr_bill.ui.common

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseView

class WarningPatientPrivateInsuranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseView(context, attrs, defStyle) {

    override fun getLayoutRes(): Int = R.layout.view_warning_patient_private_insurance

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.WarningPatientPrivateInsuranceView,
            0,
            0
        )

        // Indexes 0 and 1 follow the attribute order in the styleable; an attribute left unset
        // gives null, and the TextView then shows nothing.
        findViewById<TextView>(R.id.privateInsuranceWarningText).text = typedArray.getString(0)
        findViewById<TextView>(R.id.privateInsuranceWarningTitle).text = typedArray.getString(1)

        // Recycled only after both strings are read, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        findViewById<MaterialButton>(R.id.learnMoreButton).setOnClickListener {
            context.openUrlInWeb(
                PRIVATE_INVOICING_HELP_URL
            )
        }
    }

    companion object {
        const val PRIVATE_INVOICING_HELP_URL =
            "http://support.vendor.example/en/articles/4642045-private-invoice-templates"
    }
}
