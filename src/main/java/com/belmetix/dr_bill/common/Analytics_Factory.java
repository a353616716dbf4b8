/*
 * Supplies the Analytics wrapper to Dagger from a provider for the Segment analytics client plus
 * resolved UserSettingsPreferences and Anonimizer instances. get() resolves only the latter two
 * and forwards the Segment provider untouched, so building Analytics does not create the Segment
 * client.
 */
package com.belmetix.dr_bill.common;

import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Analytics_Factory implements Factory<Analytics> {
  /**
   * Fully qualified because the Analytics being built here has the same simple name as the Segment
   * library class.
   */
  private final Provider<com.segment.analytics.Analytics> segmentProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<Anonimizer> anonimizerProvider;

  public Analytics_Factory(Provider<com.segment.analytics.Analytics> segmentProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Anonimizer> anonimizerProvider) {
    this.segmentProvider = segmentProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.anonimizerProvider = anonimizerProvider;
  }

  @Override
  public Analytics get() {
    // The arguments must follow the Analytics constructor's order: Segment provider, preferences,
    // then anonimizer.
    return newInstance(segmentProvider, userSettingsPreferencesProvider.get(), anonimizerProvider.get());
  }

  public static Analytics_Factory create(Provider<com.segment.analytics.Analytics> segmentProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Anonimizer> anonimizerProvider) {
    return new Analytics_Factory(segmentProvider, userSettingsPreferencesProvider, anonimizerProvider);
  }

  public static Analytics newInstance(
      Provider<com.segment.analytics.Analytics> segmentProvider,
      UserSettingsPreferences userSettingsPreferences, Anonimizer anonimizer) {
    return new Analytics(segmentProvider, userSettingsPreferences, anonimizer);
  }
}
