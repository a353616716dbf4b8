/*
 * Records one star or unstar of an item, with its date, as an annotated table row.
 */
package com.belmetix.dr_bill.data.models.favourites

import com.orm.annotation.Table
import java.util.Date

@Table
data class FavouriteTransaction(
    val id: Long? = null,
    val type: FavouriteType,
    val action: FavouriteAction,
    val itemId: Long,
    val date: Date
) {
    /**
     * No-argument constructor with fixed defaults: no id, Diagnosis, Star, itemId -1 and the
     * current time.
     */
    constructor(): this(
        null,
        FavouriteType.Diagnosis,
        FavouriteAction.Star,
        -1,
        Date()
    )
}
