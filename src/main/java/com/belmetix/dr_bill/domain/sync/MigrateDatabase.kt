/*
 * Runs every migration in MigrationProvider.ALL that matches the requested type and is not yet
 * marked done. Each migration is marked done only after its own migrate() completes. A completed
 * migration is skipped on later calls; a failed one stays unmarked and is tried again. The first
 * error stops the chain, is logged, and is then turned into normal completion, so callers cannot
 * see a failure.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.migrations.Migration
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider
import com.belmetix.dr_bill.data.preferences.MigrationPreferences
import javax.inject.Inject
import rx.Completable
import rx.Observable

@Open
@PerApplication
class MigrateDatabase @Inject constructor(
    private val schedulers: Schedulers,
    private val migrationPreferences: MigrationPreferences,
    private val migrationProvider: MigrationProvider,
    private val errorHandler: ErrorHandler
) {

    fun migrate(type: Migration.Type): Completable {
        return Observable.from(MigrationProvider.ALL)
            .filter { !migrationPreferences.wasMigrationDone(it) }
            .map {
                // An instance is created for every pending migration, including those the type
                // filter drops next.
                migrationProvider.getMigrationInstance(it)
            }
            .filter {
                type == it.type
            }
            .doOnNext {
                errorHandler.logBreadcrumb("Migrating ${it::class.simpleName}")
            }
            .flatMapSingle {
                // flatMapSingle subscribes to each migration as it arrives without waiting for the
                // previous one. If migrate() is asynchronous, migrations can therefore overlap and
                // finish in any order. toSingleDefault passes the instance on so later steps can
                // log its name and read migrationClass.
                it.migrate().toSingleDefault(it)
            }
            .doOnNext {
                errorHandler.logBreadcrumb("Migration ${it::class.simpleName} DONE.")
            }
            .map {
                // The mark is written only on this success path.
                it.migrationClass
            }
            .doOnNext { migrationClass ->
                migrationPreferences.markMigrationAsDone(migrationClass)
            }
            .toCompletable()
            .doOnError {
                // An error here has already cancelled any migrations not yet finished. Those
                // migrations stay unmarked.
                errorHandler.logInternal(it, message = "Migration error")
            }
            .onErrorComplete()
            .compose(schedulers.applyForCompletable())
    }
}
