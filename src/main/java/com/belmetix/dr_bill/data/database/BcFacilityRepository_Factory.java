/*
 * Provides BcFacilityRepository objects, which take no constructor arguments, from a single
 * stateless factory.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class BcFacilityRepository_Factory implements Factory<BcFacilityRepository> {
  @Override
  public BcFacilityRepository get() {
    return new BcFacilityRepository();
  }

  public static BcFacilityRepository_Factory create() {
    // Returns the same factory object on every call, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link BcFacilityRepository#BcFacilityRepository()}. */
  public static BcFacilityRepository newInstance() {
    // Builds a repository directly, without going through the factory.
    return new BcFacilityRepository();
  }

  private static final class InstanceHolder {
    private static final BcFacilityRepository_Factory INSTANCE = new BcFacilityRepository_Factory();
  }
}
