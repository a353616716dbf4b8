/*
 * Injects a SignUpFieldsActivity with its presenter and a menu-ready caller. The two providers are
 * fixed at construction. Each injectMembers call fetches one value from each, presenter first, and
 * stores it through a static setter that assigns the activity's field directly.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.ui.common.MenuReadyCaller;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFieldsActivity_MembersInjector implements MembersInjector<SignUpFieldsActivity> {
  private final Provider<SignUpFieldsPresenter> presenterProvider;

  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  public SignUpFieldsActivity_MembersInjector(
      Provider<SignUpFieldsPresenter> presenterProvider, 
      Provider<MenuReadyCaller> menuReadyCallerProvider) {
    this.presenterProvider = presenterProvider;
    this.menuReadyCallerProvider = menuReadyCallerProvider;
  }

  public static MembersInjector<SignUpFieldsActivity> create(
      Provider<SignUpFieldsPresenter> presenterProvider, 
      Provider<MenuReadyCaller> menuReadyCallerProvider) {
    return new SignUpFieldsActivity_MembersInjector(presenterProvider, menuReadyCallerProvider);
  }

  /**
   * Calling this twice on the same activity replaces both fields with whatever the providers
   * return the second time.
   */
  @Override
  public void injectMembers(SignUpFieldsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
  }

  /**
   * The setter performs no null check, so passing null clears the field.
   */
  public static void injectPresenter(
      SignUpFieldsActivity instance, SignUpFieldsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMenuReadyCaller(
      SignUpFieldsActivity instance, MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }
}
