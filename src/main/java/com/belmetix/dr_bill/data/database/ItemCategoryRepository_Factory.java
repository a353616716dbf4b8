/*
 * Supplies ItemCategoryRepository objects, which have no dependencies, using a single stateless
 * factory kept in a holder class.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class ItemCategoryRepository_Factory implements Factory<ItemCategoryRepository> {
  @Override
  public ItemCategoryRepository get() {
    return new ItemCategoryRepository();
  }

  public static ItemCategoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ItemCategoryRepository#ItemCategoryRepository()}. */
  public static ItemCategoryRepository newInstance() {
    return new ItemCategoryRepository();
  }

  private static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, which the JVM guarantees happens only once.
     */
    private static final ItemCategoryRepository_Factory INSTANCE = new ItemCategoryRepository_Factory();
  }
}
