/*
 * Builds a database snapshot that holds only base data and offers it through the system share
 * chooser. generateDatabase runs one ordered Rx chain: login, wipe the user-specific tables, run
 * the nature-of-injury migration, download the base data, run the search-fields migration, then
 * copy the database to a file. The Uri emitted by DatabaseBootstrap.saveDatabase goes to
 * sendFileToUser, which starts a chooser with the file attached. Each step starts only after the
 * previous one completes, so an error at any step stops the steps after it.
 */
package com.belmetix.dr_bill.data.bootstrap

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.migrations.NatureOfInjuryMigration
import com.belmetix.dr_bill.data.database.migrations.SearchFieldsMigration
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.auth.Login
import com.belmetix.dr_bill.domain.auth.Logout
import com.belmetix.dr_bill.domain.sync.DownloadDatabase
import com.orm.SugarRecord
import rx.Completable
import timber.log.Timber
import javax.inject.Inject

@PerApplication
class BootstrapDatabaseGenerator @Inject constructor(
    private val context: Context,
    private val downloadDatabase: DownloadDatabase,
    private val login: Login,
    private val databaseBootstrap: DatabaseBootstrap,
) {

    /**
     * Created and set up with the context once per generator instance, and reused by every
     * generateDatabase call.
     */
    private val natureOfInjuryMigration = NatureOfInjuryMigration().apply { setup(context) }

    /**
     * defer builds a fresh chain, including the login call, for each subscription.
     */
    fun generateDatabase(): Completable = Completable.defer {
        Timber.i("Start to generate bootstrap data")
        Timber.i("-> Login")
        login.login("", "")
            .doOnCompleted {
                Timber.i("-> Deleting user specific data")
                // Runs after login completes and before any migration or download, so the exported
                // file keeps none of the rows removed here; an exception thrown here errors the
                // whole chain.
                deleteUserSpecificData()
            }
            .doOnCompleted { Timber.i("-> Load Natures of Injury") }
            .andThen(natureOfInjuryMigration.migrate())
            .doOnCompleted { Timber.i("-> Download latest base data") }
            .andThen(downloadDatabase.downloadBase())
            .andThen(SearchFieldsMigration().migrate())
            .doOnCompleted { Timber.i("-> Copy database to file")}
            .andThen(databaseBootstrap.saveDatabase())
            .doOnNext { Timber.i("-> Send file with user") }
            .doOnNext { sendFileToUser(it) }
            .toCompletable()
    }

    private fun deleteUserSpecificData() {
        Logout.USER_SPECIFIC_ENTITIES.forEach { entity -> SugarRecord.deleteAll(entity) }
        SugarRecord.deleteAll(Physician::class.java)
    }

    private fun sendFileToUser(uri: Uri) {
        Timber.i("-> Send file with user")

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.type = "application/x-sqlite3"
        // Lets the receiving app read the content Uri even though it does not own the file.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val shareIntent = Intent.createChooser(sendIntent, "choose")
        // Replaces any existing flags with NEW_TASK, which the platform requires when an activity
        // is started from a context that is not an Activity.
        shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity(shareIntent)
    }

}
