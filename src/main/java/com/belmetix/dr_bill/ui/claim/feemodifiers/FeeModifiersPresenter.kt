/*
 * Supplies fee modifiers to the selection screen for the billingItemId and date the activity sets.
 * Both paging and search call getForBillingItem again and trim its full result in memory, so every
 * page or query fetches the whole list anew.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.domain.GetFeeModifiers
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import java.util.Date
import javax.inject.Inject
import rx.Observable

@PerActivity
class FeeModifiersPresenter @Inject constructor(private val getFeeModifiers: GetFeeModifiers)
    : SelectionPresenter<AbFeeModifier>() {

    /**
     * These start at 0 and the current time until FeeModifiersActivity overwrites them in
     * onCreate.
     */
    var billingItemId: Long = 0
    var date = Date()

    override fun getItems(offset: Int, limit: Int): Observable<List<AbFeeModifier>> {
        return getFeeModifiers.getForBillingItem(billingItemId, date)
                .map {
                    // Pages by slicing: with 10 items, offset 8 and limit 5 give subList(8, 10);
                    // an offset of 10 or more gives an empty list.
                    if (offset < it.size) {
                        it.subList(offset, Math.min(limit + offset, it.size))
                    }
                    else {
                        emptyList()
                    }
                }
    }

    override fun getFilteredItems(query: String, limit: Int): Observable<List<AbFeeModifier>> {
        return getFeeModifiers.getForBillingItem(billingItemId, date)
                .map { list ->
                    list.filter {
                        // Keeps matches in list order and stops at limit; there is no offset, so a
                        // search returns only its first page.
                        it.matches(query)
                    }.take(limit)
                }
    }
}
