/*
 * Reports favourite sync failures to ErrorHandler as internal errors, but only when
 * toValidHttpError returns a non-null value; any other failure is ignored. The logged exception's
 * message is the HTTP code followed by the server message.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.data.models.favourites.FavouriteTransaction
import javax.inject.Inject

class ReportFavouriteSyncError @Inject constructor(
    private val errorHandler: ErrorHandler
){

    fun reportUploadingError(favourite: FavouriteTransaction, error: Throwable) {
        error.toValidHttpError()
            ?.let { httpError ->
                val serverError = httpError.getServerMessage()

                // Upload errors add the favourite's action, id and type as metadata, plus a group
                // hash built from the server message, so identical server messages group together.
                errorHandler.logInternal(
                    throwable = Exception("${httpError.code()} - $serverError"),
                    metadata = mapOf(
                        "action" to favourite.action.name,
                        "item id" to favourite.itemId,
                        "item type" to favourite.type
                    ),
                    groupHash = "$serverError" + "uploadingFavourite",
                    context = "Error while uploading favourites"
                )
            }
    }

    fun reportFetchingError(error: Throwable) {
        error.toValidHttpError()
            ?.let { httpError ->
                val serverError = httpError.getServerMessage()

                errorHandler.logInternal(
                    throwable = Exception("${httpError.code()} - $serverError"),
                    context = "Error while fetching favourites from the server"
                )
            }
    }
}
