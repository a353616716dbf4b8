/*
 * Fills the injectable fields of a ClaimsReportingActivity from four Dagger providers. The
 * constructor, or create, stores the providers. injectMembers then asks each provider for a value
 * in a fixed order (presenter, date-time manager, money formatter, profile use case) and hands
 * each value to the matching static setter. Those setters write the activity's fields directly, so
 * the fields must be reachable from this package, and a setter can also be called alone to assign
 * one field. Each provider's get runs at every injectMembers call, so whether the activity gets a
 * shared or a fresh object depends on how that provider is scoped.
 */
package com.belmetix.dr_bill.ui.claimsreporting;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClaimsReportingActivity_MembersInjector implements MembersInjector<ClaimsReportingActivity> {
  private final Provider<ClaimsReportingPresenter> presenterProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<GetProfile> getProfileProvider;

  public ClaimsReportingActivity_MembersInjector(
      Provider<ClaimsReportingPresenter> presenterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<GetProfile> getProfileProvider) {
    this.presenterProvider = presenterProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.getProfileProvider = getProfileProvider;
  }

  public static MembersInjector<ClaimsReportingActivity> create(
      Provider<ClaimsReportingPresenter> presenterProvider, 
      Provider<DateTimeManager> dateTimeManagerProvider, 
      Provider<MoneyFormatter> moneyFormatterProvider, 
      Provider<GetProfile> getProfileProvider) {
    return new ClaimsReportingActivity_MembersInjector(
        presenterProvider, dateTimeManagerProvider, moneyFormatterProvider, getProfileProvider);
  }

  @Override
  public void injectMembers(ClaimsReportingActivity instance) {
    // Values are requested here, at injection time, not when the injector was built. If a provider
    // throws, the fields before it stay assigned and the ones after it stay unset.
    injectPresenter(instance, presenterProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectGetProfile(instance, getProfileProvider.get());
  }

  public static void injectPresenter(
      ClaimsReportingActivity instance, ClaimsReportingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDateTimeManager(
      ClaimsReportingActivity instance, DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectMoneyFormatter(
      ClaimsReportingActivity instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectGetProfile(
      ClaimsReportingActivity instance, GetProfile getProfile) {
    instance.getProfile = getProfile;
  }
}
