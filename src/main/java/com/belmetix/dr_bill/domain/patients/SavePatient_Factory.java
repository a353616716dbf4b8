/*
 * Creates SavePatient objects from providers of schedulers, sync, analytics and error handler.
 * Each get call draws one value from every provider and constructs a new SavePatient with them in
 * that order. newInstance does the same from values already obtained, and create stores the four
 * providers in a new factory.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePatient_Factory implements Factory<SavePatient> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Sync> syncProvider;

  /**
   * Analytics is obtained like the other dependencies: the provider is held here and queried only
   * inside get.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SavePatient_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SavePatient get() {
    return new SavePatient(
        schedulersProvider.get(), syncProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
  }

  public static SavePatient_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<Sync> syncProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SavePatient_Factory(schedulersProvider, syncProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Returns a new SavePatient on every call, and nothing is shared between calls.
   */
  public static SavePatient newInstance(
      Schedulers schedulers, Sync sync, Analytics analytics, ErrorHandler errorHandler) {
    return new SavePatient(schedulers, sync, analytics, errorHandler);
  }
}
