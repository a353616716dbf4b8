/*
 * Fills the presenter and searchUiSetup fields of a FunctionalCentresActivity from two providers.
 * The constructor or create stores the providers. injectMembers asks each provider for a value on
 * every call and writes it through the static inject methods. Those methods can also be called
 * directly with ready objects.
 */
package com.belmetix.dr_bill.ui.claim.functionalcentres;

import com.belmetix.dr_bill.ui.common.SearchUiSetup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionalCentresActivity_MembersInjector implements MembersInjector<FunctionalCentresActivity> {
  private final Provider<FunctionalCentresPresenter> presenterProvider;

  private final Provider<SearchUiSetup> searchUiSetupProvider;

  public FunctionalCentresActivity_MembersInjector(
      Provider<FunctionalCentresPresenter> presenterProvider,
      Provider<SearchUiSetup> searchUiSetupProvider) {
    this.presenterProvider = presenterProvider;
    this.searchUiSetupProvider = searchUiSetupProvider;
  }

  public static MembersInjector<FunctionalCentresActivity> create(
      Provider<FunctionalCentresPresenter> presenterProvider,
      Provider<SearchUiSetup> searchUiSetupProvider) {
    return new FunctionalCentresActivity_MembersInjector(presenterProvider, searchUiSetupProvider);
  }

  @Override
  public void injectMembers(FunctionalCentresActivity instance) {
    // The presenter is assigned before searchUiSetup. Whether get returns a new or a shared object
    // is up to each provider.
    injectPresenter(instance, presenterProvider.get());
    injectSearchUiSetup(instance, searchUiSetupProvider.get());
  }

  public static void injectPresenter(FunctionalCentresActivity instance,
      FunctionalCentresPresenter presenter) {
    // This is a direct field write, so the activity's field must be visible from this package.
    instance.presenter = presenter;
  }

  public static void injectSearchUiSetup(FunctionalCentresActivity instance,
      SearchUiSetup searchUiSetup) {
    instance.searchUiSetup = searchUiSetup;
  }
}
