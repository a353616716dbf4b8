/*
 * Supplies PatientGroupRepository objects built without arguments, through a stateless factory
 * shared as a single instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class PatientGroupRepository_Factory implements Factory<PatientGroupRepository> {
  @Override
  public PatientGroupRepository get() {
    // Nothing is cached; each get() returns a new repository.
    return new PatientGroupRepository();
  }

  public static PatientGroupRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PatientGroupRepository#PatientGroupRepository()}. */
  public static PatientGroupRepository newInstance() {
    return new PatientGroupRepository();
  }

  private static final class InstanceHolder {
    /**
     * Initialized once, when the holder class first loads.
     */
    private static final PatientGroupRepository_Factory INSTANCE = new PatientGroupRepository_Factory();
  }
}
