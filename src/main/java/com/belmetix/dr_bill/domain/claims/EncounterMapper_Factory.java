/*
 * Supplies EncounterMapper instances, which need no dependencies, through one lazily created
 * shared factory.
 */
package com.belmetix.dr_bill.domain.claims;

import dagger.internal.Factory;

public final class EncounterMapper_Factory implements Factory<EncounterMapper> {
  @Override
  public EncounterMapper get() {
    return newInstance();
  }

  public static EncounterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a fresh EncounterMapper on each call, even though the factory itself is shared.
   */
  public static EncounterMapper newInstance() {
    return new EncounterMapper();
  }

  private static final class InstanceHolder {
    private static final EncounterMapper_Factory INSTANCE = new EncounterMapper_Factory();
  }
}
