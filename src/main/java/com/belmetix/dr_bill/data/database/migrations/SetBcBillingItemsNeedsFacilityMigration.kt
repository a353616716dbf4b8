/*
 * Before sync, flags a fixed list of BC billing items as needing a facility with one raw UPDATE.
 * It then sets the BcBillingItem completed sync state to a fixed timestamp. setup must run first
 * to inject the lateinit syncPreferences.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.SqlHelper
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.orm.SugarRecord

import javax.inject.Inject

import rx.Completable

@PerApplication
class SetBcBillingItemsNeedsFacilityMigration: Migration() {

    @Inject lateinit var syncPreferences: SyncPreferences

    override val type = Type.BEFORE_SYNC

    override fun setup(context: Context) = getComponent(context).inject(this)

    override fun migrate(): Completable {
        return Completable.fromAction {
            // trimIndent strips the shared leading whitespace of the raw string. Ids in the list
            // that match no row update nothing.
            SugarRecord.executeQuery("""
            UPDATE BILLING_ITEM
            SET needs_facility = '1'
            WHERE id IN (${SqlHelper.idsListToQuery(BC_ITEMS_THAT_NEED_FACILITY)})
          """.trimIndent())

            // Written only after the UPDATE returns, so a failed query leaves the sync state as it
            // was.
            syncPreferences.setCompletedState(BcBillingItem::class.java, SYNC_DATE_OF_NEED_FACILITY_ITEMS)
        }
    }

    companion object {
        private const val SYNC_DATE_OF_NEED_FACILITY_ITEMS = "2020-03-11T00:00:01Z"

        /**
         * Held as strings and turned into the IN clause by SqlHelper.idsListToQuery.
         */
        private val BC_ITEMS_THAT_NEED_FACILITY = listOf(
            "5571", "5798", "5988", "426", "428", "427", "442", "451", "452",
            "453", "454", "455", "456", "457", "458", "2105", "2122", "2120",
            "2097", "2119", "2115", "2117", "2121", "2111", "2106", "2169",
            "2077", "2098", "2091", "2090", "2093", "2096", "2102", "2101",
            "2103", "2104", "2100", "2135", "2138", "2171", "2088", "2193",
            "2095", "2185", "2186", "2086", "2278", "2271", "2085", "2076",
            "2108", "2143", "2092", "2094", "2072", "6022")
    }
}
