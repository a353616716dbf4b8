/*
 * Supplies RecordProvinceKindMapper instances, which need no dependencies; each get() constructs a
 * new one.
 */
package com.belmetix.dr_bill.data.models.mappers;

import dagger.internal.Factory;

public final class RecordProvinceKindMapper_Factory implements Factory<RecordProvinceKindMapper> {
  @Override
  public RecordProvinceKindMapper get() {
    return newInstance();
  }

  public static RecordProvinceKindMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecordProvinceKindMapper newInstance() {
    return new RecordProvinceKindMapper();
  }

  /**
   * Loaded only on the first create() call, so the JVM builds this single shared factory lazily
   * and exactly once.
   */
  private static final class InstanceHolder {
    private static final RecordProvinceKindMapper_Factory INSTANCE = new RecordProvinceKindMapper_Factory();
  }
}
