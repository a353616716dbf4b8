package com.belmetix.dr_bill.data.database;

import android.content.res.AssetManager;

import com.belmetix.dr_bill.common.errors.ErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps the AssetManager and ErrorHandler providers unresolved until get() runs. Building the
 * factory touches neither.
 */
public final class ApplyDatabaseIndexes_Factory implements Factory<ApplyDatabaseIndexes> {
  private final Provider<AssetManager> assetsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ApplyDatabaseIndexes_Factory(Provider<AssetManager> assetsProvider, Provider<ErrorHandler> errorHandlerProvider) {
    this.assetsProvider = assetsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ApplyDatabaseIndexes get() {
    // Both providers are queried on every call, in constructor order, so each get() returns a
    // separate ApplyDatabaseIndexes instance.
    return new ApplyDatabaseIndexes(assetsProvider.get(), errorHandlerProvider.get());
  }

  public static ApplyDatabaseIndexes_Factory create(Provider<AssetManager> assetsProvider, Provider<ErrorHandler> errorHandlerProvider) {
    return new ApplyDatabaseIndexes_Factory(assetsProvider, errorHandlerProvider);
  }

  /** Proxies {@link ApplyDatabaseIndexes#ApplyDatabaseIndexes(AssetManager, ErrorHandler)}. */
  public static ApplyDatabaseIndexes newInstance(AssetManager assets, ErrorHandler errorHandler) {
    return new ApplyDatabaseIndexes(assets, errorHandler);
  }
}
