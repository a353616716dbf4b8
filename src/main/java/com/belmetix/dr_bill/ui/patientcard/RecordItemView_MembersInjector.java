/*
 * Fills the moneyFormatter and dateTimeManager fields of a RecordItemView from Dagger providers.
 * injectMembers asks each provider for a value at call time, so whether a value is new or shared
 * depends on how the provider is bound. The static inject methods let a component assign each
 * field directly.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordItemView_MembersInjector implements MembersInjector<RecordItemView> {
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  private final Provider<DateTimeManager> dateTimeManagerProvider;

  public RecordItemView_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateTimeManagerProvider = dateTimeManagerProvider;
  }

  public static MembersInjector<RecordItemView> create(
      Provider<MoneyFormatter> moneyFormatterProvider,
      Provider<DateTimeManager> dateTimeManagerProvider) {
    return new RecordItemView_MembersInjector(moneyFormatterProvider, dateTimeManagerProvider);
  }

  @Override
  public void injectMembers(RecordItemView instance) {
    // The money formatter is assigned before the date-time manager, and each provider's get runs
    // once per injection.
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
  }

  public static void injectMoneyFormatter(RecordItemView instance, MoneyFormatter moneyFormatter) {
    // Assigns the field directly, so the field cannot be private to RecordItemView.
    instance.moneyFormatter = moneyFormatter;
  }

  public static void injectDateTimeManager(RecordItemView instance,
      DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }
}
