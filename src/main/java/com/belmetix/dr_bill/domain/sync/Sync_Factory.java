/*
 * Builds Sync objects from fifteen dependencies. The constructor stores one provider for each, and
 * the providers are not queried until get() runs. Each get() then asks all fifteen for a value and
 * forwards them to newInstance, which calls the Sync constructor. Several of these providers can
 * be the other factories in this package. SyncUpdates_Factory.create() returns a single shared
 * factory, while MigrateDatabase_Factory and SyncLocalChanges_Factory each rebuild their product
 * whenever they are asked.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes;
import com.belmetix.dr_bill.domain.DownloadPhysicians;
import com.belmetix.dr_bill.domain.DownloadProfiles;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.favourites.SyncFavourites;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Sync_Factory implements Factory<Sync> {
  private final Provider<Schedulers> schedulersProvider;

  /**
   * If this is the object from SyncUpdates_Factory.create(), the factory itself is shared, but
   * each of its get() calls still returns a new SyncUpdates.
   */
  private final Provider<SyncUpdates> syncUpdatesProvider;

  /**
   * A SyncLocalChanges_Factory fits here. Each Sync built through get() then triggers that
   * factory's own eight provider calls.
   */
  private final Provider<SyncLocalChanges> syncLocalChangesProvider;

  private final Provider<SyncFavourites> syncFavouritesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private final Provider<DownloadProfiles> downloadProfilesProvider;

  private final Provider<DownloadDatabase> downloadDatabaseProvider;

  /**
   * A MigrateDatabase_Factory fits here, adding its four provider calls to every get().
   */
  private final Provider<MigrateDatabase> migrateDatabaseProvider;

  private final Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DownloadPhysicians> downloadPhysiciansProvider;

  private final Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider;

  /**
   * This is the same dependency type that SyncLocalChanges_Factory takes. Sync and its
   * SyncLocalChanges share one logger object only if both providers return the same instance.
   */
  private final Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  /**
   * The fields are final and set only here, so one factory always uses the same fifteen providers.
   * None of them are checked for null.
   */
  public Sync_Factory(Provider<Schedulers> schedulersProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<SyncLocalChanges> syncLocalChangesProvider,
      Provider<SyncFavourites> syncFavouritesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceSecurityHelper> deviceSecurityHelperProvider,
      Provider<DownloadProfiles> downloadProfilesProvider,
      Provider<DownloadDatabase> downloadDatabaseProvider,
      Provider<MigrateDatabase> migrateDatabaseProvider,
      Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadPhysicians> downloadPhysiciansProvider,
      Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.syncLocalChangesProvider = syncLocalChangesProvider;
    this.syncFavouritesProvider = syncFavouritesProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.deviceSecurityHelperProvider = deviceSecurityHelperProvider;
    this.downloadProfilesProvider = downloadProfilesProvider;
    this.downloadDatabaseProvider = downloadDatabaseProvider;
    this.migrateDatabaseProvider = migrateDatabaseProvider;
    this.albertaDataBootstrapProvider = albertaDataBootstrapProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.downloadPhysiciansProvider = downloadPhysiciansProvider;
    this.applyDatabaseIndexesProvider = applyDatabaseIndexesProvider;
    this.logAmountPendingUploadsProvider = logAmountPendingUploadsProvider;
  }

  @Override
  public Sync get() {
    // The fifteen providers are queried left to right on every call. For example, with the
    // SyncLocalChanges and MigrateDatabase slots bound to their factories and everything else
    // bound directly, one get() makes 15 + 8 + 4 = 27 provider calls. All fifteen parameter types
    // are distinct, so a reordered argument stops compilation.
    return newInstance(schedulersProvider.get(), syncUpdatesProvider.get(), syncLocalChangesProvider.get(), syncFavouritesProvider.get(), featureManagerProvider.get(), authenticationManagerProvider.get(), deviceSecurityHelperProvider.get(), downloadProfilesProvider.get(), downloadDatabaseProvider.get(), migrateDatabaseProvider.get(), albertaDataBootstrapProvider.get(), errorHandlerProvider.get(), downloadPhysiciansProvider.get(), applyDatabaseIndexesProvider.get(), logAmountPendingUploadsProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists alongside it as a static entry point with the
   * same parameter order.
   */
  public static Sync_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<SyncLocalChanges> syncLocalChangesProvider,
      Provider<SyncFavourites> syncFavouritesProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DeviceSecurityHelper> deviceSecurityHelperProvider,
      Provider<DownloadProfiles> downloadProfilesProvider,
      Provider<DownloadDatabase> downloadDatabaseProvider,
      Provider<MigrateDatabase> migrateDatabaseProvider,
      Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DownloadPhysicians> downloadPhysiciansProvider,
      Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider) {
    return new Sync_Factory(schedulersProvider, syncUpdatesProvider, syncLocalChangesProvider, syncFavouritesProvider, featureManagerProvider, authenticationManagerProvider, deviceSecurityHelperProvider, downloadProfilesProvider, downloadDatabaseProvider, migrateDatabaseProvider, albertaDataBootstrapProvider, errorHandlerProvider, downloadPhysiciansProvider, applyDatabaseIndexesProvider, logAmountPendingUploadsProvider);
  }

  /**
   * Builds a Sync from values that are already resolved, with no providers involved. Since get()
   * delegates here, any change to the Sync constructor's parameters must be matched in this
   * method, in get(), in the constructor and in create().
   */
  public static Sync newInstance(Schedulers schedulers, SyncUpdates syncUpdates,
      SyncLocalChanges syncLocalChanges, SyncFavourites syncFavourites,
      FeatureManager featureManager, AuthenticationManager authenticationManager,
      DeviceSecurityHelper deviceSecurityHelper, DownloadProfiles downloadProfiles,
      DownloadDatabase downloadDatabase, MigrateDatabase migrateDatabase,
      AlbertaDataBootstrap albertaDataBootstrap, ErrorHandler errorHandler,
      DownloadPhysicians downloadPhysicians, ApplyDatabaseIndexes applyDatabaseIndexes,
      LogAmountPendingUploads logAmountPendingUploads) {
    return new Sync(schedulers, syncUpdates, syncLocalChanges, syncFavourites, featureManager, authenticationManager, deviceSecurityHelper, downloadProfiles, downloadDatabase, migrateDatabase, albertaDataBootstrap, errorHandler, downloadPhysicians, applyDatabaseIndexes, logAmountPendingUploads);
  }
}
