/*
 * Supplies DiagnosisRepository objects built with the no-argument constructor, through a single
 * shared factory.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class DiagnosisRepository_Factory implements Factory<DiagnosisRepository> {
  @Override
  public DiagnosisRepository get() {
    return new DiagnosisRepository();
  }

  public static DiagnosisRepository_Factory create() {
    // Returns the holder's singleton factory instead of allocating a new one.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link DiagnosisRepository#DiagnosisRepository()}. */
  public static DiagnosisRepository newInstance() {
    // Constructs a repository directly, without the factory.
    return new DiagnosisRepository();
  }

  private static final class InstanceHolder {
    private static final DiagnosisRepository_Factory INSTANCE = new DiagnosisRepository_Factory();
  }
}
