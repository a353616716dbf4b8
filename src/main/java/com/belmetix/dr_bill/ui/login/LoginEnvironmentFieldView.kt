/*
 * Spinner field typed to Environment; @JvmOverloads gives it the constructors Android needs to
 * inflate it from layout XML.
 */
package com.belmetix.dr_bill.ui.login

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes

import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class LoginEnvironmentFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : SpinnerFieldView<Environment>(context, attrs, defStyleAttr)
