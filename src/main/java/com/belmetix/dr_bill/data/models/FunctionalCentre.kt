/*
 * A parcelable functional centre with a name and a descriptor that can be filtered by a free-text
 * query.
 */
package com.belmetix.dr_bill.data.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FunctionalCentre(
    val name: String,
    val descriptor: String
) : Parcelable {
    override fun toString(): String = "[$name] $descriptor"

    fun matches(query: String?) = when (query) {
        null -> true
        else -> {
            // Every whitespace-separated word must appear in the name or the descriptor, ignoring
            // case; for example, "er west" needs both "er" and "west" to match.
            val parts = query.toLowerCase().split("\\s+".toRegex())
            parts.all {
                name.toLowerCase().contains(it) ||
                    descriptor.toLowerCase().contains(it)
            }
        }
    }
}
