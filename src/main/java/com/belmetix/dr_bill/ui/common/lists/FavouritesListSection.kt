/*
 * Singleton "favourites" list section, built with the favourites string resource and the value 2.
 */
package com.belmetix.dr_bill.ui.common.lists

import com.belmetix.dr_bill.R

object FavouritesListSection : ListSection("favourites", R.string.favourites, 2)
