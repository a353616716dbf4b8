/*
 * Creates PhysicianRepository objects through one lazily created factory instance, since the
 * repository has no constructor arguments.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class PhysicianRepository_Factory implements Factory<PhysicianRepository> {
  @Override
  public PhysicianRepository get() {
    return new PhysicianRepository();
  }

  public static PhysicianRepository_Factory create() {
    // InstanceHolder loads on the first call, so the factory exists only once it is used.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PhysicianRepository#PhysicianRepository()}. */
  public static PhysicianRepository newInstance() {
    return new PhysicianRepository();
  }

  private static final class InstanceHolder {
    private static final PhysicianRepository_Factory INSTANCE = new PhysicianRepository_Factory();
  }
}
