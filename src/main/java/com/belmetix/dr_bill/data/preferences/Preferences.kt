/*
 * Base class for the preference stores. Each subclass names its file through preferencesKey and
 * gets a lazily opened SharedPreferences for that file.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication

@Open
@PerApplication
abstract class Preferences(private val context: Context, private val appMode: AndroidApplication.Mode) {

    // Test mode keeps its data in separate preference files
    protected val preferences: SharedPreferences by lazy {
        // Lazy access lets a subclass's preferencesKey be initialized before it is read. For
        // example, "Favourites" opens "FavouritesTest" in TEST mode.
        val key = when(appMode) {
            AndroidApplication.Mode.TEST -> "${preferencesKey}Test"
            else -> preferencesKey
        }

        context.getSharedPreferences(key, 0)
    }

    abstract protected val preferencesKey: String

    open fun clear() {
        preferences.edit().apply {
            clear()
        }.apply()

    }
}
