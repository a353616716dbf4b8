/*
 * Reads SQL statements from a bundled asset and runs each non-blank line against the database, so
 * each statement must sit on a single line. Errors are logged through ErrorHandler and then
 * swallowed, so the returned Completable always completes.
 */
package com.belmetix.dr_bill.data.database

import android.content.res.AssetManager
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.orm.SugarRecord
import java.nio.charset.Charset
import javax.inject.Inject
import rx.Completable
import timber.log.Timber

class ApplyDatabaseIndexes @Inject constructor(private val assets: AssetManager, private val errorHandler: ErrorHandler) {

    companion object {

        private const val INDEXES_FILE = "indexes.sql"
    }

    /**
     * Lazy, so the asset is read on the first apply and only once per instance.
     */
    private val indexesQueries: String by lazy {
        assets.open(INDEXES_FILE).use { inputStream ->
            String(inputStream.readBytes(), Charset.defaultCharset())
        }
    }

    fun apply(): Completable = Completable.fromAction {
        Timber.i("Applying indexes to database")
        indexesQueries
            .lines()
            .filter { it.isNotBlank() }
            .forEach { query -> SugarRecord.executeQuery(query) }
    }
        .doOnError { errorHandler.logInternal(it) }
        .onErrorComplete()
}
