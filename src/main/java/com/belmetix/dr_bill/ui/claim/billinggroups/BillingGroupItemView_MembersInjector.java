/*
 * Fills the three injected fields of a BillingGroupItemView. injectMembers takes one value from
 * each stored provider, in the order presenter, string provider, money formatter, and writes it
 * straight into the view's fields. The static inject methods each do one assignment and can be
 * called on their own; they need the view's fields to be reachable from this package.
 */
package com.belmetix.dr_bill.ui.claim.billinggroups;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;
import com.belmetix.dr_bill.ui.common.StringProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingGroupItemView_MembersInjector
    implements MembersInjector<BillingGroupItemView> {
  private final Provider<BillingGroupItemPresenter> presenterProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public BillingGroupItemView_MembersInjector(
      Provider<BillingGroupItemPresenter> presenterProvider,
      Provider<StringProvider> stringProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.presenterProvider = presenterProvider;
    this.stringProvider = stringProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<BillingGroupItemView> create(
      Provider<BillingGroupItemPresenter> presenterProvider,
      Provider<StringProvider> stringProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new BillingGroupItemView_MembersInjector(
        presenterProvider, stringProvider, moneyFormatterProvider);
  }

  @Override
  public void injectMembers(BillingGroupItemView instance) {
    // Each call asks the providers again, so injecting the same view twice may replace its
    // presenter with a new one unless the presenter's provider returns a shared instance.
    injectPresenter(instance, presenterProvider.get());
    injectStringProvider(instance, stringProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectPresenter(
      BillingGroupItemView instance, BillingGroupItemPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStringProvider(
      BillingGroupItemView instance, StringProvider stringProvider) {
    instance.stringProvider = stringProvider;
  }

  public static void injectMoneyFormatter(
      BillingGroupItemView instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
