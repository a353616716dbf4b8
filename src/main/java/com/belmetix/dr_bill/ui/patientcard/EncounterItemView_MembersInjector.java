/*
 * Fills the DateTimeManager and ClaimRules fields of an EncounterItemView. injectMembers takes one
 * value from each provider held since construction and writes them through the two static setters,
 * date manager first. The setters can also be called alone with values already at hand, which
 * skips the providers.
 */
package com.belmetix.dr_bill.ui.patientcard;

import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.domain.rules.ClaimRules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EncounterItemView_MembersInjector implements MembersInjector<EncounterItemView> {
  private final Provider<DateTimeManager> dateTimeManagerProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  public EncounterItemView_MembersInjector(Provider<DateTimeManager> dateTimeManagerProvider,
      Provider<ClaimRules> claimRulesProvider) {
    this.dateTimeManagerProvider = dateTimeManagerProvider;
    this.claimRulesProvider = claimRulesProvider;
  }

  public static MembersInjector<EncounterItemView> create(
      Provider<DateTimeManager> dateTimeManagerProvider, Provider<ClaimRules> claimRulesProvider) {
    return new EncounterItemView_MembersInjector(dateTimeManagerProvider, claimRulesProvider);
  }

  @Override
  public void injectMembers(EncounterItemView instance) {
    // Both providers are asked on every call, so each view gets whatever its provider returns at
    // that moment.
    injectDateTimeManager(instance, dateTimeManagerProvider.get());
    injectClaimRules(instance, claimRulesProvider.get());
  }

  public static void injectDateTimeManager(
      EncounterItemView instance, DateTimeManager dateTimeManager) {
    instance.dateTimeManager = dateTimeManager;
  }

  public static void injectClaimRules(
      EncounterItemView instance, ClaimRules claimRules) {
    instance.claimRules = claimRules;
  }
}
