/*
 * Identifies one favourited item by its id together with its type.
 */
package com.belmetix.dr_bill.data.models.favourites

data class Favourite(val itemId: Long, val type: FavouriteType)
