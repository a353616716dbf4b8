/*
 * Builds SearchPatients objects from five providers: schedulers, patient repository, API service,
 * SaveMissingPatients and patient mapper. get asks each provider for a value at call time and
 * passes all five to the constructor in that order, yielding a new object per call. newInstance
 * does the same from plain values, and create wraps providers in a new factory.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPatients_Factory implements Factory<SearchPatients> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * This provider supplies a SaveMissingPatients, which needs a patient repository and sync
   * updates of its own, as SaveMissingPatients_Factory shows.
   */
  private final Provider<SaveMissingPatients> saveMissingPatientsProvider;

  /**
   * This provider is queried last in get, so the mapper is the fifth constructor argument.
   */
  private final Provider<PatientMapper> mapperProvider;

  public SearchPatients_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SaveMissingPatients> saveMissingPatientsProvider,
      Provider<PatientMapper> mapperProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.saveMissingPatientsProvider = saveMissingPatientsProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SearchPatients get() {
    return new SearchPatients(
        schedulersProvider.get(),
        patientRepositoryProvider.get(),
        apiServiceProvider.get(),
        saveMissingPatientsProvider.get(),
        mapperProvider.get());
  }

  public static SearchPatients_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SaveMissingPatients> saveMissingPatientsProvider,
      Provider<PatientMapper> mapperProvider) {
    return new SearchPatients_Factory(
        schedulersProvider,
        patientRepositoryProvider,
        apiServiceProvider,
        saveMissingPatientsProvider,
        mapperProvider);
  }

  /**
   * Takes the same five values in the same order that get passes them, with no provider lookups.
   */
  public static SearchPatients newInstance(
      Schedulers schedulers,
      PatientRepository patientRepository,
      ApiService apiService,
      SaveMissingPatients saveMissingPatients,
      PatientMapper mapper) {
    return new SearchPatients(
        schedulers, patientRepository, apiService, saveMissingPatients, mapper);
  }
}
