/*
 * Provides SaveMissingPatients objects built from a patient repository provider and a sync updates
 * provider. Unlike several factories beside it, it takes no schedulers argument. get fetches both
 * values on each call and constructs a new object, newInstance does so from plain values, and
 * create wraps the providers.
 */
package com.belmetix.dr_bill.domain.patients;

import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveMissingPatients_Factory implements Factory<SaveMissingPatients> {
  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  public SaveMissingPatients_Factory(
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<SyncUpdates> syncUpdatesProvider) {
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
  }

  @Override
  public SaveMissingPatients get() {
    // The repository comes first and sync updates second, matching the constructor's parameter
    // order, and a new object is returned on each call.
    return new SaveMissingPatients(
        patientRepositoryProvider.get(), syncUpdatesProvider.get());
  }

  public static SaveMissingPatients_Factory create(
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<SyncUpdates> syncUpdatesProvider) {
    return new SaveMissingPatients_Factory(patientRepositoryProvider, syncUpdatesProvider);
  }

  public static SaveMissingPatients newInstance(PatientRepository patientRepository, SyncUpdates syncUpdates) {
    return new SaveMissingPatients(patientRepository, syncUpdates);
  }
}
