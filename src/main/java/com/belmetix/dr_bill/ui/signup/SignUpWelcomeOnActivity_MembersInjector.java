/*
 * Supplies a SignUpWelcomeOnActivity with its presenter and loader manager by writing them
 * straight into the activity's fields. The constructor and create only store the two providers.
 * Nothing is resolved until injectMembers runs, which pulls one value from each provider and hands
 * it to the matching static setter.
 */
package com.belmetix.dr_bill.ui.signup;

import com.belmetix.dr_bill.ui.common.LoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpWelcomeOnActivity_MembersInjector implements MembersInjector<SignUpWelcomeOnActivity> {
  private final Provider<SignUpWelcomeOnPresenter> presenterProvider;

  private final Provider<LoaderManager> loaderManagerProvider;

  public SignUpWelcomeOnActivity_MembersInjector(Provider<SignUpWelcomeOnPresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.loaderManagerProvider = loaderManagerProvider;
  }

  public static MembersInjector<SignUpWelcomeOnActivity> create(
      Provider<SignUpWelcomeOnPresenter> presenterProvider,
      Provider<LoaderManager> loaderManagerProvider) {
    return new SignUpWelcomeOnActivity_MembersInjector(presenterProvider, loaderManagerProvider);
  }

  @Override
  public void injectMembers(SignUpWelcomeOnActivity instance) {
    // The presenter is set before the loader manager, so if the second provider throws, the
    // activity is left with only its presenter assigned.
    injectPresenter(instance, presenterProvider.get());
    injectLoaderManager(instance, loaderManagerProvider.get());
  }

  public static void injectPresenter(SignUpWelcomeOnActivity instance,
      SignUpWelcomeOnPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoaderManager(SignUpWelcomeOnActivity instance,
      LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }
}
