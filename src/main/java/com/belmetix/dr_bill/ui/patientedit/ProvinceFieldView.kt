/*
 * Spinner field for choosing provinces, a String-typed SpinnerFieldView exposing the usual three
 * Android view constructors.
 */
package com.belmetix.dr_bill.ui.patientedit

import android.content.Context
import android.util.AttributeSet
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class ProvinceFieldView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpinnerFieldView<String>(context, attrs, defStyleAttr)
