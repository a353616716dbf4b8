/*
 * Supplies billing item sync controllers to a Dagger graph, built from an API service and a
 * mapper.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbBillingItemSyncController_Factory implements Factory<AbBillingItemSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AbBillingItemMapper> mapperProvider;

  public AbBillingItemSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<AbBillingItemMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call fetches the API service, then the mapper, from their providers, since Java evaluates
   * arguments left to right. It then constructs a fresh controller; a provider that throws stops
   * construction.
   */
  @Override
  public AbBillingItemSyncController get() {
    return newInstance(apiServiceProvider.get(), mapperProvider.get());
  }

  public static AbBillingItemSyncController_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<AbBillingItemMapper> mapperProvider) {
    return new AbBillingItemSyncController_Factory(apiServiceProvider, mapperProvider);
  }

  /**
   * Constructor shortcut that bypasses the providers, usable when both dependencies are already in
   * hand.
   */
  public static AbBillingItemSyncController newInstance(ApiService apiService,
      AbBillingItemMapper mapper) {
    return new AbBillingItemSyncController(apiService, mapper);
  }
}
