/*
 * Before sync, sets allows_continuing_care and allows_call_out to '1' on every BILLING_ITEM row
 * with no filter. It injects nothing and does not override setup.
 */
package com.belmetix.dr_bill.data.database.migrations

import com.belmetix.dr_bill.common.di.PerApplication
import com.orm.SugarRecord

import rx.Completable

@PerApplication
class SetBcBillingItemsDefaultPremiumAllows: Migration() {

    override val type = Type.BEFORE_SYNC

    override fun migrate(): Completable {
        return Completable.fromAction {
            SugarRecord.executeQuery(
                "UPDATE BILLING_ITEM SET allows_continuing_care = '1', allows_call_out = '1'"
            )
        }
    }
}
