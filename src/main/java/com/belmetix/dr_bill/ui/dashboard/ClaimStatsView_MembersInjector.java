/*
 * Injects a GetClaimStats and a MoneyFormatter into the fields of an existing ClaimStatsView
 * through Dagger's MembersInjector interface. The two providers are kept from construction. Each
 * injectMembers call takes one value from each provider and hands it to a static setter. Those
 * setters can also be called directly with values the caller already has. Both fields are written
 * directly, so they must be visible within this package.
 */
package com.belmetix.dr_bill.ui.dashboard;

import com.belmetix.dr_bill.domain.claims.GetClaimStats;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimStatsView_MembersInjector implements MembersInjector<ClaimStatsView> {
  private final Provider<GetClaimStats> getClaimStatsProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public ClaimStatsView_MembersInjector(Provider<GetClaimStats> getClaimStatsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    this.getClaimStatsProvider = getClaimStatsProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<ClaimStatsView> create(
      Provider<GetClaimStats> getClaimStatsProvider,
      Provider<MoneyFormatter> moneyFormatterProvider) {
    return new ClaimStatsView_MembersInjector(getClaimStatsProvider, moneyFormatterProvider);
  }

  @Override
  public void injectMembers(ClaimStatsView instance) {
    // The getClaimStats field is set before moneyFormatter. Each call asks the providers again, so
    // whether the view shares an instance with others depends on the provider's scope.
    injectGetClaimStats(instance, getClaimStatsProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectGetClaimStats(ClaimStatsView instance, GetClaimStats getClaimStats) {
    instance.getClaimStats = getClaimStats;
  }

  public static void injectMoneyFormatter(ClaimStatsView instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
