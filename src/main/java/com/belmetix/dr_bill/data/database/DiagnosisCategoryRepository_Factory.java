/*
 * Creates DiagnosisCategoryRepository objects, which have no dependencies, using one shared
 * factory instance that holds no state.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class DiagnosisCategoryRepository_Factory implements Factory<DiagnosisCategoryRepository> {
  @Override
  public DiagnosisCategoryRepository get() {
    // There is no caching: two get() calls return two distinct repositories.
    return new DiagnosisCategoryRepository();
  }

  public static DiagnosisCategoryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link DiagnosisCategoryRepository#DiagnosisCategoryRepository()}. */
  public static DiagnosisCategoryRepository newInstance() {
    return new DiagnosisCategoryRepository();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, the first time create() reads it.
     */
    private static final DiagnosisCategoryRepository_Factory INSTANCE = new DiagnosisCategoryRepository_Factory();
  }
}
