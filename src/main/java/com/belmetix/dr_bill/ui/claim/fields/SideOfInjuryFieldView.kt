/*
 * Spinner field bound to SideOfInjury values, with all behaviour inherited.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.data.models.SideOfInjury
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class SideOfInjuryFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpinnerFieldView<SideOfInjury>(context, attrs, defStyleAttr)
