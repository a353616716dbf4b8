/*
 * Injects the presenter of a SignUpWelcomeActivity: injectMembers takes one value from the stored
 * provider, and injectPresenter writes it straight into the activity's field, which must be
 * non-private and in this package for the assignment to compile.
 */
package com.belmetix.dr_bill.ui.signup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpWelcomeActivity_MembersInjector implements MembersInjector<SignUpWelcomeActivity> {
  private final Provider<SignUpWelcomePresenter> presenterProvider;

  public SignUpWelcomeActivity_MembersInjector(
      Provider<SignUpWelcomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpWelcomeActivity> create(
      Provider<SignUpWelcomePresenter> presenterProvider) {
    return new SignUpWelcomeActivity_MembersInjector(presenterProvider);
  }

  /**
   * Each call asks the provider again, so repeated injection can swap the presenter.
   */
  @Override
  public void injectMembers(SignUpWelcomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      SignUpWelcomeActivity instance, SignUpWelcomePresenter presenter) {
    instance.presenter = presenter;
  }
}
