/*
 * Contract for locally stored records that sync with a remote API, with each record's state held
 * as one of three integer status codes.
 */
package com.belmetix.dr_bill.data.models

import java.util.Date

interface SyncableModel {

    companion object {
        const val ALREADY_SYNC = 0
        const val NEED_UPLOAD = 1
        const val NEED_DELETE = 2

        /**
         * Does nothing when the status is unchanged, so the timestamp stays put; otherwise it sets
         * the status, stamps the current time, and saves only records already stored locally.
         */
        fun updateSyncStatus(model: SyncableModel, status: Int) {
            if (status == model.sync_status) {
                return
            }

            model.sync_status = status
            model.syncStatusUpdatedAt = Date()

            if (model.isSavedLocally) {
                model.save()
            }
        }
    }

    fun save(): Long
    fun markAsDeleted()

    var sync_status: Int
    var syncStatusUpdatedAt: Date?

    fun updateSyncStatus(status: Int) {
        Companion.updateSyncStatus(this, status)
    }

    fun apiEndPoint(): String
    val data: String?
    fun remoteId(): Int?

    val isSavedLocally: Boolean

    val isSavedRemotely: Boolean

}
