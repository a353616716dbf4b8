/*
 * Supplies SyncAdapter objects built from a context and a Sync instance. Both providers are kept
 * from construction, and get() resolves them and passes the results to the constructor through
 * newInstance.
 */
package com.belmetix.dr_bill.background;

import android.content.Context;

import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncAdapter_Factory implements Factory<SyncAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<Sync> syncProvider;

  public SyncAdapter_Factory(Provider<Context> contextProvider, Provider<Sync> syncProvider) {
    this.contextProvider = contextProvider;
    this.syncProvider = syncProvider;
  }

  /**
   * Resolves the context first, then Sync, and constructs a new SyncAdapter per call.
   */
  @Override
  public SyncAdapter get() {
    return newInstance(contextProvider.get(), syncProvider.get());
  }

  public static SyncAdapter_Factory create(Provider<Context> contextProvider,
      Provider<Sync> syncProvider) {
    return new SyncAdapter_Factory(contextProvider, syncProvider);
  }

  /**
   * Direct construction path for callers that already have both arguments.
   */
  public static SyncAdapter newInstance(Context context, Sync sync) {
    return new SyncAdapter(context, sync);
  }
}
