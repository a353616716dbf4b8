/*
 * Supplies On billing item sync controllers to a Dagger graph from an API service provider and an
 * OnBillingItemMapper provider.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBillingItemSyncController_Factory implements Factory<OnBillingItemSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OnBillingItemMapper> mapperProvider;

  public OnBillingItemSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<OnBillingItemMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Reads both providers on each call, API service first, and returns a newly constructed
   * controller; the factory itself holds no controller between calls.
   */
  @Override
  public OnBillingItemSyncController get() {
    return newInstance(apiServiceProvider.get(), mapperProvider.get());
  }

  public static OnBillingItemSyncController_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<OnBillingItemMapper> mapperProvider) {
    return new OnBillingItemSyncController_Factory(apiServiceProvider, mapperProvider);
  }

  /**
   * Constructs the controller from dependencies the caller already has, skipping provider lookups.
   */
  public static OnBillingItemSyncController newInstance(ApiService apiService,
      OnBillingItemMapper mapper) {
    return new OnBillingItemSyncController(apiService, mapper);
  }
}
