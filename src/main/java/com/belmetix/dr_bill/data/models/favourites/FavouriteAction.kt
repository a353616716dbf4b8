/*
 * Tells whether a recorded favourite change adds or removes an item.
 */
package com.belmetix.dr_bill.data.models.favourites

enum class FavouriteAction { Star, Unstar }
