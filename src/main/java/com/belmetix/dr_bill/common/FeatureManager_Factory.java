/*
 * Assembles FeatureManager for Dagger from five inputs: the Android Application, Schedulers,
 * UserSettingsPreferences, the AndroidApplication.Mode value and an Anonimizer. The factory keeps
 * one provider per input. get() resolves all five on each call and passes them by position to the
 * constructor through newInstance. create() only stores the providers, so the dependencies are
 * built only when a FeatureManager is requested.
 */
package com.belmetix.dr_bill.common;

import android.app.Application;

import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureManager_Factory implements Factory<FeatureManager> {
  private final Provider<Application> appProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  /**
   * AndroidApplication.Mode is injected as a plain value, so the graph must bind a Mode before a
   * FeatureManager can be built.
   */
  private final Provider<AndroidApplication.Mode> appModeProvider;

  private final Provider<Anonimizer> anonimizerProvider;

  public FeatureManager_Factory(Provider<Application> appProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<AndroidApplication.Mode> appModeProvider,
      Provider<Anonimizer> anonimizerProvider) {
    this.appProvider = appProvider;
    this.schedulersProvider = schedulersProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.appModeProvider = appModeProvider;
    this.anonimizerProvider = anonimizerProvider;
  }

  @Override
  public FeatureManager get() {
    // The Application passed here is the android.app type, not AndroidApplication, even though
    // Mode comes from AndroidApplication.
    return newInstance(appProvider.get(), schedulersProvider.get(), userSettingsPreferencesProvider.get(), appModeProvider.get(), anonimizerProvider.get());
  }

  public static FeatureManager_Factory create(Provider<Application> appProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<AndroidApplication.Mode> appModeProvider,
      Provider<Anonimizer> anonimizerProvider) {
    return new FeatureManager_Factory(appProvider, schedulersProvider, userSettingsPreferencesProvider, appModeProvider, anonimizerProvider);
  }

  public static FeatureManager newInstance(Application app, Schedulers schedulers,
      UserSettingsPreferences userSettingsPreferences, AndroidApplication.Mode appMode,
      Anonimizer anonimizer) {
    return new FeatureManager(app, schedulers, userSettingsPreferences, appMode, anonimizer);
  }
}
