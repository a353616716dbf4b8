/*
 * Sets the syncAdapter field of an existing SyncService from a stored provider. injectMembers
 * resolves the provider once per call and passes the result to the static helper.
 */
package com.belmetix.dr_bill.background;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncService_MembersInjector implements MembersInjector<SyncService> {
  private final Provider<SyncAdapter> syncAdapterProvider;

  public SyncService_MembersInjector(Provider<SyncAdapter> syncAdapterProvider) {
    this.syncAdapterProvider = syncAdapterProvider;
  }

  public static MembersInjector<SyncService> create(Provider<SyncAdapter> syncAdapterProvider) {
    return new SyncService_MembersInjector(syncAdapterProvider);
  }

  /**
   * The adapter is obtained at injection time, so building this injector creates no SyncAdapter.
   */
  @Override
  public void injectMembers(SyncService instance) {
    injectSyncAdapter(instance, syncAdapterProvider.get());
  }

  /**
   * Assigns the field directly without a null check, overwriting any earlier adapter.
   */
  public static void injectSyncAdapter(SyncService instance, SyncAdapter syncAdapter) {
    instance.syncAdapter = syncAdapter;
  }
}
