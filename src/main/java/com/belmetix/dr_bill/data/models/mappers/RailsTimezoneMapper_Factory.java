/*
 * Supplies RailsTimezoneMapper instances, which take no dependencies; every get() returns a new
 * mapper.
 */
package com.belmetix.dr_bill.data.models.mappers;

import dagger.internal.Factory;

public final class RailsTimezoneMapper_Factory implements Factory<RailsTimezoneMapper> {
  @Override
  public RailsTimezoneMapper get() {
    return newInstance();
  }

  public static RailsTimezoneMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RailsTimezoneMapper newInstance() {
    return new RailsTimezoneMapper();
  }

  /**
   * Loaded only on the first create() call, so the JVM builds the shared factory lazily and
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final RailsTimezoneMapper_Factory INSTANCE = new RailsTimezoneMapper_Factory();
  }
}
