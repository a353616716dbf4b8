/*
 * Supplies GetPatientRecords instances from seven providers. It combines local storage (record and
 * patient repositories), a record mapper, the API service, a record composer, user settings
 * preferences and schedulers. Construction and create only capture the providers. Each get()
 * resolves all seven and forwards them to newInstance, which is the sole caller of the
 * GetPatientRecords constructor. The dependency list here must match that constructor in both type
 * and order.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.composers.RecordComposer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory, so a component can serve GetPatientRecords through the standard Provider get()
 * contract.
 */
public final class GetPatientRecords_Factory implements Factory<GetPatientRecords> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<RecordMapper> recordMapperProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<RecordComposer> recordComposerProvider;

  /**
   * Only assigns fields; no provider is touched yet, so building this factory costs nothing and
   * cannot fail on a dependency.
   */
  public GetPatientRecords_Factory(Provider<Schedulers> schedulersProvider,
                                   Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                   Provider<RecordRepository> recordRepositoryProvider,
                                   Provider<PatientRepository> patientRepositoryProvider,
                                   Provider<RecordMapper> recordMapperProvider,
                                   Provider<ApiService> apiServiceProvider,
                                   Provider<RecordComposer> recordComposerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.recordMapperProvider = recordMapperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.recordComposerProvider = recordComposerProvider;
  }

  @Override
  public GetPatientRecords get() {
    // Pulls one value from each of the seven providers, left to right in the constructor's order,
    // then builds a new GetPatientRecords. Two calls give two use-case objects, but they share a
    // repository or the API service only if that provider returns the same instance each time.
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), recordRepositoryProvider.get(), patientRepositoryProvider.get(), recordMapperProvider.get(), apiServiceProvider.get(), recordComposerProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor with the same seven providers.
   */
  public static GetPatientRecords_Factory create(Provider<Schedulers> schedulersProvider,
                                                 Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
                                                 Provider<RecordRepository> recordRepositoryProvider,
                                                 Provider<PatientRepository> patientRepositoryProvider,
                                                 Provider<RecordMapper> recordMapperProvider,
                                                 Provider<ApiService> apiServiceProvider,
                                                 Provider<RecordComposer> recordComposerProvider) {
    return new GetPatientRecords_Factory(schedulersProvider, userSettingsPreferencesProvider, recordRepositoryProvider, patientRepositoryProvider, recordMapperProvider, apiServiceProvider, recordComposerProvider);
  }

  /**
   * Lets code construct GetPatientRecords from already resolved dependencies, skipping providers
   * entirely.
   */
  public static GetPatientRecords newInstance(Schedulers schedulers,
                                              UserSettingsPreferences userSettingsPreferences,
                                              RecordRepository recordRepository,
                                              PatientRepository patientRepository,
                                              RecordMapper recordMapper, ApiService apiService,
                                              RecordComposer recordComposer) {
    // The parameters pass straight through. RecordRepository and PatientRepository are distinct
    // types, so mixing up their positions would not compile.
    return new GetPatientRecords(schedulers, userSettingsPreferences, recordRepository, patientRepository, recordMapper, apiService, recordComposer);
  }
}
