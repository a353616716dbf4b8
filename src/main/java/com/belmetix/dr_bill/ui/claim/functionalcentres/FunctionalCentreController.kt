/*
 * Feeds functional centre lists into the shared base list controller as sections and builds one
 * clickable item model per entry. Setting known or items replaces that section's entry in the
 * inherited data map and requests a rebuild. Setting searchQuery derives searchData by filtering
 * items.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres

import android.view.View
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.ui.common.lists.AllListSection
import com.belmetix.dr_bill.ui.common.lists.BaseListController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection

class FunctionalCentreController : BaseListController<FunctionalCentre>() {

    object KnownListSection : ListSection("known", R.string.functional_centres_known)

    override fun buildItemModel(section: ListSection, item: ListItem<FunctionalCentre>): FunctionalCentreItemViewModel_ {
        return FunctionalCentreItemViewModel_()
            .item(item)
            .clickListener(View.OnClickListener { itemClickListener?.invoke(item.item) })
    }

    var known: List<ListItem<FunctionalCentre>> = emptyList()
        set(value) {
            field = value
            // A copy of the map is changed and reassigned, so the other section's entry is kept
            // and only this section is replaced.
            data = data.toMutableMap().apply {
                put(KnownListSection, value)
            }
            requestModelBuild()
        }

    var items: List<ListItem<FunctionalCentre>> = emptyList()
        set(value) {
            field = value
            data = data.toMutableMap().apply {
                put(AllListSection, value)
            }
            requestModelBuild()
        }

    var searchQuery: String? = null
        set(value) {
            field = value
            searchData = when {
                // A null or blank query clears the search results. Otherwise only the all-items
                // list is filtered, not the known one.
                value.isNullOrBlank() -> null
                else -> items.filter { it.item.matches(value!!) }
            }
        }

}
