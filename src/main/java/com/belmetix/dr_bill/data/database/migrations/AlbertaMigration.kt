/*
 * Before sync, records a fixed completed-sync timestamp in sync preferences for each of four
 * Alberta model classes: facilities, fee modifiers, fee modifier descriptions and billing items.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.belmetix.dr_bill.data.models.AbBillingItem
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.AbFeeModifierDescription
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import javax.inject.Inject
import rx.Completable

class AlbertaMigration : Migration() {
    @Inject lateinit var syncPreferences: SyncPreferences

    override fun setup(context: Context) {
        // Fills syncPreferences, so setup must run before migrate, or the lateinit access throws.
        getComponent(context).inject(this)
    }

    override val type = Migration.Type.BEFORE_SYNC
    override fun migrate(): Completable {
        return Completable.fromAction {
            arrayOf(
                AbFacility::class,
                AbFeeModifier::class,
                AbFeeModifierDescription::class,
                AbBillingItem::class
            ).forEach {
                syncPreferences.setCompletedState(it.java, "2021-01-12T00:00:01Z")
            }
        }
    }
}
