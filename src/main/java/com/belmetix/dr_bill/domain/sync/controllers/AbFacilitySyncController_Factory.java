/*
 * Supplies facility sync controllers to a Dagger graph, wiring in an API service, a Gson instance
 * and a facility repository. The three providers are stored untouched at construction and are only
 * queried inside get().
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbFacilitySyncController_Factory implements Factory<AbFacilitySyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AbFacilityRepository> repositoryProvider;

  public AbFacilitySyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<AbFacilityRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the providers in argument order (API service, Gson, repository), so none of them is
   * touched before a controller is requested. Every call returns a new controller.
   */
  @Override
  public AbFacilitySyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static AbFacilitySyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<AbFacilityRepository> repositoryProvider) {
    return new AbFacilitySyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  /**
   * Builds a controller from objects already in hand, skipping the providers.
   */
  public static AbFacilitySyncController newInstance(ApiService apiService, Gson gson,
      AbFacilityRepository repository) {
    return new AbFacilitySyncController(apiService, gson, repository);
  }
}
