/*
 * Supplies AbBillingItemMapper instances for injection from a Gson provider and a DateTimeManager
 * provider. create() only stores the two providers; get() reads one value from each, in
 * constructor order, and passes them to newInstance, which calls the mapper's constructor. Nothing
 * is cached here, so every get() returns a new mapper.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.common.DateTimeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbBillingItemMapper_Factory implements Factory<AbBillingItemMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public AbBillingItemMapper_Factory(
      Provider<Gson> gsonProvider, Provider<DateTimeManager> dateTimeManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  @Override
  public AbBillingItemMapper get() {
    return newInstance(gsonProvider.get(), dateTimeManagerProvider.get());
  }

  public static AbBillingItemMapper_Factory create(
      Provider<Gson> gsonProvider, Provider<DateTimeManager> dateTimeManagerProvider) {
    return new AbBillingItemMapper_Factory(gsonProvider, dateTimeManagerProvider);
  }

  public static AbBillingItemMapper newInstance(Gson gson, DateTimeManager dateTimeManager) {
    return new AbBillingItemMapper(gson, dateTimeManager);
  }
}
