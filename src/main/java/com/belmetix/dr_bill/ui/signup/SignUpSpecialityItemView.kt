/*
 * A list row for one speciality that shows its title, run through
 * StringUtils.capitalizeWithAcronyms, in the title TextView.
 */
package com.belmetix.dr_bill.ui.signup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.StringUtils
import com.belmetix.dr_bill.data.models.SignUpSpeciality
import com.belmetix.dr_bill.ui.common.lists.ItemView

class SignUpSpecialityItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : ItemView<SignUpSpeciality>(context, attrs) {

    override fun setItem(item: SignUpSpeciality) {
        findViewById<TextView>(R.id.title).text = StringUtils.capitalizeWithAcronyms(item.title)
    }

    override fun getLayoutRes(): Int = R.layout.item_speciality
}
