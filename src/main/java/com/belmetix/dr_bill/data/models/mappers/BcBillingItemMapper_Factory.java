/*
 * Supplies BcBillingItemMapper instances for injection from a Gson provider and an
 * ItemCategoryRepository provider. create() just stores both providers, and each get() reads a
 * fresh value from each and passes them to newInstance, which calls the mapper's constructor. No
 * mapper is cached here, so every get() builds a new one.
 */
package com.belmetix.dr_bill.data.models.mappers;

import com.google.gson.Gson;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BcBillingItemMapper_Factory implements Factory<BcBillingItemMapper> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  public BcBillingItemMapper_Factory(
      Provider<Gson> gsonProvider, Provider<ItemCategoryRepository> itemCategoryRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.itemCategoryRepositoryProvider = itemCategoryRepositoryProvider;
  }

  @Override
  public BcBillingItemMapper get() {
    // Gson comes first, matching the constructor's parameter order.
    return newInstance(gsonProvider.get(), itemCategoryRepositoryProvider.get());
  }

  public static BcBillingItemMapper_Factory create(
      Provider<Gson> gsonProvider,
      Provider<ItemCategoryRepository> itemCategoryRepositoryProvider) {
    return new BcBillingItemMapper_Factory(gsonProvider, itemCategoryRepositoryProvider);
  }

  public static BcBillingItemMapper newInstance(
      Gson gson, ItemCategoryRepository itemCategoryRepository) {
    return new BcBillingItemMapper(gson, itemCategoryRepository);
  }
}
