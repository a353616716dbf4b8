/*
 * Lets a model expose the id-and-type pair that identifies it as a favourite.
 */
package com.belmetix.dr_bill.data.models.favourites

interface Favouritable {
    val favourite: Favourite
}
