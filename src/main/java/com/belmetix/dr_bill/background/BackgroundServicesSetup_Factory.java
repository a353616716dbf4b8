/*
 * Supplies BackgroundServicesSetup objects to Dagger from a context provider and a schedulers
 * provider. The factory keeps only those two providers, and each get() call reads both and passes
 * them to the constructor through newInstance.
 */
package com.belmetix.dr_bill.background;

import android.content.Context;

import com.belmetix.dr_bill.common.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundServicesSetup_Factory implements Factory<BackgroundServicesSetup> {
  private final Provider<Context> contextProvider;

  private final Provider<Schedulers> schedulersProvider;

  public BackgroundServicesSetup_Factory(
      Provider<Context> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    this.contextProvider = contextProvider;
    this.schedulersProvider = schedulersProvider;
  }

  /**
   * Reads the context provider before the schedulers provider; the factory keeps no built object,
   * so every call constructs a new BackgroundServicesSetup.
   */
  @Override
  public BackgroundServicesSetup get() {
    return newInstance(contextProvider.get(), schedulersProvider.get());
  }

  public static BackgroundServicesSetup_Factory create(
      Provider<Context> contextProvider,
      Provider<Schedulers> schedulersProvider) {
    return new BackgroundServicesSetup_Factory(contextProvider, schedulersProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold both arguments.
   */
  public static BackgroundServicesSetup newInstance(Context context, Schedulers schedulers) {
    return new BackgroundServicesSetup(context, schedulers);
  }
}
