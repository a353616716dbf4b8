/*
 * Fills the dependencies of a NaturesOfInjuryActivity instance from Dagger providers. The search
 * UI setup and keyboard manager are set through static helpers in
 * SelectionActivity_MembersInjector, and the presenter is set here. Each provider's get() is
 * called once per injectMembers call; whether that returns a shared or new object depends on how
 * the providers are bound.
 */
package com.belmetix.dr_bill.ui.claim.naturesofinjury;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaturesOfInjuryActivity_MembersInjector implements MembersInjector<NaturesOfInjuryActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider;

  public NaturesOfInjuryActivity_MembersInjector(Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.naturesOfInjuryPresenterProvider = naturesOfInjuryPresenterProvider;
  }

  /**
   * Static factory that only wraps the constructor, so callers can obtain the injector without
   * naming the class.
   */
  public static MembersInjector<NaturesOfInjuryActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider) {
    return new NaturesOfInjuryActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, naturesOfInjuryPresenterProvider);
  }

  @Override
  public void injectMembers(NaturesOfInjuryActivity instance) {
    // Sets the search and keyboard fields first, then the presenter, in the same order for every
    // instance.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectNaturesOfInjuryPresenter(instance, naturesOfInjuryPresenterProvider.get());
  }

  /**
   * Plain field assignment, so naturesOfInjuryPresenter must be visible within this package (not
   * private) on the activity.
   */
  public static void injectNaturesOfInjuryPresenter(NaturesOfInjuryActivity instance,
      NaturesOfInjuryPresenter naturesOfInjuryPresenter) {
    instance.naturesOfInjuryPresenter = naturesOfInjuryPresenter;
  }
}
