/*
 * Supplies AbFeeModifierRepository objects, which have no dependencies, through one shared,
 * stateless factory.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class AbFeeModifierRepository_Factory implements Factory<AbFeeModifierRepository> {
  @Override
  public AbFeeModifierRepository get() {
    // Each call constructs a separate repository; only the factory is shared.
    return new AbFeeModifierRepository();
  }

  public static AbFeeModifierRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link AbFeeModifierRepository#AbFeeModifierRepository()}. */
  public static AbFeeModifierRepository newInstance() {
    return new AbFeeModifierRepository();
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens in create().
     */
    private static final AbFeeModifierRepository_Factory INSTANCE = new AbFeeModifierRepository_Factory();
  }
}
