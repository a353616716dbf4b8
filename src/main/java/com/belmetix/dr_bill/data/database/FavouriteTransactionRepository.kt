/*
 * Wraps Sugar calls for favourite transactions. list runs when subscribed, while save, delete and
 * deleteAll run immediately and return Sugar's result.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.favourites.FavouriteTransaction
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@Open
class FavouriteTransactionRepository @Inject constructor() {

  open fun list(): Observable<List<FavouriteTransaction>> {
    return Observable.fromCallable { SugarRecord.find(FavouriteTransaction::class.java,"") }
  }

  /**
   * Returns the id Sugar assigns to the saved row.
   */
  open fun save(transaction: FavouriteTransaction): Long = SugarRecord.save(transaction)

  open fun delete(transaction: FavouriteTransaction): Boolean = SugarRecord.delete(transaction)

  /**
   * Returns the number of rows deleted.
   */
  open fun deleteAll() : Int = SugarRecord.deleteAll(FavouriteTransaction::class.java)
}
