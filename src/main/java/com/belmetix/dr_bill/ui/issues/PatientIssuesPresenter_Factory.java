/*
 * Builds PatientIssuesPresenter instances, passing in a GetAllPatientIssues that it asks its
 * provider for each time.
 */
package com.belmetix.dr_bill.ui.issues;

import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;

import dagger.internal.Factory;

public final class PatientIssuesPresenter_Factory implements Factory<PatientIssuesPresenter> {
  private final javax.inject.Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  public PatientIssuesPresenter_Factory(
      javax.inject.Provider<GetAllPatientIssues> getAllPatientIssuesProvider) {
    this.getAllPatientIssuesProvider = getAllPatientIssuesProvider;
  }

  @Override
  public PatientIssuesPresenter get() {
    // Each call gives a new presenter, and the provider decides whether GetAllPatientIssues is
    // shared between presenters.
    return newInstance(getAllPatientIssuesProvider.get());
  }

  public static PatientIssuesPresenter_Factory create(
      javax.inject.Provider<GetAllPatientIssues> getAllPatientIssuesProvider) {
    // This only wraps the provider and does not ask it for anything until get() is called.
    return new PatientIssuesPresenter_Factory(getAllPatientIssuesProvider);
  }

  /** Proxies {@link PatientIssuesPresenter#PatientIssuesPresenter(GetAllPatientIssues)}. */
  public static PatientIssuesPresenter newInstance(
      GetAllPatientIssues getAllPatientIssues) {
    // A presenter can be built from a given use case here, without a provider.
    return new PatientIssuesPresenter(getAllPatientIssues);
  }
}
