/*
 * Supplies CleanOldUserData to Dagger from four Providers kept as fields: Schedulers,
 * FeatureManager, PatientRepository and ErrorHandler. get() reads each Provider once per call and
 * forwards the values to newInstance, which constructs a new CleanOldUserData, so nothing is
 * cached between calls. create() is the static way to build the factory from the Providers, and
 * newInstance can be called on its own with ready values.
 */
package com.belmetix.dr_bill.domain.security;

import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.PatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanOldUserData_Factory implements Factory<CleanOldUserData> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public CleanOldUserData_Factory(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public CleanOldUserData get() {
    // Arguments are evaluated left to right, so the schedulers are resolved first and the error
    // handler last. If any Provider throws, no CleanOldUserData is built.
    return newInstance(schedulersProvider.get(), featureManagerProvider.get(), patientRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static CleanOldUserData_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new CleanOldUserData_Factory(schedulersProvider, featureManagerProvider, patientRepositoryProvider, errorHandlerProvider);
  }

  public static CleanOldUserData newInstance(Schedulers schedulers,
      FeatureManager featureManager, PatientRepository patientRepository,
      ErrorHandler errorHandler) {
    return new CleanOldUserData(schedulers, featureManager, patientRepository, errorHandler);
  }
}
