/*
 * Deletes a syncable entity and then marks it deleted locally. An entity never saved remotely is
 * only marked locally. Otherwise a remote request runs first: Record entities are cancelled with
 * their cancellation note, and all other entities are deleted at their API endpoint. The local
 * mark follows success or a 404; any other error sets NEED_DELETE instead.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.CancelRecordRequest
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import retrofit2.HttpException
import rx.Completable
import timber.log.Timber
import java.net.HttpURLConnection
import com.belmetix.dr_bill.data.models.GroupName
import javax.inject.Inject

@Open
class DeleteEntity @Inject constructor(
  private val schedulers: Schedulers,
  private val apiService: ApiService
) {

  fun delete(entity: SyncableModel): Completable {
    if (!entity.isSavedRemotely) {
      return Completable
        .fromAction { markAsDeletedLocally(entity) }
        .compose(schedulers.applyForCompletable())
    }

    // onErrorComplete turns a 404 into completion, so an entity that is already gone on the server
    // is still marked deleted locally.
    return toDeleteApiRequest(entity)
      .onErrorComplete { isResourceNotFound(it) }
      .doOnCompleted { markAsDeletedLocally(entity) }
      .doOnError {
        // On any failure other than 404 the status becomes NEED_DELETE, and a GroupName is still
        // marked deleted even though the request failed.
        entity.updateSyncStatus(SyncableModel.NEED_DELETE)
        Timber.w(it, "Unable to delete entity: %s %d", entity.javaClass.simpleName, entity.remoteId())
        if (entity is GroupName) entity.markAsDeleted()
      }
      .compose(schedulers.applyForCompletable())
  }

  private fun markAsDeletedLocally(entity: SyncableModel) {
    entity.updateSyncStatus(SyncableModel.ALREADY_SYNC)
    entity.markAsDeleted()
  }

  private fun toDeleteApiRequest(entity: SyncableModel): Completable {
    // remoteId() must be non-null; this runs when delete() is called, so the !! would throw before
    // any Completable is returned.
    return if (entity is Record) {
      apiService.cancelRecord(
        entity.remoteId()!!, CancelRecordRequest(entity.cancellationNote)
      )
    } else {
      apiService.deleteEntity(entity.apiEndPoint(), entity.remoteId()!!)
    }
  }

  private fun isResourceNotFound(e: Throwable) = e is HttpException && e.code() == HttpURLConnection.HTTP_NOT_FOUND
}
