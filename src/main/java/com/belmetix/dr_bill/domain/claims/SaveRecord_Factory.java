/*
 * Supplies SaveRecord instances from Sync and ErrorHandler providers, which are resolved on each
 * get() and passed to newInstance.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveRecord_Factory implements Factory<SaveRecord> {
  private final Provider<Sync> syncProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SaveRecord_Factory(Provider<Sync> syncProvider,
                            Provider<ErrorHandler> errorHandlerProvider) {
    this.syncProvider = syncProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SaveRecord get() {
    // Both providers are queried once per call, Sync first, and each call yields a new SaveRecord.
    return newInstance(syncProvider.get(), errorHandlerProvider.get());
  }

  public static SaveRecord_Factory create(Provider<Sync> syncProvider,
                                          Provider<ErrorHandler> errorHandlerProvider) {
    return new SaveRecord_Factory(syncProvider, errorHandlerProvider);
  }

  /**
   * Direct construction path without providers, in SaveRecord's constructor order.
   */
  public static SaveRecord newInstance(Sync sync, ErrorHandler errorHandler) {
    return new SaveRecord(sync, errorHandler);
  }
}
