/*
 * Before sync, raises the stored sync point of both the BC and Ontario physician types to a fixed
 * minimum timestamp.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.preferences.SyncPreferences

import javax.inject.Inject

import rx.Completable

@PerApplication
class PhysicianSyncTimestampMigration: Migration() {

    @Inject lateinit var syncPreferences: SyncPreferences

    override val type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return Completable.fromAction {
            listOf(Physician.BcPhysician::class.java, Physician.OnPhysician::class.java)
                .forEach {
                    // since is compared as text against a timestamp of the same format, which
                    // orders chronologically. An earlier value is raised, and an equal or later
                    // one is kept, so a sync point never moves backwards.
                    if (syncPreferences.getState(it).since < "2016-09-01T00:00:01Z")
                        syncPreferences.setCompletedState(it, "2016-09-01T00:00:01Z")
                }
        }
    }
}
