/*
 * Classifies a Record as New or Existing, and splits Existing by sync status while carrying the
 * record's id and payment status.
 */
package com.belmetix.dr_bill.data.models

sealed class RecordState {
    object New : RecordState()

    sealed class Existing(
        val recordId: Long,
        val status: PaymentStatus,
    ) : RecordState() {
        class Synced(
            recordId: Long,
            status: PaymentStatus,
        ) : Existing(recordId, status)

        class Unsynced(
            recordId: Long,
            status: PaymentStatus,
        ) : Existing(recordId, status)
    }

    companion object {
        /**
         * isSavedLocally is checked first, so a new record's id is never dereferenced. A saved
         * record whose id is null throws at id!!.
         */
        fun getState(record: Record): RecordState {
            return when {
                !record.isSavedLocally -> New
                record.sync_status == SyncableModel.ALREADY_SYNC -> Existing.Synced(
                    recordId = record.id!!,
                    status = record.getStatus()
                )
                else -> Existing.Unsynced(
                    recordId = record.id!!,
                    status = record.getStatus()
                )
            }
        }
    }
}
