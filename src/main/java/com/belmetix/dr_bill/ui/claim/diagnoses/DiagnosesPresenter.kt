/*
 * Supplies diagnosis data to the generic selection flow. The Activity must set province and
 * billingItems first, and each loader then queries GetDiagnoses for that province. Favourites come
 * from FavouritesController, and starring edits the inherited favouriteItems and then redraws.
 */
package com.belmetix.dr_bill.ui.claim.diagnoses

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.domain.GetDiagnoses
import com.belmetix.dr_bill.domain.favourites.FavouritesController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.common.lists.ListSection
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import rx.Observable
import rx.lang.kotlin.addTo

class DiagnosesPresenter @Inject constructor(
        private val getDiagnoses: GetDiagnoses,
        private val favouritesController: FavouritesController) : SelectionPresenter<Diagnosis>() {

    data class Icd9ItemSection(val code: String) : ListSection("ic9", R.string.idc9_section, Int.MIN_VALUE, code)

    lateinit var province: String
    lateinit var billingItems: List<BillingItem>

    /**
     * Favourites sort first (false before true), then shorter codes, then codes alphabetically.
     * For example, non-favourites "401", "250.0" and "250" order as "250", "401", "250.0".
     */
    override fun getSearchOrder(): Comparator<ListItem<Diagnosis>> =
        compareBy({ !it.isFavourite }, { it.item.code.length }, { it.item.code })

    override fun getItems(offset: Int, limit: Int): Observable<List<Diagnosis>> {
        return getDiagnoses.get(province, offset, limit)
    }

    override fun getFilteredItems(query: String, limit: Int): Observable<List<Diagnosis>> {
        return getDiagnoses.getFiltered(province, query, limit)
    }

    override fun getFavourites(): Observable<List<Diagnosis>> {
        return favouritesController.get(Diagnosis::class)
    }

    /**
     * Only a single billing item produces a section, labelled by that item's code, with its linked
     * diagnoses loaded. A null id still sets the section but gives an empty list, and any other
     * count gives an empty list.
     */
    override fun getOtherItems(): Observable<List<Diagnosis>> {
        if (billingItems.size == 1) {
            val technicalFeeItem = billingItems[0]
            otherListType = Icd9ItemSection(technicalFeeItem.code)

            return technicalFeeItem.id?.let { getDiagnoses.getForBillingItem(province, it) }
                    ?: Observable.just(emptyList())
        } else {
            return Observable.just(emptyList())
        }
    }

    /**
     * favouriteItems changes only after the star or unstar call completes, and the view refreshes
     * after that. The subscription is kept in subscriptions.
     */
    fun onItemFavourite(item: ListItem<Diagnosis>) {
        (if (item.isFavourite) {
            favouritesController.unstar(item.item).doOnCompleted { favouriteItems.remove(item.item) }
        } else {
            favouritesController.star(item.item).doOnCompleted { favouriteItems.add(item.item) }
        })
                .subscribe { updateViewItems() }
                .addTo(subscriptions)
    }
}
