/*
 * Logs sync controller failures through ErrorHandler, tagged with the controller's entityName and
 * the page being processed. Handling errors are always logged with the original throwable. Fetch
 * errors are logged only when toValidHttpError returns non-null, and are replaced by an exception
 * holding the HTTP code and server message. A private whitelist decides whose raw JSON response
 * may go into the metadata.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController
import com.belmetix.dr_bill.domain.sync.controllers.SyncController
import javax.inject.Inject
import org.json.JSONArray

class ReportSyncControllerError @Inject constructor(
    private val errorHandler: ErrorHandler
) {

    fun handlingItemsError(
        controller: SyncController,
        page: Int,
        error: Throwable,
        response: JSONArray
    ) {
        // The response JSON is stringified into metadata only for the controller types listed in
        // canReportResponse; for any other controller the json entry holds a fixed placeholder
        // text instead.
        errorHandler.logInternal(
            throwable = error,
            metadata = mapOf(
                "controller" to controller.entityName,
                "page" to page,
                "json" to if (controller.canReportResponse()) response.toString() else "can't be logged"
            ),
            context = "Error handling ${controller.entityName}"
        )
    }

    fun fetchingItemsError(
        controller: SyncController,
        page: Int,
        error: Throwable
    ) {
        // Failures for which toValidHttpError returns null are dropped without logging, and no
        // group hash is set for fetch errors.
        error.toValidHttpError()
            ?.let { httpError ->
                val serverError = httpError.getServerMessage()

                errorHandler.logInternal(
                    throwable = Exception("${httpError.code()} - $serverError"),
                    metadata = mapOf(
                        "controller" to controller.entityName,
                        "page" to page
                    ),
                    context = "Error fetching ${controller.entityName}"
                )
            }
    }

    //Only responses of these controllers may be included in the logged metadata
    private fun SyncController.canReportResponse() =
        this is BillingRuleSyncController ||
                this is ItemCategorySyncController ||
                this is BcBillingItemSyncController ||
                this is AbBillingItemSyncController ||
                this is OnBillingItemSyncController ||
                this is DiagnosisCategorySyncController ||
                this is DiagnosisSyncController ||
                this is BcFacilitySyncController ||
                this is OnFacilitySyncController ||
                this is AbFacilitySyncController ||
                this is AbFeeModifierSyncController ||
                this is AbFeeModifierDescriptionSyncController
}
