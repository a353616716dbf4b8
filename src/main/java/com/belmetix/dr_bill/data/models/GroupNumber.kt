package com.belmetix.dr_bill.data.models

/**
 * A group number value with an optional display label.
 */
data class GroupNumber(
    val value: String,
    val label: String?
) {
    val labelWithFallback get() = label ?: value

    /**
     * Label-less numbers print bare; NONE prints "None: 0000".
     */
    override fun toString() = "${label?.let { "$it: " } ?: ""}$value"

    companion object {
        var NONE = GroupNumber("0000", "None")
    }
}
