/*
 * Manages starred favourites for each FavouriteType. Favourite ids live in FavouritesPreferences.
 * get turns the stored id string into model objects through the repository that matches the type.
 * star and unstar both go through processChange. It sends analytics, then reads the stored id
 * list, skips changes that would do nothing, writes the new list back and saves a
 * FavouriteTransaction for that change. All streams are put on the app's schedulers before they
 * are returned.
 */
package com.belmetix.dr_bill.domain.favourites

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.AbFacilityRepository
import com.belmetix.dr_bill.data.database.BcFacilityRepository
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.DiagnosisRepository
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository
import com.belmetix.dr_bill.data.database.OnFacilityRepository
import com.belmetix.dr_bill.data.models.favourites.Favouritable
import com.belmetix.dr_bill.data.models.favourites.Favourite
import com.belmetix.dr_bill.data.models.favourites.FavouriteAction
import com.belmetix.dr_bill.data.models.favourites.FavouriteTransaction
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KClass
import rx.Completable
import rx.Observable

@Open
open class FavouritesController @Inject constructor(private val schedulers: Schedulers,
                                                    private val favouritesPreferences: FavouritesPreferences,
                                                    private val favouriteTransactionRepository: FavouriteTransactionRepository,
                                                    private val diagnosisRepository: DiagnosisRepository,
                                                    private val billingItemRepository: BillingItemRepository,
                                                    private val bcFacilityRepository: BcFacilityRepository,
                                                    private val onFacilityRepository: OnFacilityRepository,
                                                    private val abFacilityRepository: AbFacilityRepository,
                                                    private val analytics: Analytics) {

    open fun <T : Favouritable> get(favouritableClass: KClass<T>): Observable<List<T>> {
        val favouriteType = FavouriteType.fromClass(favouritableClass)

        // A missing id string becomes an empty string before the repository lookup, so the lookup
        // always gets a non-null argument.
        return Observable
                .fromCallable<String>({ favouritesPreferences.getIds(favouriteType) ?: "" })
                .flatMap { ids -> getFromRepository(favouritableClass, ids) }
                .compose(schedulers.apply())
    }

    open fun star(item: Favouritable): Completable {
        return processChange(item, FavouriteAction.Star)
    }

    open fun unstar(item: Favouritable): Completable {
        return processChange(item, FavouriteAction.Unstar)
    }

    private fun processChange(item: Favouritable, action: FavouriteAction): Completable {
        val favourite = item.favourite

        // Analytics are sent when processChange is called, before subscription. They are sent even
        // if the change is later skipped or the Completable is never subscribed.
        trackActionOnAnalytics(action, favourite)

        return Observable
                .fromCallable<List<Long>>({ favouritesPreferences[favourite.type] })
                .filter { items ->
                    when (action) {
                        FavouriteAction.Star -> !items.contains(favourite.itemId)
                        FavouriteAction.Unstar -> items.contains(favourite.itemId)
                    }
                }
                .map { items ->
                    when (action) {
                        FavouriteAction.Star -> items + favourite.itemId
                        // Unstarring 7 from [3, 7] leaves [3]. minus removes only the first
                        // matching element.
                        FavouriteAction.Unstar -> items.minus(favourite.itemId)
                    }
                }
                .doOnNext { favouritesPreferences[favourite.type] = it }
                .doOnNext { createNewTransaction(action, favourite) }
                .toCompletable()
                .compose(schedulers.applyForCompletable())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Favouritable> getFromRepository(favouritableClass: KClass<T>, ids: String): Observable<List<T>> {
        // The unchecked cast relies on FavouriteType.fromClass mapping each class to the type
        // whose repository returns that class. Billing items share one repository, separated by
        // province code. Diagnoses pass null in that position.
        return when (FavouriteType.fromClass(favouritableClass)) {
            FavouriteType.Diagnosis -> diagnosisRepository.listWithIds(null, ids)
            FavouriteType.BcBillingItem -> billingItemRepository.listWithIds("BC", ids)
            FavouriteType.OnBillingItem -> billingItemRepository.listWithIds("ON", ids)
            FavouriteType.AbBillingItem -> billingItemRepository.listWithIds("AB", ids)
            FavouriteType.BcFacility -> bcFacilityRepository.listWithIds(ids)
            FavouriteType.OnFacility -> onFacilityRepository.listWithIds(ids)
            FavouriteType.AbFacility -> abFacilityRepository.listWithIds(ids)
        } as Observable<List<T>>
    }

    private fun createNewTransaction(action: FavouriteAction, favourite: Favourite) {
        // The id is left null. The timestamp is the moment the change is applied, not when star or
        // unstar was called.
        val favouriteTransaction = FavouriteTransaction(
                null,
                favourite.type,
                action,
                favourite.itemId,
                Date())

        favouriteTransactionRepository.save(favouriteTransaction)
    }

    private fun trackActionOnAnalytics(action: FavouriteAction, favourite: Favourite) {
        // Only diagnoses and BC and ON billing items are tracked. Only diagnosis events carry the
        // item id. Every other type sends nothing.
        when (favourite.type) {
            FavouriteType.Diagnosis -> when (action) {
                FavouriteAction.Star -> analytics.sendFavoritedDiagnosis(favourite.itemId)
                FavouriteAction.Unstar -> analytics.sendUnfavoritedDiagnosis(favourite.itemId)
            }
            FavouriteType.BcBillingItem, FavouriteType.OnBillingItem -> when (action) {
                FavouriteAction.Star -> analytics.sendFavorited()
                FavouriteAction.Unstar -> analytics.sendUnfavorited()
            }
            else -> Unit
        }
    }
}
