/*
 * Copies favourite diagnoses and BC and Ontario favourite billing items from an older
 * SharedPreferences layout into FavouritesPreferences, keyed by FavouriteType. Setup must run
 * before migrate, because it injects the new store and builds the nested reader over the context.
 * The old reader keeps each list in its own preferences file as a size entry plus one string per
 * index. Migrate joins each list with commas, splits it again and keeps only the entries that
 * parse as Long.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.text.TextUtils
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.favourites.FavouriteType
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences
import javax.inject.Inject
import rx.Completable

@PerApplication
class FavouritesMigration : Migration() {
    @Inject lateinit var newPreferences: FavouritesPreferences
    private lateinit var oldPreferences: OldFavouritePreferences

    override fun setup(context: Context) {
        getComponent(context).inject(this)
        oldPreferences = OldFavouritePreferences(context)
    }

    override val type = Migration.Type.BEFORE_SYNC

    override fun migrate(): Completable {
        return Completable.fromAction {
            // For example, stored ids "12" and "7" join to "12,7" and become [12, 7]. With no
            // stored entries, the split yields one blank piece, which toLongOrNull discards,
            // giving an empty list.
            newPreferences[FavouriteType.Diagnosis] = oldPreferences.favouriteDiagnoses.split(",")
                .mapNotNull { it.toLongOrNull() }

            // Passing "BC" selects the favourite_items file, as does any province other than "ON".
            newPreferences[FavouriteType.BcBillingItem] = oldPreferences
                .getFavouriteBillingItems("BC")
                .split(",")
                .mapNotNull { it.toLongOrNull() }

            newPreferences[FavouriteType.OnBillingItem] = oldPreferences.getFavouriteBillingItems("ON")
                .split(",")
                .mapNotNull { it.toLongOrNull() }
        }
    }

    private class OldFavouritePreferences(private val context: Context) {
        fun clearOld() {
            listOf(
                FAVOURITE_ITEMS_BC,
                FAVOURITE_ITEMS_ON,
                FAVOURITE_DIAGNOSES
            ).forEach {
                // Clearing the whole file for each list removes its size entry and every indexed
                // entry.
                getSharedPreferences(it).edit().clear().apply()
            }
        }

        fun getFavouriteBillingItems(province: String): String =
            TextUtils.join(",", loadArray(getFavouriteItemKey(province)))

        fun addFavouriteBillingItem(province: String, itemId: Long?) {
            val itemList = loadArray(getFavouriteItemKey(province))
            // Duplicates are not added again, but the whole list is still rewritten. The !! throws
            // NullPointerException on a null id.
            if (!itemList.contains(itemId!!.toString())) {
                itemList.add(itemId.toString())
            }
            saveArray(itemList.toTypedArray(), getFavouriteItemKey(province))
        }

        fun removeFavouriteItem(province: String, itemId: Long?) {
            // loadArray already returns a MutableList, so this cast always succeeds. remove drops
            // only the first matching string.
            val itemList =
                loadArray(getFavouriteItemKey(province)) as MutableList
            itemList.remove(itemId!!.toString())
            saveArray(itemList.toTypedArray(), getFavouriteItemKey(province))
        }

        private fun getFavouriteItemKey(province: String): String {
            return if (province == "ON")
                FAVOURITE_ITEMS_ON
            else
                FAVOURITE_ITEMS_BC
        }

        val favouriteDiagnoses: String
            get() = TextUtils.join(",", loadArray(FAVOURITE_DIAGNOSES))

        fun addFavouriteDiagnosis(itemId: Long?) {
            val itemList = loadArray(FAVOURITE_DIAGNOSES)
            if (!itemList.contains(itemId!!.toString())) {
                itemList.add(itemId.toString())
            }
            saveArray(itemList.toTypedArray(), FAVOURITE_DIAGNOSES)
        }

        fun removeFavouriteDiagnosis(itemId: Long?) {
            val itemList =
                loadArray(FAVOURITE_DIAGNOSES) as MutableList
            itemList.remove(itemId!!.toString())
            saveArray(itemList.toTypedArray(), FAVOURITE_DIAGNOSES)
        }

        private fun saveArray(array: Array<String>, arrayName: String) {
            val prefs = getSharedPreferences(arrayName)
            val editor = prefs.edit()
            // The size entry bounds loadArray's loop. Higher-index entries left from a longer
            // earlier list are not removed, but they are never read.
            editor.putInt(arrayName + "_size", array.size)
            for (i in array.indices) {
                editor.putString(arrayName + "_" + i, array[i])
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply()
        }

        private fun loadArray(arrayName: String): MutableList<String> {
            val prefs = getSharedPreferences(arrayName)
            val size = prefs.getInt(arrayName + "_size", 0)
            val arrayItems = mutableListOf<String>()
            for (i in 0 until size) {
                val item = prefs.getString(arrayName + "_" + i, null)
                // Missing index entries are skipped, so the returned list can be shorter than the
                // stored size.
                if (item != null) arrayItems.add(item)
            }
            return arrayItems
        }

        private fun getSharedPreferences(arrayName: String) : SharedPreferences {
            // Each list name doubles as its preferences file name, so the three lists live in
            // separate files.
            return context.getSharedPreferences(arrayName, MODE_PRIVATE)
        }

        companion object {
            private const val FAVOURITE_ITEMS_BC = "favourite_items"
            private const val FAVOURITE_ITEMS_ON = "favourite_items_on"
            private const val FAVOURITE_DIAGNOSES = "favourite_diagnoses"
        }
    }
}
