/*
 * Produces ErrorReporting objects for Dagger from UserSettingsPreferences and an Anonimizer.
 * create() captures both providers, and each get() resolves them in that order and passes the pair
 * to the ErrorReporting constructor through newInstance.
 */
package com.belmetix.dr_bill.common;

import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorReporting_Factory implements Factory<ErrorReporting> {
  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<Anonimizer> anonimizerProvider;

  public ErrorReporting_Factory(Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Anonimizer> anonimizerProvider) {
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.anonimizerProvider = anonimizerProvider;
  }

  @Override
  public ErrorReporting get() {
    // Resolves both dependencies right away, so ErrorReporting receives plain instances;
    // Analytics_Factory, by contrast, defers its Segment client.
    return newInstance(userSettingsPreferencesProvider.get(), anonimizerProvider.get());
  }

  public static ErrorReporting_Factory create(
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Anonimizer> anonimizerProvider) {
    return new ErrorReporting_Factory(userSettingsPreferencesProvider, anonimizerProvider);
  }

  /**
   * Builds an ErrorReporting directly when both collaborators are already at hand.
   */
  public static ErrorReporting newInstance(UserSettingsPreferences userSettingsPreferences,
      Anonimizer anonimizer) {
    return new ErrorReporting(userSettingsPreferences, anonimizer);
  }
}
