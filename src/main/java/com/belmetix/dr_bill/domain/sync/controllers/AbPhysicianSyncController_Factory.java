/*
 * Supplies physician sync controllers to a Dagger graph, combining an API service, a Gson instance
 * and a physician repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbPhysicianSyncController_Factory implements Factory<AbPhysicianSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Uses PhysicianRepository, the same type that BcPhysicianSyncController_Factory takes, so both
   * controllers can be fed by one binding.
   */
  private final Provider<PhysicianRepository> repositoryProvider;

  public AbPhysicianSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Pulls the API service, Gson and repository from their providers in that order and returns a
   * freshly constructed controller on every call.
   */
  @Override
  public AbPhysicianSyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static AbPhysicianSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    return new AbPhysicianSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  /**
   * Lets callers build a controller directly from ready objects.
   */
  public static AbPhysicianSyncController newInstance(ApiService apiService, Gson gson,
      PhysicianRepository repository) {
    return new AbPhysicianSyncController(apiService, gson, repository);
  }
}
