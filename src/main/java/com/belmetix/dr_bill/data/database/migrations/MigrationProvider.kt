/*
 * Creates migration instances by reflection through their no-argument constructors. Before
 * returning each instance, it calls setup with the injected context, so the instance is ready for
 * migrate. ALL holds the registered migration classes in a fixed order.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.belmetix.dr_bill.Open
import javax.inject.Inject
import kotlin.reflect.KClass

@Open
open class MigrationProvider @Inject constructor(private val context: Context) {

    fun <T : Migration> getMigrationInstance(modelClass: KClass<T>): T {
        try {
            // Class.newInstance needs an accessible no-argument constructor. Exceptions thrown by
            // the constructor itself are not caught here.
            return modelClass.java.newInstance().also {
                it.setup(context)
            }
        } catch (e: InstantiationException) {
            // Both checked reflection failures are rethrown unchecked, so callers see a
            // RuntimeException wrapping the cause.
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }

    }

    companion object {
        /**
         * Declared as var, so the whole array can be reassigned; code that iterates it follows
         * this listed order.
         */
        var ALL: Array<KClass<out Migration>> = arrayOf(
            SetEncounterGuidMigration::class,
            PhysicianSyncTimestampMigration::class,
            SearchFieldsMigration::class,
            NatureOfInjuryMigration::class,
            SetBcBillingItemsDefaultPremiumAllows::class,
            FavouritesMigration::class,
            AlbertaMigration::class,
            DeleteEncountersMigration::class,
            SetBcBillingItemsNeedsFacilityMigration::class,
            BcFacilitiesMigration::class,
            ResyncRecordsForRuralPremiumLocationMigration::class,
            OnFacilitiesMigration::class,
            RestartBillingRulesMigration::class,
            OnBillingItemPremiumMigration::class
        )
    }
}
