/*
 * Builds a string map that describes a syncable model by its type, guid, remote id and data.
 */
package com.belmetix.dr_bill.data.models.extensions

import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.SyncableModel

fun SyncableModel.getMetadata(): Map<String, String?> = mapOf(
        "type" to this.javaClass.simpleName,
        "GUID" to this.getEntityGuid(),
        "remote id" to this.remoteId().toString(),
        "data" to this.data
)

/**
 * Property form of getMetadata(), for callers that read it as a property.
 */
val SyncableModel.metadata: Map<String, String?>
    /**
     * JvmName keeps this getter's JVM signature from clashing with getMetadata().
     */
    @JvmName("metadataOf") get() = getMetadata()

/**
 * Only Record, Patient and GroupName supply a guid; any other model yields an empty string.
 */
fun SyncableModel.getEntityGuid(): String = when (this) {
    is Record -> this.guid
    is Patient -> this.guid
    is GroupName -> this.guid
    else -> ""
}
