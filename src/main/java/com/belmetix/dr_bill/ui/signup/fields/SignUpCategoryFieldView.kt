/*
 * A spinner field for SignUpCategory values; @JvmOverloads generates the one-, two- and
 * three-argument constructors that XML inflation and code can call.
 */
package com.belmetix.dr_bill.ui.signup.fields

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.data.models.SignUpCategory
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class SignUpCategoryFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpinnerFieldView<SignUpCategory>(context, attrs, defStyleAttr)
