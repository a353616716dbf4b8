/*
 * Supplies Bc billing item sync controllers to a Dagger graph from an API service provider and a
 * mapper provider.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BcBillingItemSyncController_Factory implements Factory<BcBillingItemSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<BcBillingItemMapper> mapperProvider;

  public BcBillingItemSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<BcBillingItemMapper> mapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Both providers are queried on every call, API service first, so whatever each provider yields
   * at that moment goes into a newly constructed controller.
   */
  @Override
  public BcBillingItemSyncController get() {
    return newInstance(apiServiceProvider.get(), mapperProvider.get());
  }

  /**
   * Static wrapper around the constructor; it stores the providers without resolving or checking
   * them.
   */
  public static BcBillingItemSyncController_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<BcBillingItemMapper> mapperProvider) {
    return new BcBillingItemSyncController_Factory(apiServiceProvider, mapperProvider);
  }

  public static BcBillingItemSyncController newInstance(ApiService apiService,
      BcBillingItemMapper mapper) {
    return new BcBillingItemSyncController(apiService, mapper);
  }
}
