/*
 * Produces PatientIssueRepository objects with the no-argument constructor. The factory has no
 * fields to vary, so one shared factory is handed out.
 */
package com.belmetix.dr_bill.data.database;

import dagger.internal.Factory;

public final class PatientIssueRepository_Factory implements Factory<PatientIssueRepository> {
  @Override
  public PatientIssueRepository get() {
    return new PatientIssueRepository();
  }

  public static PatientIssueRepository_Factory create() {
    // Uses the holder class idiom: the instance is built once, on first access.
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PatientIssueRepository#PatientIssueRepository()}. */
  public static PatientIssueRepository newInstance() {
    return new PatientIssueRepository();
  }

  private static final class InstanceHolder {
    private static final PatientIssueRepository_Factory INSTANCE = new PatientIssueRepository_Factory();
  }
}
