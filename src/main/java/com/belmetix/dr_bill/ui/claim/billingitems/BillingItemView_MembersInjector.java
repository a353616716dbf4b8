/*
 * Sets a BillingItemView's moneyFormatter field. injectMembers calls get() once on the stored
 * Provider per call and passes the result to the static setter, which can also assign a formatter
 * directly without a Provider.
 */
package com.belmetix.dr_bill.ui.claim.billingitems;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingItemView_MembersInjector implements MembersInjector<BillingItemView> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public BillingItemView_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<BillingItemView> create(
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new BillingItemView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(BillingItemView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectMoneyFormatter(BillingItemView instance,
      MoneyFormatter moneyFormatter) {
    // Plain field write with no null check.
    instance.moneyFormatter = moneyFormatter;
  }
}
