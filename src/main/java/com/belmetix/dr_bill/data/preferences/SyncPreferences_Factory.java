/*
 * Supplies SyncPreferences objects for dependency injection from a Context provider and an app
 * Mode provider. Each get() call asks both providers for current values and constructs a new
 * SyncPreferences, so the factory never hands out the same instance twice. The static create()
 * wraps providers in a factory, and newInstance() builds the object directly.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncPreferences_Factory implements Factory<SyncPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public SyncPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public SyncPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static SyncPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new SyncPreferences_Factory(contextProvider, appModeProvider);
  }

  public static SyncPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new SyncPreferences(context, appMode);
  }
}
