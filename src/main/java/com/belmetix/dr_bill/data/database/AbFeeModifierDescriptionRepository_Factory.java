/*
 * Hands out AbFeeModifierDescriptionRepository objects. The repository takes no constructor
 * arguments, so the factory needs no providers, and one shared factory serves every caller.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class AbFeeModifierDescriptionRepository_Factory implements Factory<AbFeeModifierDescriptionRepository> {
  @Override
  public AbFeeModifierDescriptionRepository get() {
    return new AbFeeModifierDescriptionRepository();
  }

  public static AbFeeModifierDescriptionRepository_Factory create() {
    // InstanceHolder is initialized on first access, which gives a single factory without explicit
    // locking.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link AbFeeModifierDescriptionRepository#AbFeeModifierDescriptionRepository()}. */
  public static AbFeeModifierDescriptionRepository newInstance() {
    return new AbFeeModifierDescriptionRepository();
  }

  private static final class InstanceHolder {
    private static final AbFeeModifierDescriptionRepository_Factory INSTANCE = new AbFeeModifierDescriptionRepository_Factory();
  }
}
