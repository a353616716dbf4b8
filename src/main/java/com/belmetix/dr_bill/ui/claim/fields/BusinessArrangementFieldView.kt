/*
 * Spinner field fixed to the BusinessArrangement type, with all behaviour taken from
 * SpinnerFieldView.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.data.models.BusinessArrangement
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class BusinessArrangementFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpinnerFieldView<BusinessArrangement>(context, attrs, defStyleAttr)
