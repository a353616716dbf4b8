/*
 * Pairs a type label with the list of IDs favourited under that type.
 */
package com.belmetix.dr_bill.data.api.responses

data class FavouriteSet(
    val type: String,
    val favoritedIds: List<Long>,
)
