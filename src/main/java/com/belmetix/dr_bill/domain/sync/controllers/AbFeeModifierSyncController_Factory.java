/*
 * Supplies fee modifier sync controllers to a Dagger graph from three providers: API service, Gson
 * and fee modifier repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbFeeModifierSyncController_Factory implements Factory<AbFeeModifierSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AbFeeModifierRepository> repositoryProvider;

  public AbFeeModifierSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<AbFeeModifierRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Looks up each provider only now, in argument order, so a provider that throws aborts the build
   * before the controller exists. Each call constructs a new controller.
   */
  @Override
  public AbFeeModifierSyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry that keeps the providers without checking them; a null provider shows up only as
   * a NullPointerException on get().
   */
  public static AbFeeModifierSyncController_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider, Provider<AbFeeModifierRepository> repositoryProvider) {
    return new AbFeeModifierSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  public static AbFeeModifierSyncController newInstance(ApiService apiService, Gson gson,
      AbFeeModifierRepository repository) {
    return new AbFeeModifierSyncController(apiService, gson, repository);
  }
}
