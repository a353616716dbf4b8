/*
 * Swaps the app's live database for a prebuilt one shipped in assets, and copies the live database
 * back out as a shareable file. bootstrapDatabase closes Sugar ORM, deletes the database, copies
 * the asset into its place and reopens the ORM. It repeats this until the BcBillingItem table has
 * rows, then marks every base sync controller as completed. saveDatabase copies the same database
 * path into a file and emits its Uri. Both methods resolve the path through databaseFile.
 */
package com.belmetix.dr_bill.data.bootstrap

import android.content.Context
import android.net.Uri
import com.belmetix.dr_bill.common.FileHelper
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.domain.sync.DownloadDatabase
import com.orm.SugarContext
import com.orm.SugarRecord
import rx.Completable
import rx.Observable
import rx.exceptions.Exceptions
import timber.log.Timber
import java.io.File
import java.io.IOException
import javax.inject.Inject

@PerApplication
class DatabaseBootstrap @Inject constructor(
    private val context: Context,
    private val schedulers: Schedulers,
    private val fileHelper: FileHelper,
    private val syncPreferences: SyncPreferences,
    private val downloadDatabase: DownloadDatabase
) {

    /**
     * Recomputed from the context on each access instead of being cached.
     */
    private val databaseFile: File get() = context.getDatabasePath(DB_NAME)

    fun bootstrapDatabase(): Completable {
        return Completable.fromAction {
            try {
                // Repeat the copy until the bootstrap database contains billing items
                do {
                    Timber.i("Terminating SugarORM")
                    // The ORM is shut down before the database is deleted and overwritten, and is
                    // reopened only after the copy finishes, so no open connection sees a
                    // half-written file.
                    SugarContext.terminate()

                    val dbResult = context.deleteDatabase(DB_NAME)
                    Timber.i("Deleting old database (result=$dbResult)")

                    val dbFile = databaseFile
                    val inputStream = context.assets.open(BOOTSTRAP_FILE_NAME)
                    fileHelper.copy(inputStream, dbFile)
                    Timber.i("Copying bootstrap database")

                    SugarContext.init(context)
                    Timber.i("Init SugarORM")
                } while (SugarRecord.count(BcBillingItem::class.java) == 0L)
            } catch (e: IOException) {
                // Wraps the checked IOException in an unchecked one, so the Completable ends with
                // an error instead of completing.
                throw Exceptions.propagate(e)
            }

            // Runs only after the copy loop succeeds, and stores the same fixed timestamp as the
            // completed-sync state for each base controller's entity.
            downloadDatabase.baseControllers.forEach { controller ->
                syncPreferences.setCompletedState(controller.entity, "2021-01-12T00:00:01Z")
            }
        }.compose(schedulers.applyForCompletable())
    }

    /**
     * Has no scheduler applied, unlike bootstrapDatabase, so the copy runs on the subscribing
     * thread.
     */
    fun saveDatabase(): Observable<Uri> {
        return Observable.fromCallable {
            try {
                val file = fileHelper.createInFiles(BOOTSTRAP_FILE_NAME)
                fileHelper.copy(databaseFile, file)

                return@fromCallable fileHelper.getUri(file)
            } catch (e: IOException) {
                throw Exceptions.propagate(e)
            }
        }
    }

    companion object {
        /**
         * The same name serves as the asset that bootstrapDatabase reads and as the file that
         * saveDatabase writes.
         */
        const val BOOTSTRAP_FILE_NAME = "drbill_bootstrap.db"
        private const val DB_NAME = "dr_bill"
    }

}
