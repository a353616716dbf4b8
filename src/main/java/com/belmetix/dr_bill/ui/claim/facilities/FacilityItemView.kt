/*
 * Binds one facility ListItem into a row: setItem writes name, city, type and code into text views
 * and the favourite flag into a star checkbox, while two setters attach listeners for the row and
 * for the star.
 */
package com.belmetix.dr_bill.ui.claim.facilities

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.ui.common.lists.ItemView
import com.belmetix.dr_bill.ui.common.lists.ListItem

class FacilityItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : ItemView<ListItem<Facility>>(context, attrs) {

    override fun getLayoutRes(): Int {
        return R.layout.item_facility
    }

    override fun setItem(item: ListItem<Facility>) {
        val facility = item.item
        // A null name shows the R.string.na text instead, while city, type and code are assigned
        // as they come.
        findViewById<TextView>(R.id.facilityName).text = facility.name ?: context.resources.getString(R.string.na)
        findViewById<TextView>(R.id.facilityCity).text = facility.city
        findViewById<TextView>(R.id.facilityType).text = facility.type
        findViewById<TextView>(R.id.facilityCode).text = facility.code
        // Each bind resets the star from isFavourite, replacing any toggle made on the checkbox
        // since the last bind.
        findViewById<CheckBox>(R.id.facilityStar).isChecked = item.isFavourite
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * The listener goes on the checkbox only, so a star tap is handled here rather than by the row
     * listener.
     */
    fun setStarClickListener(listener: View.OnClickListener?) {
        findViewById<CheckBox>(R.id.facilityStar).setOnClickListener(listener)
    }
}
