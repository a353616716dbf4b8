/*
 * Gives each Record row with a null or empty encounter_guid a random UUID-style value before sync.
 */
package com.belmetix.dr_bill.data.database.migrations

import com.belmetix.dr_bill.common.di.PerApplication
import com.orm.SugarContext
import rx.Completable

@PerApplication
class SetEncounterGuidMigration : Migration() {
  override val type: Migration.Type = Type.BEFORE_SYNC

  override fun migrate(): Completable = Completable.fromAction {
    // Formats 16 random bytes as 8-4-4-4-12 lowercase hex, with version digit 4 and a variant
    // digit drawn from 89ab; the id*0 term makes each row draw its own bytes.
    SugarContext.getSugarContext().sugarDb.db.execSQL("UPDATE Record SET encounter_guid = (\n" +
        "    select substr(u,1,8)||'-'||substr(u,9,4)||'-4'||substr(u,13,3)||\n" +
        "      '-'||v||substr(u,17,3)||'-'||substr(u,21,12) from (\n" +
        "        select lower(hex(randomblob(16+(id*0)))) as u, substr('89ab',abs(random()) % 4 + 1, 1) as v)\n" +
        "  )\n" +
        "  WHERE encounter_guid IS NULL OR LENGTH(encounter_guid) = 0;")
  }
}
