/*
 * Dagger members injector that sets HelpView's loaderManager and presenter fields. injectMembers
 * obtains one value from each provider and assigns them through the static inject methods, which
 * can also be called on their own.
 */
package com.belmetix.dr_bill.ui.help;

import com.belmetix.dr_bill.ui.common.LoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpView_MembersInjector implements MembersInjector<HelpView> {
  private final Provider<LoaderManager> loaderManagerProvider;
  private final Provider<HelpPresenter> presenterProvider;

  public HelpView_MembersInjector(Provider<LoaderManager> loaderManagerProvider,
      Provider<HelpPresenter> presenterProvider) {
    this.loaderManagerProvider = loaderManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpView> create(Provider<LoaderManager> loaderManagerProvider,
      Provider<HelpPresenter> presenterProvider) {
    return new HelpView_MembersInjector(loaderManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HelpView instance) {
    // The loader manager is assigned before the presenter. Each call asks the providers again, so
    // injecting the same view twice may replace both fields with new instances.
    injectLoaderManager(instance, loaderManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectLoaderManager(HelpView instance, LoaderManager loaderManager) {
    instance.loaderManager = loaderManager;
  }

  public static void injectPresenter(HelpView instance, HelpPresenter presenter) {
    instance.presenter = presenter;
  }
}
