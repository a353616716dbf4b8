/*
 * Fills four fields of a BillingItemsActivity from four Providers, each asked once per
 * injectMembers call. The search UI setup and keyboard manager are written through
 * SelectionActivity_MembersInjector's static setters, and the string provider and presenter
 * through this class's own setters. The constructor and create only store the Providers, so no
 * dependency is requested until injectMembers runs.
 */
package com.belmetix.dr_bill.ui.claim.billingitems;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.common.StringProvider;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingItemsActivity_MembersInjector
    implements MembersInjector<BillingItemsActivity> {
  private final Provider<SearchUiSetup> searchUiSetupProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<BillingItemsPresenter> billingItemsPresenterProvider;

  public BillingItemsActivity_MembersInjector(Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider, Provider<StringProvider> stringProvider,
      Provider<BillingItemsPresenter> billingItemsPresenterProvider) {
    this.searchUiSetupProvider = searchUiSetupProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
    this.stringProvider = stringProvider;
    this.billingItemsPresenterProvider = billingItemsPresenterProvider;
  }

  public static MembersInjector<BillingItemsActivity> create(
      Provider<SearchUiSetup> searchUiSetupProvider,
      Provider<KeyboardManager> keyboardManagerProvider, Provider<StringProvider> stringProvider,
      Provider<BillingItemsPresenter> billingItemsPresenterProvider) {
    return new BillingItemsActivity_MembersInjector(searchUiSetupProvider, keyboardManagerProvider,
        stringProvider, billingItemsPresenterProvider);
  }

  @Override
  public void injectMembers(BillingItemsActivity instance) {
    // Injection follows constructor-parameter order: the two fields set through the selection
    // injector first, then the string provider, then the presenter.
    SelectionActivity_MembersInjector.injectSearchUiSetup(instance, searchUiSetupProvider.get());
    SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectBillingItemsPresenter(instance, billingItemsPresenterProvider.get());
  }

  public static void injectStringProvider(BillingItemsActivity instance,
      StringProvider stringProvider) {
    // Direct field writes with no null check; these setters can be used alone to supply values
    // without Providers.
    instance.stringProvider = stringProvider;
  }

  public static void injectBillingItemsPresenter(BillingItemsActivity instance,
      BillingItemsPresenter billingItemsPresenter) {
    instance.billingItemsPresenter = billingItemsPresenter;
  }
}
