/*
 * After sync, fetches billing items through GetEntityList with a fixed early timestamp, maps each
 * JSON entry to a model and saves it, then marks that entity's sync as completed. setup must run
 * first to inject the collaborators, and a cancelled subscription can stop the save loop partway.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.domain.sync.GetEntityList
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController
import com.orm.SugarRecord
import java.util.Date
import javax.inject.Inject
import org.json.JSONObject
import rx.Completable
import rx.exceptions.Exceptions

class UpdateOnBillingItemsToGetAllowCustomAmount : Migration() {
  /**
   * Reset at the start of each migrate call and set by doOnUnsubscribe; the save loop checks it
   * only between items.
   */
  private var unsubscribed: Boolean = false

  @Inject lateinit var getEntityList: GetEntityList
  @Inject lateinit var syncPreferences: SyncPreferences
  @Inject lateinit var onBillingItemMapper: OnBillingItemMapper
  @Inject lateinit var onBillingItemSyncController: OnBillingItemSyncController

  override val type: Type = Type.AFTER_SYNC

  override fun setup(context: Context) = getComponent(context).inject(this)

  override fun migrate(): Completable {
    val newTimestamp = Date()
    unsubscribed = false

    return getEntityList.get(onBillingItemSyncController, "2014-05-10T20:25:15Z")
        .map { it.list }
        .doOnNext {
          // Stops saving early once the subscription is cancelled
          var i = 0
          while (i < it.length() && !unsubscribed) {
            try {
              val jsonObject: JSONObject = it.getJSONObject(i)
              SugarRecord.save(onBillingItemMapper.toModel(jsonObject))
              i++
            } catch (e: java.lang.Exception) {
              // Wraps the failure as unchecked so the stream errors and doOnCompleted never
              // records completion.
              throw Exceptions.propagate(e)
            }
          }
        }
        .toCompletable()
        .doOnCompleted {
          // Stores the time taken before the fetch began, not the finish time.
          syncPreferences.setCompletedState(onBillingItemSyncController.entity, newTimestamp)
        }
        .doOnUnsubscribe { unsubscribed = true }
  }
}
