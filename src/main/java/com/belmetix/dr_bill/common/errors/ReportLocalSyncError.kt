/*
 * Logs upload and delete failures of syncable entities through ErrorHandler, attaching the
 * entity's metadata. Failures for which toValidHttpError returns null are not logged.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.data.models.extensions.getMetadata
import javax.inject.Inject

class ReportLocalSyncError @Inject constructor(
    private val errorHandler: ErrorHandler
){

    fun errorUploading(error: Throwable, entity: SyncableModel) {
        reportError(error, entity, ActionType.Uploading)
    }

    fun errorDeleting(error: Throwable, entity: SyncableModel) {
        reportError(error, entity, ActionType.Deleting)
    }

    private fun reportError(
        error: Throwable,
        entity: SyncableModel,
        actionType: ActionType
    ) {
        error.toValidHttpError()
            ?.let { httpError ->
                val serverError = httpError.getServerMessage()

                // Both actions share the uploadError group hash. The context joins the enum name
                // and the entity's class simple name, such as "Error Deleting " followed by that
                // name.
                errorHandler.logInternal(
                    throwable = Exception("${httpError.code()} - $serverError"),
                    metadata = entity.getMetadata(),
                    groupHash = "$serverError" + "uploadError",
                    context = "Error $actionType ${entity::class.java.simpleName}"
                )
            }
    }

    enum class ActionType {
        Uploading,
        Deleting
    }
}
