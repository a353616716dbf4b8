/*
 * Sets the presenter field of a SyncStatusView from a Provider. create wraps the provider in an
 * injector, and injectMembers asks it for a presenter on each call. The presenter is handed to the
 * static injectPresenter, which can also be called directly with a ready presenter.
 */
package com.belmetix.dr_bill.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncStatusView_MembersInjector implements MembersInjector<SyncStatusView> {
  private final Provider<SyncStatusPresenter> presenterProvider;

  public SyncStatusView_MembersInjector(Provider<SyncStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncStatusView> create(
      Provider<SyncStatusPresenter> presenterProvider) {
    return new SyncStatusView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SyncStatusView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SyncStatusView instance, SyncStatusPresenter presenter) {
    instance.presenter = presenter;
  }
}
