/*
 * Supplies OnBillingItemMapper instances for injection from a Gson provider and an
 * ItemCategoryRepository provider. create() just stores the providers, and each get() reads one
 * value from each and passes them to newInstance, which calls the constructor. No instance is
 * cached here, so every get() returns a new mapper.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBillingItemMapper_Factory implements Factory<OnBillingItemMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  public OnBillingItemMapper_Factory(
      Provider<Gson> gsonProvider, Provider<ItemCategoryRepository> itemCategoryRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.itemCategoryRepositoryProvider = itemCategoryRepositoryProvider;
  }

  @Override
  public OnBillingItemMapper get() {
    return newInstance(gsonProvider.get(), itemCategoryRepositoryProvider.get());
  }

  public static OnBillingItemMapper_Factory create(
      Provider<Gson> gsonProvider,
      Provider<ItemCategoryRepository> itemCategoryRepositoryProvider) {
    return new OnBillingItemMapper_Factory(gsonProvider, itemCategoryRepositoryProvider);
  }

  public static OnBillingItemMapper newInstance(
      Gson gson, ItemCategoryRepository itemCategoryRepository) {
    // Gson comes first, then the repository, matching the constructor.
    return new OnBillingItemMapper(gson, itemCategoryRepository);
  }
}
