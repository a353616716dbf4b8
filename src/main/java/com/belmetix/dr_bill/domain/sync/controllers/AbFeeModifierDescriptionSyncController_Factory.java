/*
 * Supplies fee modifier description sync controllers to a Dagger graph. Each controller takes an
 * API service, a Gson instance and a description repository, pulled from providers that the
 * factory keeps from construction onward.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbFeeModifierDescriptionSyncController_Factory implements Factory<AbFeeModifierDescriptionSyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed to AbFeeModifierDescriptionRepository, not AbFeeModifierRepository, so the graph needs a
   * binding for exactly this type.
   */
  private final Provider<AbFeeModifierDescriptionRepository> repositoryProvider;

  public AbFeeModifierDescriptionSyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<AbFeeModifierDescriptionRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Reads the three providers left to right and hands the results to newInstance, so each request
   * yields its own controller.
   */
  @Override
  public AbFeeModifierDescriptionSyncController get() {
    return newInstance(apiServiceProvider.get(), gsonProvider.get(), repositoryProvider.get());
  }

  public static AbFeeModifierDescriptionSyncController_Factory create(
      Provider<ApiService> apiServiceProvider, Provider<Gson> gsonProvider,
      Provider<AbFeeModifierDescriptionRepository> repositoryProvider) {
    return new AbFeeModifierDescriptionSyncController_Factory(apiServiceProvider, gsonProvider, repositoryProvider);
  }

  public static AbFeeModifierDescriptionSyncController newInstance(ApiService apiService, Gson gson,
      AbFeeModifierDescriptionRepository repository) {
    return new AbFeeModifierDescriptionSyncController(apiService, gson, repository);
  }
}
