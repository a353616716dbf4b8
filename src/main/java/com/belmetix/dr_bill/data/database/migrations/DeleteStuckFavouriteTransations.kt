/*
 * After sync, deletes every favourite transaction row whose id is -1 with a raw SQL statement.
 */
package com.belmetix.dr_bill.data.database.migrations

import com.orm.SugarRecord
import rx.Completable

class DeleteStuckFavouriteTransations : Migration() {
    override val type = Migration.Type.AFTER_SYNC

    override fun migrate(): Completable {
        return Completable.fromAction {
            SugarRecord.executeQuery("DELETE FROM FAVOURITE_TRANSACTION WHERE id = -1")
        }
    }
}
