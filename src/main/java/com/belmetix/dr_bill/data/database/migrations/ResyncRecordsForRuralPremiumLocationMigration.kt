/*
 * Before sync, sets the completed sync state for Record to Date(0), the Unix epoch, through the
 * Date overload of setCompletedState.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.preferences.SyncPreferences

import java.util.Date

import javax.inject.Inject

import rx.Completable

@PerApplication
class ResyncRecordsForRuralPremiumLocationMigration: Migration() {

    @Inject lateinit var syncPreferences: SyncPreferences

    override val type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return Completable.fromAction {
            // setup must have run first, because syncPreferences is lateinit and is injected
            // there.
            syncPreferences.setCompletedState(Record::class.java, Date(0))
        }
    }
}
