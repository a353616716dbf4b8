/*
 * Builds MigrationProvider objects for Dagger, passing an Android Context taken from a Provider on
 * each get call. newInstance lets a caller build one with a Context already in hand.
 */
package com.belmetix.dr_bill.data.database.migrations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class MigrationProvider_Factory implements Factory<MigrationProvider> {
  private final Provider<Context> contextProvider;

  public MigrationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MigrationProvider get() {
    // No caching happens here: every get constructs a new MigrationProvider.
    return newInstance(contextProvider.get());
  }

  public static MigrationProvider_Factory create(Provider<Context> contextProvider) {
    return new MigrationProvider_Factory(contextProvider);
  }

  public static MigrationProvider newInstance(Context context) {
    return new MigrationProvider(context);
  }
}
