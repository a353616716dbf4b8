/*
 * Supplies item category sync controllers to a Dagger graph, built from an API service and an item
 * category repository.
 */
package com.belmetix.dr_bill.domain.sync.controllers;

import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCategorySyncController_Factory implements Factory<ItemCategorySyncController> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ItemCategoryRepository> repositoryProvider;

  public ItemCategorySyncController_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ItemCategoryRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fetches the API service, then the repository, at call time and builds a new controller, so
   * each request gets a distinct instance. A provider that throws stops construction.
   */
  @Override
  public ItemCategorySyncController get() {
    return newInstance(apiServiceProvider.get(), repositoryProvider.get());
  }

  public static ItemCategorySyncController_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<ItemCategoryRepository> repositoryProvider) {
    return new ItemCategorySyncController_Factory(apiServiceProvider, repositoryProvider);
  }

  /**
   * Builds a controller from already-resolved dependencies.
   */
  public static ItemCategorySyncController newInstance(ApiService apiService,
      ItemCategoryRepository repository) {
    return new ItemCategorySyncController(apiService, repository);
  }
}
