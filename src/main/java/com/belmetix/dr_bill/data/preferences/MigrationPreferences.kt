/*
 * Records finished migrations as true flags, each keyed by the migration class's fully qualified
 * name. A migration that was never marked reads as not done.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.migrations.Migration
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider
import javax.inject.Inject
import kotlin.reflect.KClass

@Open
open class MigrationPreferences @Inject constructor(
    context: Context,
    appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    companion object {
        private const val PREFERENCES_KEY = "Migration"
    }

    override val preferencesKey = PREFERENCES_KEY

    fun wasMigrationDone(migrationClass: KClass<out Migration>) =
        preferences.getBoolean(getKey(migrationClass), false)

    fun markMigrationAsDone(migrationClass: KClass<out Migration>) {
        preferences.edit().putBoolean(getKey(migrationClass), true).apply()
    }

    fun markAllMigrationsAsDone() {
        // Every flag goes into one editor and one apply, so the whole set is written together.
        preferences.edit()?.apply {
            MigrationProvider.ALL.forEach {
                putBoolean(getKey(it), true)
            }
        }?.apply()
    }


    /**
     * Moving or renaming a migration class changes its key, so its earlier done flag is no longer
     * found.
     */
    private fun getKey(key: KClass<out Migration>) = key.qualifiedName
}
