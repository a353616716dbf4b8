/*
 * Feeds the selection screen for areas of injury. Paging requests (offset, limit) and search
 * requests (query, limit) are passed straight to GetAreasOfInjury, and its RxJava Observables are
 * returned unchanged.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.AreaOfInjury
import com.belmetix.dr_bill.domain.GetAreasOfInjury
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import rx.Observable

@PerActivity
class AreasOfInjuryPresenter @Inject constructor(
        private val getAreasOfInjury: GetAreasOfInjury
) : SelectionPresenter<AreaOfInjury>() {

    override fun getItems(offset: Int, limit: Int): Observable<List<AreaOfInjury>> {
        return getAreasOfInjury.get(offset, limit)
    }

    override fun getFilteredItems(query: String, limit: Int): Observable<List<AreaOfInjury>> {
        return getAreasOfInjury.filter(query, limit)
    }

}
