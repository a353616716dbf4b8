/*
 * Supplies BillingItemRepository objects that take no arguments. A single shared factory instance
 * serves all callers because it carries no providers.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class BillingItemRepository_Factory implements Factory<BillingItemRepository> {
  @Override
  public BillingItemRepository get() {
    // Creates a fresh repository on each call; nothing is cached here.
    return new BillingItemRepository();
  }

  public static BillingItemRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link BillingItemRepository#BillingItemRepository()}. */
  public static BillingItemRepository newInstance() {
    return new BillingItemRepository();
  }

  private static final class InstanceHolder {
    private static final BillingItemRepository_Factory INSTANCE = new BillingItemRepository_Factory();
  }
}
