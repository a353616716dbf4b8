/*
 * Seeds Ontario facilities from a bundled JSON file before sync by handing its raw contents to the
 * facility sync controller. It then records a completed sync state for OnFacility at a fixed
 * timestamp, so setup must have injected all three lateinit fields.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.OnFacility
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController

import javax.inject.Inject

import rx.Completable

@PerApplication
class OnFacilitiesMigration: Migration() {

    @Inject lateinit var jsonFileLoader: JsonFileLoader

    @Inject lateinit var syncController: OnFacilitySyncController

    @Inject lateinit var syncPreferences: SyncPreferences

    override val type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return Completable.fromAction {
            syncController.handle(jsonFileLoader.loadData("on_facilities"))

            // Runs only after handle returns, so if handling throws, the completed state is left
            // unchanged.
            syncPreferences.setCompletedState(
                OnFacility::class.java,
                "2020-04-24T00:00:01Z"
            )
        }
    }
}
