/*
 * Supplies OnPhysicianSyncController objects through Dagger's Factory interface, built from
 * providers of the API service, a Gson instance and the physician repository. The providers are
 * only stored at construction and are queried inside get, so nothing is resolved until a
 * controller is requested.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.PhysicianRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnPhysicianSyncController_Factory implements Factory<OnPhysicianSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PhysicianRepository> repositoryProvider;

  public OnPhysicianSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnPhysicianSyncController get() {
    // Every call asks all three providers again and builds a new controller, so any sharing of the
    // service, Gson or repository between controllers depends on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static OnPhysicianSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<PhysicianRepository> repositoryProvider) {
    return new OnPhysicianSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  public static OnPhysicianSyncController newInstance(ApiService apiService, Gson gson,
      PhysicianRepository repository) {
    return new OnPhysicianSyncController(apiService, gson, repository);
  }
}
