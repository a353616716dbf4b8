/*
 * Fills the injected fields of RuralPremiumLocationsActivity from three providers. The search UI
 * setup and keyboard manager are written through the static injectors of
 * SelectionActivity_MembersInjector, and the presenter through this class's own static method.
 * Values are fetched from the providers only when injectMembers runs, not when the injector is
 * built.
 */
package com.belmetix.dr_bill.ui.claim.rurallocations;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuralPremiumLocationsActivity_MembersInjector implements MembersInjector<RuralPremiumLocationsActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<RuralPremiumLocationsPresenter> ruralPremiumLocationPresenterProvider;

  public RuralPremiumLocationsActivity_MembersInjector(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<RuralPremiumLocationsPresenter> ruralPremiumLocationPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.ruralPremiumLocationPresenterProvider = ruralPremiumLocationPresenterProvider;
  }

  public static MembersInjector<RuralPremiumLocationsActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<RuralPremiumLocationsPresenter> ruralPremiumLocationPresenterProvider) {
    return new RuralPremiumLocationsActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, ruralPremiumLocationPresenterProvider);
  }

  /**
   * Fields are set in a fixed order, search setup, keyboard manager, then presenter, each from a
   * fresh provider get() call.
   */
  @Override
  public void injectMembers(RuralPremiumLocationsActivity instance) {
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectRuralPremiumLocationPresenter(instance, ruralPremiumLocationPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so ruralPremiumLocationPresenter must not be private in the
   * activity; it is static so other injectors can reuse it.
   */
  public static void injectRuralPremiumLocationPresenter(RuralPremiumLocationsActivity instance,
      RuralPremiumLocationsPresenter ruralPremiumLocationPresenter) {
    instance.ruralPremiumLocationPresenter = ruralPremiumLocationPresenter;
  }
}
