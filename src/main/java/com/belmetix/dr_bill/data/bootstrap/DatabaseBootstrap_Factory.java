/*
 * Creates DatabaseBootstrap objects for Dagger from five dependencies: a Context, Schedulers, a
 * FileHelper, SyncPreferences and a DownloadDatabase. The factory keeps one Provider per
 * dependency, and get() resolves all five on each call before invoking the constructor, so each
 * call yields a new DatabaseBootstrap. BootstrapDatabaseGenerator_Factory takes this same
 * DatabaseBootstrap type as a dependency through its own provider.
 */
package com.belmetix.dr_bill.data.bootstrap;

import android.content.Context;

import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseBootstrap_Factory implements Factory<DatabaseBootstrap> {
  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<DownloadDatabase> downloadDatabaseProvider;

  public DatabaseBootstrap_Factory(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider, Provider<FileHelper> fileHelperProvider, Provider<SyncPreferences> syncPreferencesProvider, Provider<DownloadDatabase> downloadDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.downloadDatabaseProvider = downloadDatabaseProvider;
  }

  @Override
  public DatabaseBootstrap get() {
    // Java evaluates the arguments left to right in constructor order, so if one provider throws,
    // the providers after it are never queried and no DatabaseBootstrap is built.
    return new DatabaseBootstrap(contextProvider.get(), schedulersProvider.get(), fileHelperProvider.get(), syncPreferencesProvider.get(), downloadDatabaseProvider.get());
  }

  public static DatabaseBootstrap_Factory create(Provider<Context> contextProvider, Provider<Schedulers> schedulersProvider, Provider<FileHelper> fileHelperProvider, Provider<SyncPreferences> syncPreferencesProvider, Provider<DownloadDatabase> downloadDatabaseProvider) {
    return new DatabaseBootstrap_Factory(contextProvider, schedulersProvider, fileHelperProvider, syncPreferencesProvider, downloadDatabaseProvider);
  }

  /** Proxies {@link DatabaseBootstrap#DatabaseBootstrap(Context, Schedulers, FileHelper, SyncPreferences, DownloadDatabase)}. */
  public static DatabaseBootstrap newInstance(Context context, Schedulers schedulers, FileHelper fileHelper, SyncPreferences syncPreferences, DownloadDatabase downloadDatabase) {
    // This bypasses the providers entirely; the caller supplies values that are already resolved.
    return new DatabaseBootstrap(context, schedulers, fileHelper, syncPreferences, downloadDatabase);
  }
}
