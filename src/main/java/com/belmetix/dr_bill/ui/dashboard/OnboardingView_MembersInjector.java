/*
 * Injects a MoneyFormatter and an OnboardingPresenter into the fields of an existing
 * OnboardingView. injectMembers takes one value from each stored provider and passes it to the
 * matching static setter, the formatter first and the presenter second. The setters can also be
 * used on their own with values the caller supplies. Both fields are written directly, so they
 * must be reachable from this package.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingView_MembersInjector implements MembersInjector<OnboardingView> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<OnboardingPresenter> presenterProvider;

  public OnboardingView_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnboardingView> create(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<OnboardingPresenter> presenterProvider) {
    return new OnboardingView_MembersInjector(moneyFormatterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OnboardingView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectMoneyFormatter(OnboardingView instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectPresenter(OnboardingView instance, OnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
