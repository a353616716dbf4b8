/*
 * Supplies ClaimFormHolder objects through Dagger's Factory interface, sharing one lazily built
 * factory while each get call creates a new holder.
 */
package com.belmetix.dr_bill.ui.claim;

import dagger.internal.Factory;

public final class ClaimFormHolder_Factory implements Factory<ClaimFormHolder> {
  @Override
  public ClaimFormHolder get() {
    return newInstance();
  }

  public static ClaimFormHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClaimFormHolder newInstance() {
    return new ClaimFormHolder();
  }

  /**
   * The JVM loads this nested class only on first access, so INSTANCE is created once and without
   * locking when create is first called.
   */
  private static final class InstanceHolder {
    private static final ClaimFormHolder_Factory INSTANCE = new ClaimFormHolder_Factory();
  }
}
