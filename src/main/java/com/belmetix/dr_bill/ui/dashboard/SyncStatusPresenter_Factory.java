/*
 * Produces SyncStatusPresenter instances for Dagger from a GetLocalChangesSyncStatus provider. get
 * requests the dependency and calls newInstance, which runs the presenter's constructor. create
 * only stores the provider, so nothing is resolved before get.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.domain.sync.GetLocalChangesSyncStatus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncStatusPresenter_Factory implements Factory<SyncStatusPresenter> {
  private final Provider<GetLocalChangesSyncStatus> getLocalChangesSyncStatusProvider;

  public SyncStatusPresenter_Factory(
      Provider<GetLocalChangesSyncStatus> getLocalChangesSyncStatusProvider) {
    this.getLocalChangesSyncStatusProvider = getLocalChangesSyncStatusProvider;
  }

  @Override
  public SyncStatusPresenter get() {
    // Every call builds a separate presenter, even when the provider returns the same use case.
    return newInstance(getLocalChangesSyncStatusProvider.get());
  }

  public static SyncStatusPresenter_Factory create(
      Provider<GetLocalChangesSyncStatus> getLocalChangesSyncStatusProvider) {
    return new SyncStatusPresenter_Factory(getLocalChangesSyncStatusProvider);
  }

  public static SyncStatusPresenter newInstance(
      GetLocalChangesSyncStatus getLocalChangesSyncStatus) {
    return new SyncStatusPresenter(getLocalChangesSyncStatus);
  }
}
