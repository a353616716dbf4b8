/*
 * Creates DismissPatientIssues objects from two providers. get reads the schedulers and repository
 * providers each time it is called and passes both to the public constructor. newInstance builds
 * one from plain values, and create only stores the providers in a new factory.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissPatientIssues_Factory implements Factory<DismissPatientIssues> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  public DismissPatientIssues_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientIssueRepositoryProvider = patientIssueRepositoryProvider;
  }

  @Override
  public DismissPatientIssues get() {
    // A new DismissPatientIssues is constructed on every call, and this class keeps no instance
    // between calls.
    return new DismissPatientIssues(
        schedulersProvider.get(), patientIssueRepositoryProvider.get());
  }

  public static DismissPatientIssues_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientIssueRepository> patientIssueRepositoryProvider) {
    return new DismissPatientIssues_Factory(schedulersProvider, patientIssueRepositoryProvider);
  }

  public static DismissPatientIssues newInstance(Schedulers schedulers, PatientIssueRepository patientIssueRepository) {
    return new DismissPatientIssues(schedulers, patientIssueRepository);
  }
}
