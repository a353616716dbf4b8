/*
 * Builds GetPatientIssues objects by pulling a schedulers value and a patient issue repository
 * from their providers and passing them, in that order, to its constructor. get does this on every
 * call without keeping the result. newInstance does it from plain values, and create returns a
 * factory holding the given providers.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPatientIssues_Factory implements Factory<GetPatientIssues> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  /**
   * The providers are only stored here, and none is invoked until get runs.
   */
  public GetPatientIssues_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientIssueRepositoryProvider = patientIssueRepositoryProvider;
  }

  @Override
  public GetPatientIssues get() {
    return new GetPatientIssues(
        schedulersProvider.get(), patientIssueRepositoryProvider.get());
  }

  public static GetPatientIssues_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    return new GetPatientIssues_Factory(schedulersProvider, patientIssueRepositoryProvider);
  }

  public static GetPatientIssues newInstance(Schedulers schedulers, PatientIssueRepository patientIssueRepository) {
    return new GetPatientIssues(schedulers, patientIssueRepository);
  }
}
