/*
 * Builds MigrateDatabase objects: the four providers are stored once at construction, and each
 * get() pulls one value from every provider and passes them to newInstance, which calls the
 * MigrateDatabase constructor. Dagger's Factory extends Provider, so an instance of this class can
 * itself be passed to Sync_Factory as its MigrateDatabase provider.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateDatabase_Factory implements Factory<MigrateDatabase> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  private final Provider<MigrationProvider> migrationProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public MigrateDatabase_Factory(Provider<Schedulers> schedulersProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<MigrationProvider> migrationProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.migrationPreferencesProvider = migrationPreferencesProvider;
    this.migrationProvider = migrationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MigrateDatabase get() {
    // Every call queries all four providers again, so whether two MigrateDatabase objects share a
    // Schedulers or ErrorHandler depends only on how those providers are bound.
    return newInstance(schedulersProvider.get(), migrationPreferencesProvider.get(), migrationProvider.get(), errorHandlerProvider.get());
  }

  public static MigrateDatabase_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<MigrationProvider> migrationProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MigrateDatabase_Factory(schedulersProvider, migrationPreferencesProvider, migrationProvider, errorHandlerProvider);
  }

  /**
   * Needs no providers, so a caller that already holds the four dependencies can build a
   * MigrateDatabase directly; get() goes through here too.
   */
  public static MigrateDatabase newInstance(Schedulers schedulers,
      MigrationPreferences migrationPreferences, MigrationProvider migrationProvider,
      ErrorHandler errorHandler) {
    return new MigrateDatabase(schedulers, migrationPreferences, migrationProvider, errorHandler);
  }
}
