/*
 * Supplies billing items to the shared selection logic. Paged and filtered queries are scoped by
 * province and date of service, and favourites by the class that getBillingItems maps the province
 * to. The activity overwrites province and dateOfService right after injection, replacing the
 * defaults declared here.
 */
package com.belmetix.dr_bill.ui.claim.billingitems

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.domain.GetBillingItems
import com.belmetix.dr_bill.domain.favourites.FavouritesController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import java.util.Date
import javax.inject.Inject
import rx.Observable
import rx.lang.kotlin.addTo

@PerActivity
class BillingItemsPresenter @Inject constructor(
        private val getBillingItems: GetBillingItems,
        private val favouritesController: FavouritesController
) : SelectionPresenter<BillingItem>() {

    var province = "ON"
    var dateOfService: Date = Date()

    override fun getItems(offset: Int, limit: Int): Observable<List<BillingItem>> {
        return getBillingItems.list(province, dateOfService, offset, limit)
    }

    override fun getFilteredItems(query: String, limit: Int): Observable<List<BillingItem>> {
        return getBillingItems.filter(province, dateOfService, query, limit)
    }

    override fun getFavourites(): Observable<List<BillingItem>> {
        return favouritesController.get(getBillingItems.getClass(province)) as Observable<List<BillingItem>>
    }

    /**
     * Toggles the star. A favourite is unstarred and removed from favouriteItems on completion;
     * any other item is starred and added. For example, an item with isFavourite true ends up
     * removed. The view items are then refreshed, and the subscription is added to subscriptions.
     */
    fun onItemFavourite(item: ListItem<BillingItem>) {
        (if (item.isFavourite) favouritesController.unstar(item.item)
                .doOnCompleted { favouriteItems.remove(item.item) }
        else favouritesController.star(item.item)
                .doOnCompleted { favouriteItems.add(item.item) })
                .subscribe { updateViewItems() }
                .addTo(subscriptions)
    }
}
