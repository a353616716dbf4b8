/*
 * Supplies SaveClaim instances from six providers. These are schedulers, record and patient
 * repositories, Sync, Analytics and ErrorHandler. The constructor and create only record the
 * providers. get() resolves all six and passes them to newInstance, the only place the SaveClaim
 * constructor is called here, so any change to that constructor's parameters must be mirrored in
 * every method below.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveClaim_Factory implements Factory<SaveClaim> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<Sync> syncProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Assignment only, so a provider that cannot supply its value fails at get(), not when this
   * factory is created.
   */
  public SaveClaim_Factory(Provider<Schedulers> schedulersProvider,
                           Provider<RecordRepository> recordRepositoryProvider,
                           Provider<PatientRepository> patientRepositoryProvider,
                           Provider<Sync> syncProvider, Provider<Analytics> analyticsProvider,
                           Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.syncProvider = syncProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SaveClaim get() {
    // Asks each of the six providers once, in constructor order, and returns a new SaveClaim.
    // Whether Sync or Analytics is the same object across results depends on how those providers
    // are scoped.
    return newInstance(schedulersProvider.get(), recordRepositoryProvider.get(), patientRepositoryProvider.get(), syncProvider.get(), analyticsProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static SaveClaim_Factory create(Provider<Schedulers> schedulersProvider,
                                         Provider<RecordRepository> recordRepositoryProvider,
                                         Provider<PatientRepository> patientRepositoryProvider,
                                         Provider<Sync> syncProvider,
                                         Provider<Analytics> analyticsProvider,
                                         Provider<ErrorHandler> errorHandlerProvider) {
    return new SaveClaim_Factory(schedulersProvider, recordRepositoryProvider, patientRepositoryProvider, syncProvider, analyticsProvider, errorHandlerProvider);
  }

  /**
   * Creates SaveClaim from resolved dependencies, bypassing providers, in the order its
   * constructor expects.
   */
  public static SaveClaim newInstance(Schedulers schedulers, RecordRepository recordRepository,
                                      PatientRepository patientRepository, Sync sync,
                                      Analytics analytics, ErrorHandler errorHandler) {
    return new SaveClaim(schedulers, recordRepository, patientRepository, sync, analytics, errorHandler);
  }
}
