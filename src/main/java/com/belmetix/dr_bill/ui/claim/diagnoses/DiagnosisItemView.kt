/*
 * Row view for one diagnosis: setItem fills the title, code and star state from the ListItem and
 * highlights selected rows. The two listener setters route clicks on the whole row and on the star
 * checkbox separately.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.setOnClickListenerInsideRecycler

class DiagnosisItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : ItemView<ListItem<Diagnosis>>(context, attrs) {

    override fun getLayoutRes(): Int = R.layout.item_diagnosis

    override fun setItem(item: ListItem<Diagnosis>) {
        val diagnosis: Diagnosis = item.item

        findViewById<TextView>(R.id.title).text = diagnosis.fullTitle
        findViewById<TextView>(R.id.code).text = diagnosis.code
        findViewById<CheckBox>(R.id.star).isChecked = item.isFavourite

        // Selected rows get an opaque tint and others a fully transparent background, so a reused
        // row never keeps an earlier highlight.
        setBackgroundColor(Color.parseColor(if (item.isSelected) "#FFB7E8E8" else "#00000000"))
        isSelected = item.isSelected
    }

    fun setClickListener(listener: (() -> Unit)?) {
        setOnClickListenerInsideRecycler(listener)
    }

    fun setStarClickListener(listener: (() -> Unit)?) {
        findViewById<CheckBox>(R.id.star).setOnClickListenerInsideRecycler(listener)
    }
}
