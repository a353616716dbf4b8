/*
 * Supplies DateTimeManager through a single factory held in InstanceHolder, which the JVM
 * initializes on the first create() call. Each get() still constructs a new DateTimeManager.
 */
package com.belmetix.dr_bill.common;

import dagger.internal.Factory;

public final class DateTimeManager_Factory implements Factory<DateTimeManager> {
  @Override
  public DateTimeManager get() {
    return newInstance();
  }

  public static DateTimeManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeManager newInstance() {
    return new DateTimeManager();
  }

  private static final class InstanceHolder {
    private static final DateTimeManager_Factory INSTANCE = new DateTimeManager_Factory();
  }
}
