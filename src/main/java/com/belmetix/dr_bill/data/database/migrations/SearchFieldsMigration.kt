/*
 * Rebuilds the lowercase search_field column of the physician, diagnosis and both billing item
 * tables with raw SQL after sync. It needs no injected dependencies, so setup does nothing.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.orm.SugarRecord

import rx.Completable

class SearchFieldsMigration: Migration() {

    override val type = Type.AFTER_SYNC

    override fun setup(context: Context) {

    }

    override fun migrate(): Completable {
        return Completable.fromAction {
            // For example, Ann, Lee and 123 give annlee123. In SQLite, a NULL in any concatenated
            // column makes the whole result NULL.
            SugarRecord.executeQuery("UPDATE Physician SET search_field = lower(firstname || lastname || number)")
            SugarRecord.executeQuery("UPDATE Diagnosis SET search_field = lower(code || title)")
            SugarRecord.executeQuery("UPDATE BILLING_ITEM SET search_field = lower(code || title)")
            SugarRecord.executeQuery("UPDATE ON_BILLING_ITEM SET search_field = lower(code || title)")
        }
    }
}
