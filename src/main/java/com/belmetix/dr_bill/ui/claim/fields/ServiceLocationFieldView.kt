/*
 * Typed spinner field for ServiceLocation values, relying entirely on SpinnerFieldView.
 */
package com.belmetix.dr_bill.ui.claim.fields

import android.content.Context
import android.util.AttributeSet

import com.belmetix.dr_bill.data.models.ServiceLocation
import com.belmetix.dr_bill.ui.common.fields.SpinnerFieldView

open class ServiceLocationFieldView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SpinnerFieldView<ServiceLocation>(context, attrs, defStyleAttr)
