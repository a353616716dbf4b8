/*
 * Gives a TelehealthCalculatorActivity its presenter and money formatter by direct field
 * assignment. The stored providers are consulted only in injectMembers, with one get per provider
 * per call. Injecting the same activity twice therefore replaces both fields with whatever the
 * providers yield at that time.
 */
package com.belmetix.dr_bill.ui.telehealthcalculator;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelehealthCalculatorActivity_MembersInjector implements MembersInjector<TelehealthCalculatorActivity> {
  private final Provider<TelehealthCalculatorPresenter> presenterProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public TelehealthCalculatorActivity_MembersInjector(
      Provider<TelehealthCalculatorPresenter> presenterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<TelehealthCalculatorActivity> create(
      Provider<TelehealthCalculatorPresenter> presenterProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new TelehealthCalculatorActivity_MembersInjector(presenterProvider, moneyFormatterProvider);
  }

  @Override
  public void injectMembers(TelehealthCalculatorActivity instance) {
    // The presenter is set first and the formatter second, so a failing formatter provider leaves
    // only the presenter set.
    injectPresenter(instance, presenterProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectPresenter(TelehealthCalculatorActivity instance,
      TelehealthCalculatorPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * This is a plain field write with no null check; passing null leaves the activity's formatter
   * field null.
   */
  public static void injectMoneyFormatter(TelehealthCalculatorActivity instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
