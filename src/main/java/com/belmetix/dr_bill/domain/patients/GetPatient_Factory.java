/*
 * Supplies GetPatient objects built from a schedulers provider and a patient repository provider.
 * Each get call fetches both values and constructs a new GetPatient. newInstance builds one from
 * values already available, and create returns a factory around the two providers.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.PatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPatient_Factory implements Factory<GetPatient> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  public GetPatient_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public GetPatient get() {
    // The GetPatient constructor receives schedulers first and the repository second. The two
    // types differ, so a swapped order would not compile.
    return new GetPatient(
        schedulersProvider.get(), patientRepositoryProvider.get());
  }

  public static GetPatient_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    return new GetPatient_Factory(schedulersProvider, patientRepositoryProvider);
  }

  public static GetPatient newInstance(Schedulers schedulers, PatientRepository patientRepository) {
    return new GetPatient(schedulers, patientRepository);
  }
}
