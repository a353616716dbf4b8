/*
 * Dagger members injector that fills the moneyFormatter field of an EncounterRecordItemView from a
 * provider. injectMembers asks the provider for a value on each call, and the static method lets a
 * caller set the field directly with a formatter it already has.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.ui.common.MoneyFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncounterRecordItemView_MembersInjector implements MembersInjector<EncounterRecordItemView> {
  /**
   * Kept as a provider and not a value, so how many formatters exist depends on the provider's
   * binding.
   */
  private final Provider<MoneyFormatter> moneyFormatterProvider;

  public EncounterRecordItemView_MembersInjector(Provider<MoneyFormatter> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  public static MembersInjector<EncounterRecordItemView> create(Provider<MoneyFormatter> moneyFormatterProvider) {
    return new EncounterRecordItemView_MembersInjector(moneyFormatterProvider);
  }

  @Override
  public void injectMembers(EncounterRecordItemView instance) {
    injectMoneyFormatter(instance, moneyFormatterProvider.get());
  }

  public static void injectMoneyFormatter(EncounterRecordItemView instance, MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }
}
