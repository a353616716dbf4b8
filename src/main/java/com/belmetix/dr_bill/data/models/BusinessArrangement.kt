package com.belmetix.dr_bill.data.models

/**
 * An empty label is returned as is. Only null falls back to value.
 */
data class BusinessArrangement(
    val id: Long,
    val label: String?,
    val value: String
) {
    // Helper to get display text - use label if available, otherwise value
    fun getDisplayText(): String = label ?: value
}
