/*
 * Sets the presenter field of an existing DashboardView from a stored DashboardPresenter provider
 * when Dagger calls injectMembers. injectPresenter does the same with a presenter the caller
 * already holds.
 */
package com.belmetix.dr_bill.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardView_MembersInjector implements MembersInjector<DashboardView> {
  private final Provider<DashboardPresenter> presenterProvider;

  public DashboardView_MembersInjector(Provider<DashboardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DashboardView> create(
      Provider<DashboardPresenter> presenterProvider) {
    return new DashboardView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DashboardView instance) {
    // The provider is queried on each call, not at construction.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DashboardView instance, DashboardPresenter presenter) {
    instance.presenter = presenter;
  }
}
