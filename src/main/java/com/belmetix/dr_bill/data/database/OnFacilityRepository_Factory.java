/*
 * Provides OnFacilityRepository objects through one shared factory instance. No providers are
 * involved because the repository has no constructor arguments.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class OnFacilityRepository_Factory implements Factory<OnFacilityRepository> {
  @Override
  public OnFacilityRepository get() {
    return new OnFacilityRepository();
  }

  public static OnFacilityRepository_Factory create() {
    // Returns the singleton from InstanceHolder, which is created on first use.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link OnFacilityRepository#OnFacilityRepository()}. */
  public static OnFacilityRepository newInstance() {
    return new OnFacilityRepository();
  }

  private static final class InstanceHolder {
    private static final OnFacilityRepository_Factory INSTANCE = new OnFacilityRepository_Factory();
  }
}
