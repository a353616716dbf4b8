/*
 * Fills three fields of a PhysiciansActivity from providers, asking each provider once per
 * injectMembers call. The search setup and keyboard manager are written through
 * SelectionActivity_MembersInjector's static inject methods. Only the physicians presenter is
 * written by this class itself.
 */
package com.belmetix.dr_bill.ui.claim.physicians;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhysiciansActivity_MembersInjector implements MembersInjector<PhysiciansActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<PhysiciansPresenter> physiciansPresenterProvider;

  public PhysiciansActivity_MembersInjector(Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<PhysiciansPresenter> physiciansPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.physiciansPresenterProvider = physiciansPresenterProvider;
  }

  public static MembersInjector<PhysiciansActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider,
      Provider<PhysiciansPresenter> physiciansPresenterProvider) {
    return new PhysiciansActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider, physiciansPresenterProvider);
  }

  @Override
  public void injectMembers(PhysiciansActivity instance) {
    // These two calls delegate to another injector's helpers rather than assigning fields here, so
    // any change to how those fields are set belongs there.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectPhysiciansPresenter(instance, physiciansPresenterProvider.get());
  }

  public static void injectPhysiciansPresenter(PhysiciansActivity instance,
      PhysiciansPresenter physiciansPresenter) {
    // Writes the field directly, so the field must stay visible to code in this package.
    instance.physiciansPresenter = physiciansPresenter;
  }
}
