/*
 * Supplies LoggingPreferences objects for dependency injection by reading a Context and an app
 * Mode from two providers and passing them to the @Inject constructor. Each get() call asks both
 * providers again and builds a new object, because this factory keeps no instance. create() builds
 * the factory from providers, and newInstance() builds the object from values already held.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingPreferences_Factory implements Factory<LoggingPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public LoggingPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public LoggingPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static LoggingPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new LoggingPreferences_Factory(contextProvider, appModeProvider);
  }

  public static LoggingPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new LoggingPreferences(context, appMode);
  }
}
