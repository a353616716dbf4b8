/*
 * Builds DownloadPhysicians objects from Schedulers, a DownloadDatabase and a GetProfile use case.
 * The three providers are held without being called, so dependency lookup happens lazily inside
 * get(). get() resolves them in constructor order and calls newInstance, while create() and
 * newInstance() offer static construction of the factory and of the object.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class DownloadPhysicians_Factory implements Factory<DownloadPhysicians> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<DownloadDatabase> downloadDatabaseProvider;

  private final Provider<GetProfile> getProfileProvider;

  public DownloadPhysicians_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<DownloadDatabase> downloadDatabaseProvider,
      Provider<GetProfile> getProfileProvider) {
    this.schedulersProvider = schedulersProvider;
    this.downloadDatabaseProvider = downloadDatabaseProvider;
    this.getProfileProvider = getProfileProvider;
  }

  /**
   * GetProfile is itself obtained through a provider, so building a DownloadPhysicians also builds
   * or fetches a GetProfile at this moment.
   */
  @Override public DownloadPhysicians get() {
    return newInstance(schedulersProvider.get(), downloadDatabaseProvider.get(), getProfileProvider.get());
  }

  public static DownloadPhysicians_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<DownloadDatabase> downloadDatabaseProvider,
      Provider<GetProfile> getProfileProvider) {
    return new DownloadPhysicians_Factory(schedulersProvider, downloadDatabaseProvider, getProfileProvider);
  }

  public static DownloadPhysicians newInstance(Schedulers schedulers, DownloadDatabase downloadDatabase, GetProfile getProfile) {
    return new DownloadPhysicians(schedulers, downloadDatabase, getProfile);
  }
}
