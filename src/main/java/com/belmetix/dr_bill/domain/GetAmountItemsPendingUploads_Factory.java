/*
 * Builds GetAmountItemsPendingUploads objects from six collaborators: SyncUpdates, the record,
 * patient and group repositories, Schedulers and an ErrorHandler. The constructor only keeps the
 * six providers. get() asks each of them once, in constructor order, and passes the results
 * through newInstance to the GetAmountItemsPendingUploads constructor. create() wraps a set of
 * providers in a new factory, and newInstance() builds the object from already resolved values, so
 * both paths end in the same constructor call.
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("All")
public final class GetAmountItemsPendingUploads_Factory implements Factory<GetAmountItemsPendingUploads> {
  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Holding providers rather than values keeps repository creation out of factory setup until an
   * instance is requested.
   */
  public GetAmountItemsPendingUploads_Factory(
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Every call resolves all six providers and returns a new object, so callers that need one
   * shared instance must keep it themselves.
   */
  @Override public GetAmountItemsPendingUploads get() {
    return newInstance(syncUpdatesProvider.get(), recordRepositoryProvider.get(), patientRepositoryProvider.get(), groupRepositoryProvider.get(), schedulersProvider.get(), errorHandlerProvider.get());
  }

  public static GetAmountItemsPendingUploads_Factory create(
      Provider<SyncUpdates> syncUpdatesProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GetAmountItemsPendingUploads_Factory(syncUpdatesProvider, recordRepositoryProvider, patientRepositoryProvider, groupRepositoryProvider, schedulersProvider, errorHandlerProvider);
  }

  /**
   * The three repository types are distinct, so the compiler checks the positional order here
   * against the target constructor.
   */
  public static GetAmountItemsPendingUploads newInstance(SyncUpdates syncUpdates, RecordRepository recordRepository, PatientRepository patientRepository, GroupRepository groupRepository, Schedulers schedulers, ErrorHandler errorHandler) {
    return new GetAmountItemsPendingUploads(syncUpdates, recordRepository, patientRepository, groupRepository, schedulers, errorHandler);
  }
}
