/*
 * Before sync, loads bundled BC facility data through the JSON loader and passes it to the BC
 * facility sync controller. It then records a fixed completed-sync timestamp for BcFacility. Setup
 * must inject all three dependencies first.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.BcFacility
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController
import javax.inject.Inject
import rx.Completable

@PerApplication
class BcFacilitiesMigration : Migration() {
    @Inject lateinit var jsonFileLoader: JsonFileLoader
    @Inject lateinit var syncController: BcFacilitySyncController
    @Inject lateinit var syncPreferences: SyncPreferences

    override fun setup(context: Context) {
        getComponent(context).inject(this)
    }

    override val type = Migration.Type.BEFORE_SYNC
    override fun migrate(): Completable {
        return Completable.fromAction {
            syncController.handle(jsonFileLoader.loadData("bc_facilities"))
            // This is written only after handle returns; if loading or handling throws, the
            // Completable errors and the timestamp is left unset.
            syncPreferences.setCompletedState(BcFacility::class.java, "2020-03-30T00:00:01Z")
        }
    }
}
