/*
 * Fills the presenter field of a GoSecureAccountCompleteActivity. The injector keeps one Provider
 * and pulls a value from it in each injectMembers call. Whether the activity gets a shared or a
 * new presenter therefore depends on how that provider is scoped.
 */
package com.belmetix.dr_bill.ui.gosecurelogin;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoSecureAccountCompleteActivity_MembersInjector implements MembersInjector<GoSecureAccountCompleteActivity> {
  private final Provider<GoSecureAccountCompletePresenter> presenterProvider;

  public GoSecureAccountCompleteActivity_MembersInjector(
      Provider<GoSecureAccountCompletePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoSecureAccountCompleteActivity> create(
      Provider<GoSecureAccountCompletePresenter> presenterProvider) {
    return new GoSecureAccountCompleteActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoSecureAccountCompleteActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(GoSecureAccountCompleteActivity instance,
      GoSecureAccountCompletePresenter presenter) {
    // The field is written directly, so the activity must keep it non-private and visible from
    // this package.
    instance.presenter = presenter;
  }
}
