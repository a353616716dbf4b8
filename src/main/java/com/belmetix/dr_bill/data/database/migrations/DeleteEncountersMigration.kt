/*
 * Before sync, drops the Encounter table through the database handle held by the Sugar ORM
 * context, removing every stored encounter row along with the table.
 */
package com.belmetix.dr_bill.data.database.migrations

import android.content.Context
import com.google.gson.Gson
import com.belmetix.dr_bill.common.JsonFileLoader
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository
import com.orm.SugarContext
import javax.inject.Inject
import rx.Completable

@PerApplication
class DeleteEncountersMigration : Migration() {
    @Inject lateinit var repository: NatureOfInjuryRepository
    @Inject lateinit var gson: Gson
    @Inject lateinit var jsonFileLoader: JsonFileLoader

    override fun setup(context: Context) {
        getComponent(context).inject(this)
    }

    override val type = Migration.Type.BEFORE_SYNC
    override fun migrate(): Completable {
        return Completable.fromAction {
            val context = SugarContext.getSugarContext()
            // IF EXISTS means a repeated run does nothing instead of failing when the table is
            // already gone.
            context.sugarDb.db.execSQL("DROP TABLE IF EXISTS Encounter")
        }
    }
}
