/*
 * Fills the app's Alberta tables from a seed database shipped in the assets. bootstrapIfNeeded
 * checks a feature flag, an Alberta profile and a row count before doing any work. bootstrap then
 * copies the asset to a temporary file, opens it read-only and copies each listed table into the
 * live Sugar database. The temporary file is deleted afterwards, whether or not the copy
 * succeeded.
 */
package com.belmetix.dr_bill.domain.sync

import android.content.ContentValues
import android.content.res.AssetManager
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.FileHelper
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.AbFacilityRepository
import com.belmetix.dr_bill.domain.GetProfile
import com.orm.SugarContext
import java.io.File
import javax.inject.Inject
import rx.Completable
import timber.log.Timber

/**
 * Copies the Alberta facility/fee data from the bundled seed database into the current database.
 */
@Open
class AlbertaDataBootstrap @Inject constructor(
    private val schedulers: Schedulers,
    private val featureManager: FeatureManager,
    private val getProfile: GetProfile,
    private val abFacilityRepository: AbFacilityRepository,
    private val assetManager: AssetManager,
    private val fileHelper: FileHelper
) {

    /**
     * If the seed copy feature is enabled, an Alberta profile exists and the Alberta data is missing,
     * loads the Alberta data from the seed database.
     */
    fun bootstrapIfNeeded(): Completable {
        // Only the first flag value is used. If any filter rejects its item, the stream ends empty
        // and the Completable completes without copying.
        return featureManager.getBoolean(Feature.AlbertaCopyFromSeed)
            .take(1)
            .filter { it is FeatureResult.BooleanResult.Enabled }
            .flatMap { getProfile.get("AB") }
            .filter { it != null }
            .filter { !hasAlbertaData() }
            .flatMapCompletable { bootstrap() }
            .toCompletable()
            .compose(schedulers.applyForCompletable())
    }

    private fun hasAlbertaData(): Boolean {
        // The data counts as present once the facility table holds more than 1000 rows, so a table
        // with 1000 rows or fewer triggers a copy.
        return abFacilityRepository.count() > 1000
    }

    private fun bootstrap(): Completable {
        return Completable.fromAction {
            Timber.i("Starting Alberta data bootstrap...")
            var tempFile: File? = null
            try {
                // The asset is copied to a real file because SQLiteDatabase.openDatabase takes a
                // file path, not a stream.
                val from = assetManager.open("drbill_bootstrap.db")
                tempFile = fileHelper.createInFiles(TEMP_DB_FILE_NAME)

                fileHelper.copy(from, tempFile)

                val to = getCurrentDatabase()
                val fromDb = openReadDatabase(tempFile)

                // use closes the seed database after every table is copied, before finally deletes
                // its file.
                fromDb.use { sourceDb ->
                    ALBERTA_TABLES.forEach {
                        copyTableContents(sourceDb, to, it)
                    }
                }
            } finally {
                // This also runs when a step throws, so the temporary copy is removed while the
                // error still reaches the Completable's subscriber.
                tempFile?.delete()
                Timber.i("Alberta data bootstrap finished.")
            }
        }
    }

    private fun copyTableContents(sourceDb: SQLiteDatabase, destinationDb: SQLiteDatabase, tableName: String) {
        destinationDb.beginTransaction()

        try {
            sourceDb.rawQuery("SELECT * FROM $tableName", arrayOf())?.use { cursor ->
                while (cursor.moveToNext()) {
                    val values = ContentValues()
                    DatabaseUtils.cursorRowToContentValues(cursor, values)
                    // With CONFLICT_IGNORE, a row that hits a key or unique constraint is skipped,
                    // so existing rows are kept and not overwritten.
                    destinationDb.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE)
                }
            }

            // Success is marked only after every row is inserted. If the query or an insert
            // throws, endTransaction rolls back that table's inserts.
            destinationDb.setTransactionSuccessful()
        } finally {
            destinationDb.endTransaction()
        }
    }

    private fun openReadDatabase(databaseFile: File): SQLiteDatabase {
        return SQLiteDatabase.openDatabase(databaseFile.absolutePath, null, SQLiteDatabase.OPEN_READONLY)
    }

    private fun getCurrentDatabase(): SQLiteDatabase {
        return SugarContext.getSugarContext().sugarDb.db
    }

    companion object {
        private const val TEMP_DB_FILE_NAME = "temp_dr_bill.db"
        /**
         * Tables are copied in this order, and each name is used unchanged in both the seed query
         * and the destination inserts.
         */
        private val ALBERTA_TABLES = arrayOf(
            "AB_FACILITY",
            "AB_FEE_MODIFIER",
            "AB_FEE_MODIFIER_DESCRIPTION",
            "AB_BILLING_ITEM"
        )
    }
}
