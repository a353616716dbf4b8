/*
 * Holds an optional current choice plus alternatives; all appends current after available when
 * present.
 */
package com.belmetix.dr_bill.data.models.common

data class MultiOption<T>  (
    val current: T?,
    val available: List<T>
) {
    val all: List<T> get() {
        return current?.let { available + it } ?: available
    }

    companion object {
        fun <T> empty() = MultiOption<T>(null, emptyList())
    }
}
