/*
 * Pushes pending local changes to the server in two ordered phases, deletions first and then
 * uploads. Each phase walks groups, patients and records in that order, flattens each pending list
 * into single entities, logs them and hands each one to DeleteEntity or UploadEntity. A failure on
 * one entity is reported and swallowed, so the rest of the batch still runs. A record goes up only
 * once its patient is marked as already synced, and pending records first pass through the
 * service-location fixer.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.errors.RecordsWithWrongServiceLocation
import com.belmetix.dr_bill.common.errors.ReportLocalSyncError
import com.belmetix.dr_bill.data.database.GroupRepository
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.DeleteEntity
import com.belmetix.dr_bill.domain.UploadEntity

import javax.inject.Inject

import rx.Completable
import rx.Observable

import timber.log.Timber

@Open
class SyncLocalChanges @Inject constructor(
    internal val uploadEntity: UploadEntity,
    internal val deleteEntity: DeleteEntity,
    private val groupRepository: GroupRepository,
    private val patientRepository: PatientRepository,
    private val recordRepository: RecordRepository,
    private val logAmountPendingUploads: LogAmountPendingUploads,
    internal val reportLocalSyncError: ReportLocalSyncError,
    private val recordsWithWrongServiceLocation: RecordsWithWrongServiceLocation
) {
    /**
     * andThen starts the upload phase only after the delete phase completes. doAfterTerminate
     * fires on success or error and subscribes to the pending-count log without keeping the
     * subscription.
     */
    fun sync() =
        syncModelsToDelete()
            .andThen(syncModelsToUpload())
            .doAfterTerminate { logAmountPendingUploads.logAll().subscribe() }

    /**
     * The outer concatMap keeps groups, patients and records in order. Within one list,
     * flatMapCompletable may run deletes concurrently, and onErrorComplete turns each failed
     * delete into a completion after it is reported.
     */
    private fun syncModelsToDelete() =
        modelsToDeleteCalls()
            .concatMap { calls ->
                calls.concatMap { Observable.from(it) }
                    .doOnNext { logEntityToDelete(it) }
                    .flatMapCompletable { entity ->
                        deleteEntity.delete(entity)
                            .doOnError { reportLocalSyncError.errorDeleting(it, entity) }
                            .onErrorComplete()
                    }
            }.toCompletable()

    private fun syncModelsToUpload() =
        modelsToUploadCalls()
            .concatMap { calls ->
                calls.concatMap { Observable.from(it) }
                    .doOnNext { logEntityToUpload(it) }
                    .flatMapCompletable { entity ->
                        // Records are only uploaded once their patient is in sync
                        if (entity is Record) {
                            val patient = entity.patientPublic
                            // For example, a record whose patient is null or still needs upload
                            // completes here as a no-op and is not uploaded in this pass.
                            if (patient == null || patient.sync_status != SyncableModel.ALREADY_SYNC) {
                                return@flatMapCompletable Completable.complete()
                            }
                        }

                        uploadEntity.upload(entity)
                            .doOnError { reportLocalSyncError.errorUploading(it, entity) }
                            .onErrorComplete()
                    }
            }.toCompletable()

    /**
     * Emits the three pending-delete queries in the order the delete phase processes them.
     */
    private fun modelsToDeleteCalls() =
        Observable.just(
            groupRepository.listBySyncStatus(SyncableModel.NEED_DELETE),
            patientRepository.needToDelete(),
            recordRepository.needToDelete()
        )

    private fun modelsToUploadCalls() =
        Observable.just(
            groupRepository.listBySyncStatus(SyncableModel.NEED_UPLOAD),
            patientRepository.needToUpload(),
            recordRepository.needToUpload().flatMap { recordsWithWrongServiceLocation.fixRecords(it) }
        )

    /**
     * Logs the class name and remote id at info level; logEntityToDelete does the same with a
     * different prefix.
     */
    internal fun logEntityToUpload(entity: SyncableModel) {
        Timber.i(
            "Uploading OutOfSync %s %d",
            entity.javaClass.simpleName,
            entity.remoteId()
        )
    }

    internal fun logEntityToDelete(entity: SyncableModel) {
        Timber.i(
            "Deleting %s %d",
            entity.javaClass.simpleName,
            entity.remoteId()
        )
    }
}
