/*
 * Supplies BootstrapDatabaseGenerator objects to Dagger from four providers: an Android Context, a
 * DownloadDatabase, a Login and a DatabaseBootstrap. Each get() asks every provider for a value at
 * that moment and builds a fresh generator, so any reuse depends on what the providers themselves
 * return. create() only stores the providers, while newInstance() takes ready values and calls the
 * constructor directly.
 */
package com.belmetix.dr_bill.data.bootstrap;

import android.content.Context;

import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BootstrapDatabaseGenerator_Factory implements Factory<BootstrapDatabaseGenerator> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadDatabase> downloadDatabaseProvider;

  private final Provider<Login> loginProvider;

  /**
   * DatabaseBootstrap lives in this same package, so it needs no import.
   */
  private final Provider<DatabaseBootstrap> databaseBootstrapProvider;

  public BootstrapDatabaseGenerator_Factory(Provider<Context> contextProvider, Provider<DownloadDatabase> downloadDatabaseProvider, Provider<Login> loginProvider, Provider<DatabaseBootstrap> databaseBootstrapProvider) {
    this.contextProvider = contextProvider;
    this.downloadDatabaseProvider = downloadDatabaseProvider;
    this.loginProvider = loginProvider;
    this.databaseBootstrapProvider = databaseBootstrapProvider;
  }

  @Override
  public BootstrapDatabaseGenerator get() {
    // The argument order must match the generator's constructor: context, download database,
    // login, bootstrap. All four types differ, so swapping any two would fail to compile.
    return new BootstrapDatabaseGenerator(contextProvider.get(), downloadDatabaseProvider.get(), loginProvider.get(), databaseBootstrapProvider.get());
  }

  public static BootstrapDatabaseGenerator_Factory create(Provider<Context> contextProvider, Provider<DownloadDatabase> downloadDatabaseProvider, Provider<Login> loginProvider, Provider<DatabaseBootstrap> databaseBootstrapProvider) {
    return new BootstrapDatabaseGenerator_Factory(contextProvider, downloadDatabaseProvider, loginProvider, databaseBootstrapProvider);
  }

  /** Proxies {@link BootstrapDatabaseGenerator#BootstrapDatabaseGenerator(Context, DownloadDatabase, Login, DatabaseBootstrap)}. */
  public static BootstrapDatabaseGenerator newInstance(Context context, DownloadDatabase downloadDatabase, Login login, DatabaseBootstrap databaseBootstrap) {
    return new BootstrapDatabaseGenerator(context, downloadDatabase, login, databaseBootstrap);
  }
}
