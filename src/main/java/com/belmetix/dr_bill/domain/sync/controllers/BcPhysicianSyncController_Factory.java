/*
 * Supplies Bc physician sync controllers to a Dagger graph from providers for the API service,
 * Gson and physician repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BcPhysicianSyncController_Factory implements Factory<BcPhysicianSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Same PhysicianRepository type as AbPhysicianSyncController_Factory, so both controllers draw
   * from whatever one binding of that type provides.
   */
  private final Provider<PhysicianRepository> repositoryProvider;

  public BcPhysicianSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Dependencies are fetched only when a controller is asked for, in argument order; each call
   * constructs a distinct controller.
   */
  @Override
  public BcPhysicianSyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static BcPhysicianSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    return new BcPhysicianSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  /**
   * Builds a controller straight from supplied objects, with no provider lookups.
   */
  public static BcPhysicianSyncController newInstance(ApiService apiService, Gson gson,
      PhysicianRepository repository) {
    return new BcPhysicianSyncController(apiService, gson, repository);
  }
}
