/*
 * Runs background synchronisation: each request is first checked against a feature flag, device
 * security, authentication and any running sync, then starts either an upload of local changes or
 * a long ordered chain of migrations, uploads and downloads. handleSync wraps every chain,
 * toggling the shared syncing flag in SyncUpdates, logging and swallowing errors, and clearing the
 * stored subscription when the run ends or is unsubscribed. That one subscription field is what
 * cancel() stops and what ifCanSync checks to refuse overlapping runs.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes
import com.belmetix.dr_bill.data.database.migrations.Migration
import com.belmetix.dr_bill.domain.DownloadPhysicians
import com.belmetix.dr_bill.domain.DownloadProfiles
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.favourites.SyncFavourites
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper

import javax.inject.Inject

import rx.Completable
import rx.Subscription

import timber.log.Timber

@PerApplication
@Open
class Sync @Inject constructor(
        private val schedulers: Schedulers,
        private val syncUpdates: SyncUpdates,
        internal val syncLocalChanges: SyncLocalChanges,
        private val syncFavourites: SyncFavourites,
        private val featureManager: FeatureManager,
        private val authenticationManager: AuthenticationManager,
        private val deviceSecurityHelper: DeviceSecurityHelper,
        private val downloadProfiles: DownloadProfiles,
        private val downloadDatabase: DownloadDatabase,
        private val migrateDatabase: MigrateDatabase,
        private val albertaDataBootstrap: AlbertaDataBootstrap,
        private val errorHandler: ErrorHandler,
        private val downloadPhysicians: DownloadPhysicians,
        private val applyDatabaseIndexes: ApplyDatabaseIndexes,
        private val logAmountPendingUploads: LogAmountPendingUploads
) {

    /**
     * Reads the flag that handleSync sets on subscribe and clears on terminate or unsubscribe.
     */
    fun isSyncing(): Boolean = syncUpdates.isSyncingNow()

    /**
     * Tracks only the latest sync run; null or unsubscribed means no run is held, which ifCanSync
     * treats as free to start.
     */
    private var subscription: Subscription? = null

    @Synchronized
    fun requestLocalChangesSync() {
        // The sync request sits in doAfterTerminate, so it is attempted after logging whether
        // logging completes or fails.
        logAmountPendingUploads.logAll()
                .doOnSubscribe { Timber.i("Start logging pending upload counts before sync") }
                .doAfterTerminate {
                    Timber.i("Pending upload counts before sync logged")
                    ifCanSync {
                        handleSync(syncLocalChanges.sync(), "Local Changes Sync")
                                .subscribe()
                                .let { subscription = it }
                    }
                }
                .subscribe()
    }

    @Synchronized
    fun requestFullSync() {
        // Each andThen starts only after the previous step completes, so a failure in any step,
        // such as the BEFORE_SYNC migration, skips every later step and the run ends quietly
        // through handleSync.
        ifCanSync {
            handleSync(
                    migrateDatabase.migrate(Migration.Type.BEFORE_SYNC)
                            .andThen(applyDatabaseIndexes.apply())
                            .andThen(syncLocalChanges.sync())
                            .andThen(syncFavourites.sync())
                            .andThen(downloadProfiles.download())
                            .andThen(albertaDataBootstrap.bootstrapIfNeeded())
                            .andThen(downloadDatabase.downloadBase())
                            .andThen(downloadPhysicians.download())
                            .andThen(downloadDatabase.downloadLocal())
                            .andThen(migrateDatabase.migrate(Migration.Type.AFTER_SYNC)),
                    "Full Sync"
            )
            .subscribe()
            .let { subscription = it }
        }
    }

    @Synchronized
    fun cancel() {
        // Unsubscribing also fires handleSync's doOnUnsubscribe, which resets the syncing flag.
        subscription?.takeIf { !it.isUnsubscribed }
                ?.let {
                    it.unsubscribe()
                    subscription = null
                }
    }

    // Runs the callback only when the device may sync: secure (unless the check is disabled), authenticated and not already syncing
    private fun ifCanSync(callback: () -> Unit): Subscription =
            featureManager.getBoolean(Feature.BlockInsecureDevice)
                    .map { result ->
                        val isSecuredAllowed = result is FeatureResult.BooleanResult.Disabled
                                || deviceSecurityHelper.isSecure()
                        // Example: if BlockInsecureDevice yields Disabled, an insecure but
                        // authenticated, idle device passes; any other result requires isSecure()
                        // to be true.
                        isSecuredAllowed && authenticationManager.status is AuthenticationManager.Status.Authenticated
                                && !syncUpdates.isSyncingNow()
                    }
                    .subscribe { synchronized(this) {
                        // `!= false` holds when subscription is null or already unsubscribed, so a
                        // live tracked run blocks a new one even if the syncing flag reads false.
                        if (it && subscription?.isUnsubscribed != false) {
                            callback()
                        } else {
                            // The conditions are read again here, so the logged values may differ
                            // from those checked in map.
                            Timber.i("""Could not sync
            device is secure: ${deviceSecurityHelper.isSecure()}
            is authenticated: ${authenticationManager.status is AuthenticationManager.Status.Authenticated}
            device is already syncing: ${syncUpdates.isSyncingNow()}
          """.trimMargin())
                        }
                    } }

    private fun handleSync(completable: Completable, syncName: String): Completable =
        completable.doOnSubscribe {
            Timber.i("Start %s", syncName)
            // Set on subscribe, before the first step runs.
            syncUpdates.setIsSyncing(true)
        }
        .doOnError {
            // Errors are logged and then turned into completion, so the subscribe() calls never
            // receive onError.
            errorHandler.logInternal(it, message = "$syncName Error")
        }
        .onErrorComplete()
        .doOnTerminate {
            syncUpdates.setIsSyncing(false)
            subscription = null
            Timber.i("Finish %s", syncName)
        }
        .doOnUnsubscribe {
            syncUpdates.setIsSyncing(false)
            subscription = null
            Timber.i("%s finished, cancelled by logout or app destroyed", syncName)
        }
        .compose(schedulers.applyOnBackgroundForCompletable())

}
