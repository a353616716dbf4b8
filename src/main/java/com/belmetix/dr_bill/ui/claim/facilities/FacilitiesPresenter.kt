/*
 * Supplies facility lists for one province to the selection screen. Paged lists and text searches
 * go to GetFacilities with the province. Favourites come from FavouritesController, keyed by the
 * facility class of that province. onItemFavourite flips an item's star and then refreshes the
 * shown items. province must be set before any loading, as the activity does in onCreate.
 */
package com.belmetix.dr_bill.ui.claim.facilities

import com.belmetix.dr_bill.common.di.PerActivity
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.data.models.OnFacility
import com.belmetix.dr_bill.domain.GetFacilities
import com.belmetix.dr_bill.domain.favourites.FavouritesController
import com.belmetix.dr_bill.ui.common.lists.ListItem
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import kotlin.reflect.KClass
import rx.Observable
import rx.lang.kotlin.addTo

@PerActivity
class FacilitiesPresenter @Inject constructor(
        private val getFacilities: GetFacilities,
        private val favouritesController: FavouritesController
) : SelectionPresenter<Facility>() {

    var province: String = "ON"


    // region Selection Presenter
    override fun getItems(offset: Int, limit: Int): Observable<List<Facility>> {
        return getFacilities.list(province, offset, limit)
    }

    override fun getFilteredItems(query: String, limit: Int): Observable<List<Facility>> {
        return getFacilities.filter(province, query, limit)
    }

    /**
     * Throws IllegalArgumentException for any province other than BC, ON or AB, and the cast to a
     * list of Facility is unchecked.
     */
    override fun getFavourites(): Observable<List<Facility>> =
        favouritesController.get(provinceToClass(province)) as Observable<List<Facility>>
    // endregion


    fun onItemFavourite(item: ListItem<Facility>) {
        // The local favouriteItems list changes only once the star or unstar call completes.
        val subscription = if (item.isFavourite) {
            favouritesController.unstar(item.item).doOnCompleted { favouriteItems.remove(item.item) }
        } else {
            favouritesController.star(item.item).doOnCompleted { favouriteItems.add(item.item) }
        }
        // updateViewItems runs for each emitted value, and the subscription joins the inherited
        // subscriptions.
        subscription.subscribe {
            updateViewItems()
        }.addTo(subscriptions)
    }


    // region Helpers
    private fun provinceToClass(provinceCode: String): KClass<out Facility> = when (provinceCode) {
        "BC" -> BcFacility::class
        "ON" -> OnFacility::class
        "AB" -> AbFacility::class
        else -> throw IllegalArgumentException("Invalid facility province: $province")
    }
    // endregion
}
