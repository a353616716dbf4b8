/*
 * Flags each record for upload, marks it as a duplicate submission when asked, then saves it and
 * logs a breadcrumb. The single-record overload wraps its argument in a list, so both overloads
 * share this path.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.BcSubmissionCode
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync
import javax.inject.Inject

class SaveRecord @Inject constructor(
    private val sync: Sync,
    private val errorHandler: ErrorHandler
) {

    fun save(newRecords: List<Record>, isDuplicate: Boolean = false) {
        newRecords.forEach { record ->
            if (isDuplicate) {
                record.submissionCode = BcSubmissionCode.Duplicate
            }

            record.updateSyncStatus(SyncableModel.NEED_UPLOAD)
            record.save()
            errorHandler.logBreadcrumb("Record Saved: ${record.data}")
        }
        // This call sits after the loop, so a batch makes one sync request. An empty list still
        // makes that request.
        sync.requestLocalChangesSync()
    }

    fun save(newRecord: Record, isDuplicate: Boolean = false) {
        save(listOf(newRecord), isDuplicate)
    }
}
