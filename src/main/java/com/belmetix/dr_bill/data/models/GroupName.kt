/*
 * A syncable group record stored locally through Sugar ORM and tracked for server sync by its
 * server id and sync status. It counts as saved locally only when its id is positive, and as saved
 * remotely only when server_id is positive, so the default of -1 means it has no server copy.
 * Deletion is soft: markAsDeleted sets removed and also writes the flag to the row if one exists.
 */
package com.belmetix.dr_bill.data.models

import com.orm.SugarRecord
import com.orm.annotation.Table
import java.util.Date
import java.util.UUID

@Table(name = "GROUP_NAME")
class GroupName(
    var id: Long? = null,
    var guid: String = UUID.randomUUID().toString(),
    @JvmField var name: String? = null,
    var invited_by: String? = null,
    @JvmField var server_id: Long = -1,
    var removed: Boolean = false,
    override var sync_status: Int = 0,
    override var syncStatusUpdatedAt: Date? = Date()
) : SyncableModel {
    override val isSavedLocally get() =
        id?.let { it > 0L } ?: false

    override val isSavedRemotely get() = server_id > 0L

    override fun markAsDeleted() {
        removed = true

        // An unsaved instance only changes in memory, because it has no row to update.
        if (isSavedLocally)
            SugarRecord.executeQuery(
                "UPDATE group_name SET removed = 1 WHERE id = ?",
                id.toString()
            )
    }

    override fun remoteId() = server_id.toInt()
    override fun save() = SugarRecord.save(this)
    override fun apiEndPoint() = "groups"
    /**
     * Text form of the fields; invited_by and removed are not included.
     */
    override val data: String
        get() = "GroupName(" +
            "id=$id, " +
            "guid=$guid, " +
            "name=$name, " +
            "server_id=$server_id, " +
            "syncStatus=$sync_status, " +
            "syncStatusUpdatedAt=$syncStatusUpdatedAt" +
            ")"
}
