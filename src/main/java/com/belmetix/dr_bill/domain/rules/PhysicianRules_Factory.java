/*
 * Supplies PatientRules' dependency-free sibling PhysicianRules; one shared factory serves all
 * create() callers, yet each get() builds a new PhysicianRules.
 */
package com.belmetix.dr_bill.domain.rules;

import dagger.internal.Factory;

public final class PhysicianRules_Factory implements Factory<PhysicianRules> {
  @Override
  public PhysicianRules get() {
    return newInstance();
  }

  public static PhysicianRules_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhysicianRules newInstance() {
    return new PhysicianRules();
  }

  /**
   * The JVM initializes this holder class only on first access, so INSTANCE is created lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final PhysicianRules_Factory INSTANCE = new PhysicianRules_Factory();
  }
}
