/*
 * Supplies diagnosis category sync controllers to a Dagger graph, built from an API service and a
 * diagnosis category repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiagnosisCategorySyncController_Factory implements Factory<DiagnosisCategorySyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DiagnosisCategoryRepository> repositoryProvider;

  public DiagnosisCategorySyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DiagnosisCategoryRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call resolves the API service provider, then the repository provider, and wraps the two
   * in a fresh controller. Exceptions from either provider pass straight through.
   */
  @Override
  public DiagnosisCategorySyncController get() {
    return newInstance(apiServiceProvider.get(), repositoryProvider.get());
  }

  /**
   * Keeps the providers as given without resolving them, so creating the factory costs nothing
   * until get() runs.
   */
  public static DiagnosisCategorySyncController_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<DiagnosisCategoryRepository> repositoryProvider) {
    return new DiagnosisCategorySyncController_Factory(apiServiceProvider, repositoryProvider);
  }

  public static DiagnosisCategorySyncController newInstance(ApiService apiService,
      DiagnosisCategoryRepository repository) {
    return new DiagnosisCategorySyncController(apiService, repository);
  }
}
