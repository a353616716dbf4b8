/*
 * An item category row in ITEM_CATEGORY whose equality depends only on id, so name and position
 * are ignored.
 */
package com.belmetix.dr_bill.data.models

import com.orm.annotation.Table

@Table(name = "ITEM_CATEGORY")
data class ItemCategory(
    var id: Long? = null,
    val name: String = "",
    val position: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ItemCategory

        // Two unsaved categories with null ids are equal even when their names differ, and
        // hashCode returns 0 for both, which keeps equals and hashCode consistent.
        if (id != null) {
            if (id != other.id) return false
        } else if (other.id != null) return false

        return true
    }

    override fun hashCode() = id?.hashCode() ?: 0
}
