/*
 * Copies pending-upload counts for billing records, patients and groups into support attributes
 * under fixed keys. If a count cannot be fetched, the error is logged and then swallowed, so a
 * failing count never fails the combined Completable. resetAll writes zero under the same keys.
 * Those keys must stay identical across both paths, or a reset would leave stale values behind.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads
import javax.inject.Inject
import rx.Completable

@Open
class LogAmountPendingUploads @Inject constructor(
    private val support: Support,
    private val getAmountItemsPendingUploads: GetAmountItemsPendingUploads,
    private val errorHandler: ErrorHandler
) {

    fun logAll(): Completable {
        // merge subscribes to all three at once and completes after all of them complete. Each one
        // swallows its own errors, so the merge itself never errors.
        return Completable.merge(
            logRecords(),
            logPatients(),
            logGroups()
        )
    }

    /**
     * This runs synchronously, with no stream involved.
     */
    fun resetAll() {
        support.setAttribute("android_pending_upload_billing_records", 0)
        support.setAttribute("android_pending_upload_patients", 0)
        support.setAttribute("android_pending_upload_groups", 0)
    }

    private fun logRecords(): Completable {
        // Each emitted count overwrites the previous attribute value, so the attribute always
        // shows the latest count.
        return getAmountItemsPendingUploads.getRecords()
            .doOnNext { support.setAttribute("android_pending_upload_billing_records", it) }
            .doOnError {
                // doOnError comes before onErrorComplete, so the failure is logged first and
                // dropped afterwards.
                errorHandler.logInternal(it, message = "Error fetching amount records pending uploads")
            }
            .toCompletable()
            .onErrorComplete()
    }

    private fun logPatients(): Completable {
        return getAmountItemsPendingUploads.getPatients()
            .doOnNext { support.setAttribute("android_pending_upload_patients", it) }
            .doOnError {
                // Uses the same log-then-swallow order as logRecords.
                errorHandler.logInternal(it, message = "Error fetching amount patients pending uploads")
            }
            .toCompletable()
            .onErrorComplete()
    }

    private fun logGroups(): Completable {
        return getAmountItemsPendingUploads.getGroups()
            .doOnNext { support.setAttribute("android_pending_upload_groups", it) }
            .doOnError {
                // Uses the same log-then-swallow order as the other counts.
                errorHandler.logInternal(it, message = "Error fetching amount groups pending uploads")
            }
            .toCompletable()
            .onErrorComplete()
    }
}
