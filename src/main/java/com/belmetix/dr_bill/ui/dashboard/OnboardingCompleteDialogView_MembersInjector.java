/*
 * Gives an existing OnboardingCompleteDialogView its MoneyFormatter. The provider passed to create
 * or to the constructor is kept. Each injectMembers call takes a formatter from it and stores it
 * in the view's moneyFormatter field through injectMoneyFormatter.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingCompleteDialogView_MembersInjector implements MembersInjector<OnboardingCompleteDialogView> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public OnboardingCompleteDialogView_MembersInjector(
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<OnboardingCompleteDialogView> create(
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new OnboardingCompleteDialogView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(OnboardingCompleteDialogView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectMoneyFormatter(OnboardingCompleteDialogView instance,
      MoneyFormatter moneyFormatter) {
    // This is a plain field write with no null check, so it replaces any earlier formatter and
    // stores null as is.
    instance.moneyFormatter = moneyFormatter;
  }
}
