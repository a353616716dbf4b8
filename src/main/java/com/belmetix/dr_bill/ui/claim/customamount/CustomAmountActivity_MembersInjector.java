/*
 * Fills the three injectable fields of a CustomAmountActivity, the money formatter, menu-ready
 * caller and keyboard manager, from Dagger providers. The providers are stored when the injector
 * is built, either directly or through create, and are read only when injectMembers runs.
 * injectMembers calls the three static inject methods in order, and any of those methods can also
 * be called on its own to set a single field.
 */
package com.belmetix.dr_bill.ui.claim.customamount;

import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomAmountActivity_MembersInjector implements MembersInjector<CustomAmountActivity> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<MenuReadyCaller> menuReadyCallerProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public CustomAmountActivity_MembersInjector(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.menuReadyCallerProvider = menuReadyCallerProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  public static MembersInjector<CustomAmountActivity> create(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<MenuReadyCaller> menuReadyCallerProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new CustomAmountActivity_MembersInjector(moneyFormatterProvider, menuReadyCallerProvider, keyboardManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection and writes each result straight into the
   * activity. Nothing is cached here, so whether the same instance is reused depends on how each
   * provider is bound.
   */
  @Override
  public void injectMembers(CustomAmountActivity instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectMenuReadyCaller(instance, menuReadyCallerProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }

  /**
   * Plain field assignment, so the activity's field must be visible to this package; a null
   * argument is stored as is.
   */
  public static void injectMoneyFormatter(CustomAmountActivity instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectMenuReadyCaller(CustomAmountActivity instance,
      MenuReadyCaller menuReadyCaller) {
    instance.menuReadyCaller = menuReadyCaller;
  }

  public static void injectKeyboardManager(CustomAmountActivity instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }
}
