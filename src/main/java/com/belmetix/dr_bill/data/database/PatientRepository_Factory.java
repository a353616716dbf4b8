/*
 * Supplies PatientRepository objects, which need no dependencies, from a single shared, stateless
 * factory.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class PatientRepository_Factory implements Factory<PatientRepository> {
  @Override
  public PatientRepository get() {
    // Builds a new repository per call; nothing here retains it.
    return new PatientRepository();
  }

  public static PatientRepository_Factory create() {
    // Always returns the same factory object.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PatientRepository#PatientRepository()}. */
  public static PatientRepository newInstance() {
    return new PatientRepository();
  }

  private static final class InstanceHolder {
    private static final PatientRepository_Factory INSTANCE = new PatientRepository_Factory();
  }
}
