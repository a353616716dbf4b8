/*
 * Uploads locally queued favourite star and unstar transactions, deletes each one from the
 * repository once its upload succeeds, then fetches the server's favourite sets and stores them
 * per type in preferences. The fetch starts only after every upload has completed. Upload and
 * fetch failures are reported along the way. Any error then ends the chain early but is swallowed,
 * so the returned Completable always completes.
 */
package com.belmetix.dr_bill.domain.favourites

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.responses.FavouriteSet
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository
import com.belmetix.dr_bill.data.models.favourites.FavouriteAction
import com.belmetix.dr_bill.data.models.favourites.FavouriteTransaction
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences

import javax.inject.Inject

import rx.Completable
import rx.Observable
import rx.Single

@Open
class SyncFavourites @Inject constructor(
    private val schedulers: Schedulers,
    private val repository: FavouriteTransactionRepository,
    private val apiService: ApiService,
    private val preferences: FavouritesPreferences,
    private val reportFavouriteSyncError: ReportFavouriteSyncError,
) {

    fun sync(): Completable {
        // One failed upload means the server favourites are never fetched, and onErrorComplete
        // hides that failure from the caller.
        return getRemainingTransactions()
            .flatMapCompletable { uploadAndDeleteTransactions(it) }
            .andThen(getServerFavourites())
            .doOnNext { saveServerFavourites(it) }
            .toCompletable()
            .onErrorComplete()
            .subscribeOn(schedulers.backgroundThread)
    }

    private fun getRemainingTransactions(): Single<List<FavouriteTransaction>> {
        // toSingle needs exactly one item followed by completion, so only the first list the
        // repository emits is used.
        return repository.list()
            .take(1)
            .toSingle()
    }

    private fun uploadAndDeleteTransactions(transactions: List<FavouriteTransaction>): Completable {
        return Observable.from(transactions)
            .flatMapSingle { transaction ->
                try {
                    // The when covers both actions, so every queued transaction maps to exactly
                    // one API call.
                    val uploadTransaction = when (transaction.action) {
                        FavouriteAction.Star -> apiService.createFavourite(
                            transaction.itemId.toString(),
                            transaction.type.key
                        )
                        FavouriteAction.Unstar -> apiService.deleteFavorite(
                            transaction.itemId.toString(),
                            transaction.type.key
                        )
                    }

                    // toSingleDefault passes the transaction downstream only after its call
                    // completes, so a transaction is deleted only when its upload succeeded.
                    uploadTransaction
                        .doOnError { reportFavouriteSyncError.reportUploadingError(transaction, it) }
                        .toSingleDefault(transaction)
                } catch (e: Error) {
                    reportFavouriteSyncError.reportUploadingError(transaction, e)
                    throw e
                }
            }
            .doOnNext { repository.delete(it) }
            .toCompletable()
    }

    private fun getServerFavourites(): Observable<List<FavouriteSet>> {
        return apiService
            .getFavourites()
            .doOnError { reportFavouriteSyncError.reportFetchingError(it) }
    }

    private fun saveServerFavourites(favourites: List<FavouriteSet>) {
        for (set in favourites) {
            // Sets whose type key fromKey does not recognise are skipped, and duplicate ids are
            // dropped, so [3, 3, 5] is stored as [3, 5].
            FavouriteType.fromKey(set.type)?.let { favouriteType ->
                preferences.set(favouriteType, set.favoritedIds.distinct())
            }
        }
    }
}
