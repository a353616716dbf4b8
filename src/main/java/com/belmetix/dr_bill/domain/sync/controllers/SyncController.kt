/*
 * Defines the shared shape of a sync step for one entity type: a subclass fetches a page of
 * changes since a given value as a raw HTTP result, then applies the decoded JSON array through
 * handle. iterateInTransaction gives handle implementations one Sugar transaction that runs the
 * action on each array element in order, and it checks the subscription state before each element.
 */
package com.belmetix.dr_bill.domain.sync.controllers

import com.belmetix.dr_bill.domain.sync.SyncSubscriptionState
import com.orm.helper.SugarTransactionHelper
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.adapter.rxjava.Result
import rx.Observable
import timber.log.Timber

abstract class SyncController {
  abstract val entity: Class<*>

  /**
   * page defaults to 1, so a caller fetching the first page passes only since.
   */
  abstract fun get(since: String, page: Int = 1): Observable<Result<ResponseBody>>
  abstract fun handle(response: JSONArray, subState: SyncSubscriptionState)

  /**
   * Read from entity on each access rather than stored.
   */
  val entityName: String get() = entity.simpleName

  protected fun iterateInTransaction(response: JSONArray, subState: SyncSubscriptionState, action: (item: JSONObject) -> Unit) {
    SugarTransactionHelper.doInTransaction {
      // Stops as soon as the subscription is cancelled; a failing item is logged and skipped
      for (i in 0 until response.length()) {
        // The labelled return leaves only the transaction lambda, without throwing, and any
        // remaining elements are not visited.
        if (subState.cancelled) return@doInTransaction
        try {
          val json = response.getJSONObject(i)
          action(json)
        }
        catch (e: Exception) {
          Timber.e(e)
        }
      }
    }
  }
}
