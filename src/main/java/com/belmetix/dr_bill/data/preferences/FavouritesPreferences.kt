/*
 * Stores favourite ids for each favourite type as one comma-joined string under that type's key,
 * read and written through the index operators.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import android.text.TextUtils
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import javax.inject.Inject

@Open
@PerApplication
open class FavouritesPreferences @Inject constructor(
    context: Context,
    appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    override fun clear() = preferences.edit().clear().apply()

    fun getIds(type: FavouriteType): String? = preferences.getString(type.key, "")

    /**
     * A missing key reads as "", which splits into one blank entry that toLongOrNull drops, so the
     * result is an empty list. For example, "3,x,7" gives [3, 7].
     */
    operator fun get(type: FavouriteType): List<Long> =
        getIds(type)?.split(",")?.mapNotNull { it.toLongOrNull() } ?: emptyList()

    operator fun set(type: FavouriteType, ids: List<Long>) =
        preferences.edit().putString(type.key, TextUtils.join(",", ids)).apply()

    override val preferencesKey = PREFERENCES_KEY

    companion object {
        private const val PREFERENCES_KEY = "Favourites"
    }
}
