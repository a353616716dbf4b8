/*
 * Dagger factory that returns a new PatientRecordsAdapter on every get, while the factory itself
 * is one shared instance.
 */
package com.belmetix.dr_bill.ui.patientcard;

import dagger.internal.Factory;

public final class PatientRecordsAdapter_Factory implements Factory<PatientRecordsAdapter> {
  @Override
  public PatientRecordsAdapter get() {
    return newInstance();
  }

  public static PatientRecordsAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PatientRecordsAdapter newInstance() {
    return new PatientRecordsAdapter();
  }

  /**
   * The JVM creates INSTANCE on first use of this holder class, which happens on the first call to
   * create.
   */
  private static final class InstanceHolder {
    private static final PatientRecordsAdapter_Factory INSTANCE = new PatientRecordsAdapter_Factory();
  }
}
