/*
 * Fills the injectable fields of FeeModifiersActivity for Dagger: injectMembers takes one instance
 * from each of three providers and assigns it. The search setup and the keyboard manager are set
 * through the static helpers of SelectionActivity_MembersInjector, and the presenter is written
 * straight into the activity's feeModifiersPresenter field. create and the constructor only store
 * the providers; nothing is fetched until injectMembers runs.
 */
package com.belmetix.dr_bill.ui.claim.feemodifiers;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeeModifiersActivity_MembersInjector implements MembersInjector<FeeModifiersActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<FeeModifiersPresenter> feeModifiersPresenterProvider;

  public FeeModifiersActivity_MembersInjector(Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<FeeModifiersPresenter> feeModifiersPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.feeModifiersPresenterProvider = feeModifiersPresenterProvider;
  }

  public static MembersInjector<FeeModifiersActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<FeeModifiersPresenter> feeModifiersPresenterProvider) {
    return new FeeModifiersActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, feeModifiersPresenterProvider);
  }

  @Override
  public void injectMembers(FeeModifiersActivity instance) {
    // Each provider's get() is called once per injection; the activity must be injected before it
    // reads these fields.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectFeeModifiersPresenter(instance, feeModifiersPresenterProvider.get());
  }

  /**
   * Writes the field directly from this class, so feeModifiersPresenter must not be private; being
   * static, it can set this one field without the other two.
   */
  public static void injectFeeModifiersPresenter(FeeModifiersActivity instance,
      FeeModifiersPresenter feeModifiersPresenter) {
    instance.feeModifiersPresenter = feeModifiersPresenter;
  }
}
