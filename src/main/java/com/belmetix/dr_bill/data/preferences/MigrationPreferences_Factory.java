/*
 * Supplies MigrationPreferences objects for dependency injection from two providers, one for the
 * Context and one for the app Mode. Each get() call reads both providers again and constructs a
 * new MigrationPreferences, so any single-instance behaviour must come from the caller. create()
 * wraps providers in a factory, and newInstance() builds directly from plain values.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPreferences_Factory implements Factory<MigrationPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public MigrationPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public MigrationPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static MigrationPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new MigrationPreferences_Factory(contextProvider, appModeProvider);
  }

  public static MigrationPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new MigrationPreferences(context, appMode);
  }
}
