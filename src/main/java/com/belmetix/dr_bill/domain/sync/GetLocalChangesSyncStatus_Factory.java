/*
 * Builds GetLocalChangesSyncStatus objects from a GetAmountItemsPendingUploads provider and a
 * GetOldestUnsyncedLocalData provider. The second can be GetOldestUnsyncedLocalData_Factory, which
 * in turn resolves its own repositories, so one get here can trigger a chain of constructions.
 */
package com.belmetix.dr_bill.domain.sync;

import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocalChangesSyncStatus_Factory implements Factory<GetLocalChangesSyncStatus> {
  /**
   * The same GetAmountItemsPendingUploads type is also a dependency of LogAmountPendingUploads.
   */
  private final Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  private final Provider<GetOldestUnsyncedLocalData> getOldestUnsyncedLocalDataProvider;

  public GetLocalChangesSyncStatus_Factory(
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider,
      Provider<GetOldestUnsyncedLocalData> getOldestUnsyncedLocalDataProvider) {
    this.getAmountItemsPendingUploadsProvider = getAmountItemsPendingUploadsProvider;
    this.getOldestUnsyncedLocalDataProvider = getOldestUnsyncedLocalDataProvider;
  }

  @Override
  public GetLocalChangesSyncStatus get() {
    // Resolves the pending-uploads provider first, then the oldest-unsynced-data provider, and
    // builds a new object on every call.
    return newInstance(getAmountItemsPendingUploadsProvider.get(), getOldestUnsyncedLocalDataProvider.get());
  }

  public static GetLocalChangesSyncStatus_Factory create(
      Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider,
      Provider<GetOldestUnsyncedLocalData> getOldestUnsyncedLocalDataProvider) {
    return new GetLocalChangesSyncStatus_Factory(getAmountItemsPendingUploadsProvider, getOldestUnsyncedLocalDataProvider);
  }

  public static GetLocalChangesSyncStatus newInstance(
      GetAmountItemsPendingUploads getAmountItemsPendingUploads,
      GetOldestUnsyncedLocalData getOldestUnsyncedLocalData) {
    return new GetLocalChangesSyncStatus(getAmountItemsPendingUploads, getOldestUnsyncedLocalData);
  }
}
