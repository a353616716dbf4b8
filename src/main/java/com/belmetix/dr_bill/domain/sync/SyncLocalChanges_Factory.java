/*
 * Builds SyncLocalChanges objects from eight dependencies. The constructor stores one provider per
 * dependency. Each get() asks every provider for a value and forwards the eight results to
 * newInstance, which is the only place the SyncLocalChanges constructor is called. An instance of
 * this class is a Provider<SyncLocalChanges>, so it fits the matching constructor parameter of
 * Sync_Factory.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.common.errors.RecordsWithWrongServiceLocation;
import com.belmetix.dr_bill.common.errors.ReportLocalSyncError;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.domain.DeleteEntity;
import com.belmetix.dr_bill.domain.UploadEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncLocalChanges_Factory implements Factory<SyncLocalChanges> {
  private final Provider<UploadEntity> uploadEntityProvider;

  private final Provider<DeleteEntity> deleteEntityProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<RecordRepository> recordRepositoryProvider;

  /**
   * Sync_Factory also takes a LogAmountPendingUploads provider; the two consumers share one object
   * only if both factories get a provider that returns the same instance.
   */
  private final Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  private final Provider<ReportLocalSyncError> reportLocalSyncErrorProvider;

  private final Provider<RecordsWithWrongServiceLocation> recordsWithWrongServiceLocationProvider;

  /**
   * Nothing here checks for null. A null provider is accepted silently, and the
   * NullPointerException appears only when get() first dereferences it.
   */
  public SyncLocalChanges_Factory(Provider<UploadEntity> uploadEntityProvider,
      Provider<DeleteEntity> deleteEntityProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider,
      Provider<ReportLocalSyncError> reportLocalSyncErrorProvider,
      Provider<RecordsWithWrongServiceLocation> recordsWithWrongServiceLocationProvider) {
    this.uploadEntityProvider = uploadEntityProvider;
    this.deleteEntityProvider = deleteEntityProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.logAmountPendingUploadsProvider = logAmountPendingUploadsProvider;
    this.reportLocalSyncErrorProvider = reportLocalSyncErrorProvider;
    this.recordsWithWrongServiceLocationProvider = recordsWithWrongServiceLocationProvider;
  }

  @Override
  public SyncLocalChanges get() {
    // Values are fetched left to right in argument order, so with eight providers one get() makes
    // eight provider calls, and two get() calls make sixteen. The eight parameter types of
    // newInstance are all different, so putting a value in the wrong position stops compilation
    // instead of wiring the wrong object.
    return newInstance(uploadEntityProvider.get(), deleteEntityProvider.get(), groupRepositoryProvider.get(), patientRepositoryProvider.get(), recordRepositoryProvider.get(), logAmountPendingUploadsProvider.get(), reportLocalSyncErrorProvider.get(), recordsWithWrongServiceLocationProvider.get());
  }

  /**
   * Does the same as the public constructor; both leave the providers unqueried until get() runs.
   */
  public static SyncLocalChanges_Factory create(Provider<UploadEntity> uploadEntityProvider,
      Provider<DeleteEntity> deleteEntityProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<RecordRepository> recordRepositoryProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider,
      Provider<ReportLocalSyncError> reportLocalSyncErrorProvider,
      Provider<RecordsWithWrongServiceLocation> recordsWithWrongServiceLocationProvider) {
    return new SyncLocalChanges_Factory(uploadEntityProvider, deleteEntityProvider, groupRepositoryProvider, patientRepositoryProvider, recordRepositoryProvider, logAmountPendingUploadsProvider, reportLocalSyncErrorProvider, recordsWithWrongServiceLocationProvider);
  }

  /**
   * Lets a caller that already holds all eight dependencies build a SyncLocalChanges without
   * providers. Its parameter order must match the SyncLocalChanges constructor, since the values
   * are forwarded unchanged.
   */
  public static SyncLocalChanges newInstance(UploadEntity uploadEntity,
      DeleteEntity deleteEntity, GroupRepository groupRepository,
      PatientRepository patientRepository, RecordRepository recordRepository,
      LogAmountPendingUploads logAmountPendingUploads, ReportLocalSyncError reportLocalSyncError,
      RecordsWithWrongServiceLocation recordsWithWrongServiceLocation) {
    return new SyncLocalChanges(uploadEntity, deleteEntity, groupRepository, patientRepository, recordRepository, logAmountPendingUploads, reportLocalSyncError, recordsWithWrongServiceLocation);
  }
}
