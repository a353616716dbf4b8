/*
 * Assembles ResolvePatientIssues objects from four providers: schedulers, patient repository, sync
 * and error handler. get queries every provider each time and hands the values to the constructor
 * in that order, so each call yields a new object from fresh lookups. newInstance takes the four
 * values directly, and create wraps providers in a new factory.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolvePatientIssues_Factory implements Factory<ResolvePatientIssues> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  /**
   * Sync is held as a provider like the others, so building this factory does not obtain a Sync.
   * One is obtained only inside get.
   */
  private final Provider<Sync> syncProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public ResolvePatientIssues_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<Sync> syncProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.syncProvider = syncProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ResolvePatientIssues get() {
    return new ResolvePatientIssues(
        schedulersProvider.get(),
        patientRepositoryProvider.get(),
        syncProvider.get(),
        errorHandlerProvider.get());
  }

  public static ResolvePatientIssues_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<Sync> syncProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new ResolvePatientIssues_Factory(
        schedulersProvider, patientRepositoryProvider, syncProvider, errorHandlerProvider);
  }

  /**
   * Builds the object straight from values, with no providers involved and nothing cached.
   */
  public static ResolvePatientIssues newInstance(
      Schedulers schedulers,
      PatientRepository patientRepository,
      Sync sync,
      ErrorHandler errorHandler) {
    return new ResolvePatientIssues(schedulers, patientRepository, sync, errorHandler);
  }
}
