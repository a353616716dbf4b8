/*
 * Result type for sync status: nothing pending, or a pending count with its severity level.
 */
package com.belmetix.dr_bill.domain.sync

sealed class LocalChangesSyncStatus {
    object AllSynced: LocalChangesSyncStatus()
    data class Unsynced(
        val amount: Int,
        val level: Level
    ): LocalChangesSyncStatus()

    enum class Level {
        Normal, Warning, Critical
    }
}
