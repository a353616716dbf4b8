/*
 * Fills the injected fields of an `AreasOfInjuryActivity` from three Dagger `Provider`s.
 * `injectMembers` sets the search setup and keyboard manager first, through the static setters of
 * `SelectionActivity_MembersInjector`, and then the presenter through this class's own setter.
 * Every call pulls fresh values from the providers; whether those are new objects depends on how
 * the providers are scoped.
 */
package com.belmetix.dr_bill.ui.claim.areasofinjury;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreasOfInjuryActivity_MembersInjector
    implements MembersInjector<AreasOfInjuryActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider;

  public AreasOfInjuryActivity_MembersInjector(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.areasOfInjuryPresenterProvider = areasOfInjuryPresenterProvider;
  }

  public static MembersInjector<AreasOfInjuryActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider) {
    return new AreasOfInjuryActivity_MembersInjector(
        searchUiSetupProvider, keyboardManagerProvider, areasOfInjuryPresenterProvider);
  }

  @Override
  public void injectMembers(AreasOfInjuryActivity instance) {
    // The static setters of `SelectionActivity_MembersInjector` are reused here rather than
    // writing those two fields directly.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    // The presenter is assigned last, after the two shared fields.
    injectAreasOfInjuryPresenter(instance, areasOfInjuryPresenterProvider.get());
  }

  public static void injectAreasOfInjuryPresenter(
      AreasOfInjuryActivity instance, AreasOfInjuryPresenter areasOfInjuryPresenter) {
    // Assigns the field directly, so `areasOfInjuryPresenter` must be visible within this package.
    instance.areasOfInjuryPresenter = areasOfInjuryPresenter;
  }
}
