/*
 * Supplies the data behind the rural location picker by overriding the two SelectionPresenter data
 * methods. Paged listing and text filtering both pass straight through to
 * GetRuralPremiumLocations.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations

import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations
import com.belmetix.dr_bill.ui.selection.SelectionPresenter

import javax.inject.Inject

import rx.Observable

class RuralPremiumLocationsPresenter @Inject constructor(
    private val getRuralPremiumLocations: GetRuralPremiumLocations
) : SelectionPresenter<RuralPremiumLocation>() {

    /**
     * Arguments pass through unchanged; for example, offset 40 with limit 20 asks for the third
     * page of twenty.
     */
    override fun getItems(offset: Int, limit: Int): Observable<List<RuralPremiumLocation>> =
            getRuralPremiumLocations.list(offset, limit)
    override fun getFilteredItems(query: String, limit: Int): Observable<List<RuralPremiumLocation>> =
            getRuralPremiumLocations.filter(query, limit)
}
