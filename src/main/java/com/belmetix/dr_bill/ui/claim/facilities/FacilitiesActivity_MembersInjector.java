/*
 * Fills the injectable fields of a FacilitiesActivity from three providers held since
 * construction. Each injectMembers call asks every provider for a value at that moment. The search
 * UI setup and keyboard manager go through SelectionActivity_MembersInjector's static setters, and
 * the presenter goes through this class's own static setter.
 */
package com.belmetix.dr_bill.ui.claim.facilities;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacilitiesActivity_MembersInjector implements MembersInjector<FacilitiesActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<FacilitiesPresenter> facilitiesPresenterProvider;

  public FacilitiesActivity_MembersInjector(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<FacilitiesPresenter> facilitiesPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.facilitiesPresenterProvider = facilitiesPresenterProvider;
  }

  public static MembersInjector<FacilitiesActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<FacilitiesPresenter> facilitiesPresenterProvider) {
    return new FacilitiesActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, facilitiesPresenterProvider);
  }

  @Override
  public void injectMembers(FacilitiesActivity instance) {
    // The first two values reuse the static setters of SelectionActivity_MembersInjector rather
    // than assigning fields here, so the rules for setting them are kept in one place.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectFacilitiesPresenter(instance, facilitiesPresenterProvider.get());
  }

  public static void injectFacilitiesPresenter(FacilitiesActivity instance,
      FacilitiesPresenter facilitiesPresenter) {
    // This is a direct field write, so facilitiesPresenter must be visible from this package and
    // not private.
    instance.facilitiesPresenter = facilitiesPresenter;
  }
}
