/*
 * Spinner field typed to a nullable Speciality, so a null entry is allowed.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.data.models.Speciality
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class SpecialityFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SpinnerFieldView<Speciality?>(context, attrs, defStyleAttr)
