/*
 * Provides RecordRepository objects from a stateless factory; create() always hands back the same
 * shared instance.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class RecordRepository_Factory implements Factory<RecordRepository> {
  @Override
  public RecordRepository get() {
    // Builds a separate repository on every call.
    return new RecordRepository();
  }

  public static RecordRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link RecordRepository#RecordRepository()}. */
  public static RecordRepository newInstance() {
    return new RecordRepository();
  }

  private static final class InstanceHolder {
    /**
     * Built once by the JVM, on first access to InstanceHolder.
     */
    private static final RecordRepository_Factory INSTANCE = new RecordRepository_Factory();
  }
}
