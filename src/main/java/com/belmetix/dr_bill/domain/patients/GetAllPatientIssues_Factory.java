/*
 * Produces GetAllPatientIssues objects for dependency injection from a schedulers provider and a
 * patient issue repository provider. get resolves both providers at the moment it is called and
 * constructs a new object. newInstance skips the providers and takes the two values directly, and
 * create wraps providers in a new factory.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllPatientIssues_Factory implements Factory<GetAllPatientIssues> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  public GetAllPatientIssues_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientIssueRepositoryProvider = patientIssueRepositoryProvider;
  }

  @Override
  public GetAllPatientIssues get() {
    // Nothing is cached, so two get calls yield two distinct GetAllPatientIssues objects, each
    // with whatever the providers return at that time.
    return new GetAllPatientIssues(
        schedulersProvider.get(), patientIssueRepositoryProvider.get());
  }

  public static GetAllPatientIssues_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    return new GetAllPatientIssues_Factory(schedulersProvider, patientIssueRepositoryProvider);
  }

  public static GetAllPatientIssues newInstance(Schedulers schedulers, PatientIssueRepository patientIssueRepository) {
    return new GetAllPatientIssues(schedulers, patientIssueRepository);
  }
}
