/*
 * Supplies On facility sync controllers to a Dagger graph, combining an API service, a Gson
 * instance and an On facility repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnFacilitySyncController_Factory implements Factory<OnFacilitySyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OnFacilityRepository> repositoryProvider;

  public OnFacilitySyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<OnFacilityRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves the API service, Gson and repository in argument order each time a controller is
   * requested, then constructs a new one. Provider failures propagate to the caller.
   */
  @Override
  public OnFacilitySyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving or checking them, so the factory can be built before any
   * dependency is produced.
   */
  public static OnFacilitySyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<OnFacilityRepository> repositoryProvider) {
    return new OnFacilitySyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  public static OnFacilitySyncController newInstance(ApiService apiService, Gson gson,
      OnFacilityRepository repository) {
    return new OnFacilitySyncController(apiService, gson, repository);
  }
}
