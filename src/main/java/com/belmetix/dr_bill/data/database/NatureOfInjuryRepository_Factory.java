/*
 * Creates NatureOfInjuryRepository objects with the no-argument constructor. The factory carries
 * no state, so create() returns one shared instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class NatureOfInjuryRepository_Factory implements Factory<NatureOfInjuryRepository> {
  @Override
  public NatureOfInjuryRepository get() {
    // Each call yields a distinct repository object.
    return new NatureOfInjuryRepository();
  }

  public static NatureOfInjuryRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link NatureOfInjuryRepository#NatureOfInjuryRepository()}. */
  public static NatureOfInjuryRepository newInstance() {
    // Performs the same construction as get(), without needing a factory.
    return new NatureOfInjuryRepository();
  }

  private static final class InstanceHolder {
    private static final NatureOfInjuryRepository_Factory INSTANCE = new NatureOfInjuryRepository_Factory();
  }
}
