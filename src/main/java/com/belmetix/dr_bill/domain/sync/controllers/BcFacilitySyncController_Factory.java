/*
 * Supplies Bc facility sync controllers to a Dagger graph, each built from an API service, a Gson
 * instance and a facility repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BcFacilitySyncController_Factory implements Factory<BcFacilitySyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed to BcFacilityRepository, a different type from the other facility repositories used by
   * factories in this package, so this controller gets its own binding.
   */
  private final Provider<BcFacilityRepository> repositoryProvider;

  public BcFacilitySyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<BcFacilityRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the three providers left to right and returns a new controller each time. A failing
   * provider propagates out and no controller is made.
   */
  @Override
  public BcFacilitySyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static BcFacilitySyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<BcFacilityRepository> repositoryProvider) {
    return new BcFacilitySyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  public static BcFacilitySyncController newInstance(ApiService apiService, Gson gson,
      BcFacilityRepository repository) {
    return new BcFacilitySyncController(apiService, gson, repository);
  }
}
