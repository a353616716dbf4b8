/*
 * Produces FavouriteTransactionRepository objects that need no constructor arguments. The factory
 * has no fields, so one instance held in InstanceHolder is shared by every caller.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class FavouriteTransactionRepository_Factory implements Factory<FavouriteTransactionRepository> {
  @Override
  public FavouriteTransactionRepository get() {
    // Every get() builds a separate repository; the shared factory does not reuse it.
    return new FavouriteTransactionRepository();
  }

  public static FavouriteTransactionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link FavouriteTransactionRepository#FavouriteTransactionRepository()}. */
  public static FavouriteTransactionRepository newInstance() {
    return new FavouriteTransactionRepository();
  }

  private static final class InstanceHolder {
    private static final FavouriteTransactionRepository_Factory INSTANCE = new FavouriteTransactionRepository_Factory();
  }
}
