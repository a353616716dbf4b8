/*
 * Fills the presenter field of an already constructed GoSecureReminderView from a
 * GoSecureReminderPresenter provider. injectMembers asks the provider once per call and passes the
 * result to the static injectPresenter. That method writes the field directly, so the field must
 * be visible within this package.
 */
package com.belmetix.dr_bill.ui.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoSecureReminderView_MembersInjector implements MembersInjector<GoSecureReminderView> {
  private final Provider<GoSecureReminderPresenter> presenterProvider;

  public GoSecureReminderView_MembersInjector(
      Provider<GoSecureReminderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoSecureReminderView> create(
      Provider<GoSecureReminderPresenter> presenterProvider) {
    return new GoSecureReminderView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoSecureReminderView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GoSecureReminderView instance,
      GoSecureReminderPresenter presenter) {
    instance.presenter = presenter;
  }
}
