/*
 * Builds GetOldestUnsyncedLocalData objects for Dagger from SyncUpdates, the patient, record and
 * group repositories, and Schedulers. The constructor and create store the five providers; get
 * resolves them in that order and passes them to newInstance. The object built here is itself a
 * dependency of GetLocalChangesSyncStatus.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOldestUnsyncedLocalData_Factory implements Factory<GetOldestUnsyncedLocalData> {
  /**
   * SyncUpdates is also injected into DownloadDatabase, so whether the two share state depends on
   * this binding.
   */
  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Stores the providers without resolving them, so repository setup errors appear only when get
   * runs.
   */
  public GetOldestUnsyncedLocalData_Factory(Provider<SyncUpdates> syncUpdatesProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public GetOldestUnsyncedLocalData get() {
    // Two get calls make two objects and ten provider calls. An exception from the record
    // repository provider stops the group repository and Schedulers providers from being called.
    return newInstance(syncUpdatesProvider.get(), patientRepositoryProvider.get(), recordRepositoryProvider.get(), groupRepositoryProvider.get(), schedulersProvider.get());
  }

  public static GetOldestUnsyncedLocalData_Factory create(
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Schedulers> schedulersProvider) {
    return new GetOldestUnsyncedLocalData_Factory(syncUpdatesProvider, patientRepositoryProvider, recordRepositoryProvider, groupRepositoryProvider, schedulersProvider);
  }

  /**
   * Builds an instance directly from ready objects. The parameter order (SyncUpdates, patient,
   * record, group, Schedulers) must match the constructor.
   */
  public static GetOldestUnsyncedLocalData newInstance(SyncUpdates syncUpdates,
      PatientRepository patientRepository, RecordRepository recordRepository,
      GroupRepository groupRepository, Schedulers schedulers) {
    return new GetOldestUnsyncedLocalData(syncUpdates, patientRepository, recordRepository, groupRepository, schedulers);
  }
}
