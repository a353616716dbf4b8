/*
 * Before sync, deletes every stored BillingRule and sets the BillingRule completed sync state to a
 * fixed early timestamp.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.BillingRule
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.orm.SugarRecord

import javax.inject.Inject

import rx.Completable

@PerApplication
class RestartBillingRulesMigration: Migration() {

    @Inject lateinit var syncPreferences: SyncPreferences

    override val type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return Completable.fromAction {
            SugarRecord.deleteAll(BillingRule::class.java)
            // Reset only after the delete succeeds. If deleteAll throws, the action fails and the
            // sync state keeps its old value.
            syncPreferences.setCompletedState(BillingRule::class.java, "2000-01-01T00:00:01Z")
        }
    }
}
