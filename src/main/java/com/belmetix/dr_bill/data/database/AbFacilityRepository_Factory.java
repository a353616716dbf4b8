/*
 * Supplies AbFacilityRepository objects, which need no dependencies, through a single shared
 * factory instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class AbFacilityRepository_Factory implements Factory<AbFacilityRepository> {
  @Override
  public AbFacilityRepository get() {
    // A new repository is built per call; only the factory is shared, not the repository.
    return new AbFacilityRepository();
  }

  public static AbFacilityRepository_Factory create() {
    // Returns the shared factory, which is created lazily because the holder class loads only on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link AbFacilityRepository#AbFacilityRepository()}. */
  public static AbFacilityRepository newInstance() {
    return new AbFacilityRepository();
  }

  private static final class InstanceHolder {
    private static final AbFacilityRepository_Factory INSTANCE = new AbFacilityRepository_Factory();
  }
}
