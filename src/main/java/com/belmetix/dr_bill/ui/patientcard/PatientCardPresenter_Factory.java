/*
 * Builds PatientCardPresenter instances for Dagger from ten providers, one for each constructor
 * dependency. The constructor and the static create() only store the providers, and nothing is
 * resolved until get() is called. Each get() asks every provider for a value in the order the
 * presenter's constructor takes them, then passes the values to newInstance(), which calls that
 * constructor directly. Callers that already hold the dependencies can call newInstance() without
 * any providers.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.domain.claims.DuplicateRecord;
import com.belmetix.dr_bill.domain.claims.EncounterMapper;
import com.belmetix.dr_bill.domain.claims.GetPatientRecords;
import com.belmetix.dr_bill.domain.claims.SaveRecord;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetPatient;
import com.belmetix.dr_bill.domain.patients.GetPatientIssues;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a javax.inject Provider, so this object can be passed wherever a
 * Provider<PatientCardPresenter> is expected.
 */
public final class PatientCardPresenter_Factory implements Factory<PatientCardPresenter> {
  /**
   * Each field holds a provider rather than a resolved value, so dependencies are fetched again on
   * each get() call. Whether that gives a shared or a fresh instance is up to the provider's own
   * binding.
   */
  private final Provider<GetPatient> getPatientProvider;

  private final Provider<GetPatientRecords> getPatientRecordsProvider;

  private final Provider<GetPatientIssues> getPatientIssuesProvider;

  private final Provider<EncounterMapper> encounterMapperProvider;

  private final Provider<DismissPatientIssues> dismissPatientIssuesProvider;

  private final Provider<ResolvePatientIssues> resolvePatientIssuesProvider;

  private final Provider<DuplicateRecord> duplicateRecordProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SaveRecord> saveRecordProvider;

  public PatientCardPresenter_Factory(Provider<GetPatient> getPatientProvider,
      Provider<GetPatientRecords> getPatientRecordsProvider,
      Provider<GetPatientIssues> getPatientIssuesProvider,
      Provider<EncounterMapper> encounterMapperProvider,
      Provider<DismissPatientIssues> dismissPatientIssuesProvider,
      Provider<ResolvePatientIssues> resolvePatientIssuesProvider,
      Provider<DuplicateRecord> duplicateRecordProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider, Provider<SaveRecord> saveRecordProvider) {
    // Providers are stored exactly as given and none is checked for null, so a null provider fails
    // only when get() calls it.
    this.getPatientProvider = getPatientProvider;
    this.getPatientRecordsProvider = getPatientRecordsProvider;
    this.getPatientIssuesProvider = getPatientIssuesProvider;
    this.encounterMapperProvider = encounterMapperProvider;
    this.dismissPatientIssuesProvider = dismissPatientIssuesProvider;
    this.resolvePatientIssuesProvider = resolvePatientIssuesProvider;
    this.duplicateRecordProvider = duplicateRecordProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsProvider = analyticsProvider;
    this.saveRecordProvider = saveRecordProvider;
  }

  @Override
  public PatientCardPresenter get() {
    // A new presenter is built on every call, so two calls give two presenters even when the
    // providers return shared dependencies. The providers are called left to right, which fixes
    // the order in which any side effects of resolving them run.
    return newInstance(getPatientProvider.get(), getPatientRecordsProvider.get(), getPatientIssuesProvider.get(), encounterMapperProvider.get(), dismissPatientIssuesProvider.get(), resolvePatientIssuesProvider.get(), duplicateRecordProvider.get(), errorHandlerProvider.get(), analyticsProvider.get(), saveRecordProvider.get());
  }

  public static PatientCardPresenter_Factory create(
      Provider<GetPatient> getPatientProvider,
      Provider<GetPatientRecords> getPatientRecordsProvider,
      Provider<GetPatientIssues> getPatientIssuesProvider,
      Provider<EncounterMapper> encounterMapperProvider,
      Provider<DismissPatientIssues> dismissPatientIssuesProvider,
      Provider<ResolvePatientIssues> resolvePatientIssuesProvider,
      Provider<DuplicateRecord> duplicateRecordProvider, Provider<ErrorHandler> errorHandlerProvider,
      Provider<Analytics> analyticsProvider, Provider<SaveRecord> saveRecordProvider) {
    // Static equivalent of the constructor that wraps the same ten providers without resolving
    // them.
    return new PatientCardPresenter_Factory(getPatientProvider, getPatientRecordsProvider, getPatientIssuesProvider, encounterMapperProvider, dismissPatientIssuesProvider, resolvePatientIssuesProvider, duplicateRecordProvider, errorHandlerProvider, analyticsProvider, saveRecordProvider);
  }

  public static PatientCardPresenter newInstance(GetPatient getPatient,
      GetPatientRecords getPatientRecords, GetPatientIssues getPatientIssues,
      EncounterMapper encounterMapper, DismissPatientIssues dismissPatientIssues,
      ResolvePatientIssues resolvePatientIssues, DuplicateRecord duplicateRecord,
      ErrorHandler errorHandler, Analytics analytics, SaveRecord saveRecord) {
    // Takes already-resolved values and skips the providers entirely. It adds no null checks of
    // its own.
    return new PatientCardPresenter(getPatient, getPatientRecords, getPatientIssues, encounterMapper, dismissPatientIssues, resolvePatientIssues, duplicateRecord, errorHandler, analytics, saveRecord);
  }
}
