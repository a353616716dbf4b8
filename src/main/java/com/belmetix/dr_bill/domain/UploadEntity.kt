/*
 * Sends one syncable model (a patient, record or group name) to the server and writes the server's
 * reply back into it. upload gets a response Observable from uploadRequest, which chooses between
 * create and update by isSavedRemotely and builds the JSON body through requestBody and toJson.
 * Each response is parsed and passed to update, which hands it to the matching mapper. A mapping
 * error is logged and the entity's sync status is left unchanged. A failed request or a throwing
 * doOnNext step marks the entity NEED_UPLOAD and fails the Completable.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.data.models.extensions.metadata
import com.belmetix.dr_bill.data.models.mappers.GroupMapper
import com.belmetix.dr_bill.data.models.mappers.PatientMapper
import com.belmetix.dr_bill.data.models.mappers.RecordMapper
import com.belmetix.dr_bill.data.models.mappers.helper.MappingResult
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import rx.Completable
import rx.Observable
import rx.exceptions.Exceptions

import timber.log.Timber

@Open
class UploadEntity @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService,
    private val uploadPatientByLabel: UploadPatientByLabel,
    private val patientMapper: PatientMapper,
    private val recordMapper: RecordMapper,
    private val groupMapper: GroupMapper,
    private val errorHandler: ErrorHandler
) {

    fun upload(entity: SyncableModel): Completable {
        return uploadRequest(entity)
            .doOnNext { responseBody ->
                val json = JSONObject(responseBody.string())

                // update throws IllegalArgumentException for types other than Patient, Record or
                // GroupName. That exception, or a parse failure from JSONObject, is raised inside
                // doOnNext, so it reaches doOnError and marks the entity NEED_UPLOAD.
                val result = update(entity, json)
                when (result) {
                    is MappingResult.Error -> {
                        val exception = Exception(result.errorMessage)
                        // The parts are joined with no separator, and a null remote id becomes the
                        // text "null". For example, id 42 and message "bad" give "42badsaveJson".
                        val tag = "${entity.remoteId()}" + result.errorMessage + "saveJson"
                        val message = "Unable to save JSON sync entity: " + entity.javaClass.simpleName
                        errorHandler.logInternal(exception, metadata = entity.metadata, groupHash = tag, message = message)

                        // The raw response is logged at debug level only in the mapping-error
                        // branch.
                        Timber.d(json.toString())
                    }
                    // Uploaded and stored
                    else -> entity.updateSyncStatus(SyncableModel.ALREADY_SYNC)
                }
            }
            // Mark for another upload attempt
            .doOnError { entity.updateSyncStatus(SyncableModel.NEED_UPLOAD) }
            .toCompletable()
            .compose(schedulers.applyForCompletable())
    }

    private fun uploadRequest(entity: SyncableModel): Observable<ResponseBody> {
        return when {
            // Entities not yet on the server are created. Patients with an image go through
            // uploadPatientByLabel instead of a plain JSON body.
            !entity.isSavedRemotely -> {
                when (entity) {
                    is Patient -> if (entity.hasImageToUpload()) {
                        uploadPatientByLabel.create(entity)
                    } else {
                        apiService.createPatient(requestBody(entity))
                    }
                    else -> apiService.createEntity(entity.apiEndPoint(), requestBody(entity))
                }
            }
            else -> {
                // Once isSavedRemotely is true, remoteId() must be non-null. The !! runs while the
                // Observable is being built, so a null id throws from upload itself and doOnError
                // never sees it.
                when (entity) {
                    is Patient -> apiService.updatePatient(entity.remoteId()!!, requestBody(entity))
                    else -> apiService.updateEntity(entity.apiEndPoint(), entity.remoteId()!!, requestBody(entity))
                }
            }
        }
    }

    /**
     * This runs eagerly inside uploadRequest, so any exception from toJson leaves upload directly
     * rather than failing the returned Completable.
     */
    private fun requestBody(entity: SyncableModel): RequestBody {
        try {
            val jsonString = toJson(entity).toString()
            return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        } catch (e: JSONException) {
            // RxJava's Exceptions.propagate rethrows the JSONException wrapped in a
            // RuntimeException.
            throw Exceptions.propagate(e)
        }
    }

    /**
     * This dispatches on the same three types as update, so a new syncable type needs a branch
     * here and in update. Without one, it fails with IllegalArgumentException.
     */
    private fun toJson(syncableModel: SyncableModel): JSONObject {
        return when (syncableModel) {
            is Patient -> patientMapper.toJson(syncableModel)
            is Record -> recordMapper.toJson(syncableModel)
            is GroupName -> groupMapper.toJson(syncableModel)
            else -> throw IllegalArgumentException("Unsupported syncable model")
        }
    }

    private fun update(syncableModel: SyncableModel, json: JSONObject): MappingResult {
        return when (syncableModel) {
            is Patient -> patientMapper.update(syncableModel, json)
            is Record -> recordMapper.update(syncableModel, json)
            is GroupName -> groupMapper.update(syncableModel, json)
            else -> throw IllegalArgumentException("Unsupported syncable model")
        }
    }
}
