/*
 * An issue message attached to a patient, with server id, timestamps and dismissed flag.
 */
package com.belmetix.dr_bill.data.models

import com.orm.annotation.Table
import java.util.Date

@Table
data class PatientIssue(
    var id: Long? = null,
    val serverId: Long = -1,
    val message: String = "",
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val dismissed: Boolean = false,
    val patient: Patient? = null
) {
    /**
     * Equality uses id alone, so two issues with null ids are equal even if their messages differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as PatientIssue

        return id?.equals(other.id) ?: (other.id == null)
    }

    /**
     * Kept in step with equals, and a null id hashes to 0.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
