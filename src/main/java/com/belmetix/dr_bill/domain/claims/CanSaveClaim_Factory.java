/*
 * Supplies CanSaveClaim instances to Dagger, built from schedulers, user settings preferences and
 * claim rules. The three providers are stored once, and each get resolves them in that order
 * before calling the CanSaveClaim constructor through newInstance.
 */
package com.belmetix.dr_bill.domain.claims;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.rules.ClaimRules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CanSaveClaim_Factory implements Factory<CanSaveClaim> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<ClaimRules> claimRulesProvider;

  /**
   * Providers are kept as given and nothing is resolved until get, so dependencies are looked up
   * lazily for each CanSaveClaim.
   */
  public CanSaveClaim_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ClaimRules> claimRulesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.claimRulesProvider = claimRulesProvider;
  }

  @Override
  public CanSaveClaim get() {
    return newInstance(schedulersProvider.get(), userSettingsPreferencesProvider.get(), claimRulesProvider.get());
  }

  public static CanSaveClaim_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ClaimRules> claimRulesProvider) {
    return new CanSaveClaim_Factory(schedulersProvider, userSettingsPreferencesProvider, claimRulesProvider);
  }

  /**
   * Arguments are forwarded positionally to the CanSaveClaim constructor, so this parameter order
   * must stay in step with it.
   */
  public static CanSaveClaim newInstance(Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences, ClaimRules claimRules) {
    return new CanSaveClaim(schedulers, userSettingsPreferences, claimRules);
  }
}
