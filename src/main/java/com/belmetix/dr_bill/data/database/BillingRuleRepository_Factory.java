/*
 * Provides BillingRuleRepository objects through a stateless factory, exposed as a single lazily
 * created instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class BillingRuleRepository_Factory implements Factory<BillingRuleRepository> {
  @Override
  public BillingRuleRepository get() {
    return new BillingRuleRepository();
  }

  public static BillingRuleRepository_Factory create() {
    // The JVM creates InstanceHolder.INSTANCE once, on first access, so repeated create() calls
    // return the same object.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link BillingRuleRepository#BillingRuleRepository()}. */
  public static BillingRuleRepository newInstance() {
    return new BillingRuleRepository();
  }

  private static final class InstanceHolder {
    private static final BillingRuleRepository_Factory INSTANCE = new BillingRuleRepository_Factory();
  }
}
