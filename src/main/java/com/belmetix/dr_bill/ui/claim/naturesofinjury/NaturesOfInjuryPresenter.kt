/*
 * Supplies the nature-of-injury selection screen with data by passing paged and filtered requests
 * from SelectionPresenter to the GetNaturesOfInjury use case. There is one instance per activity
 * scope.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.belmetix.dr_bill.domain.GetNaturesOfInjury
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import rx.Observable

@PerActivity
class NaturesOfInjuryPresenter @Inject constructor(
    private val getNaturesOfInjury: GetNaturesOfInjury
) : SelectionPresenter<NatureOfInjury>() {
    /**
     * Paging values are passed through unchanged. For example, offset 20 and limit 20 ask the use
     * case for the third page of 20.
     */
    override fun getItems(offset: Int, limit: Int): Observable<List<NatureOfInjury>> =
        getNaturesOfInjury.get(offset, limit)

    override fun getFilteredItems(query: String, limit: Int): Observable<List<NatureOfInjury>> =
        getNaturesOfInjury.filter(query, limit)
}
