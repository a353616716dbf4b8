/*
 * Supplies GoSecurePreferences objects for dependency injection from a Context provider and an app
 * Mode provider. Each get() call asks both providers for current values and builds a new
 * GoSecurePreferences, so the factory itself never reuses an instance. The static create() builds
 * the factory from providers, and newInstance() builds the object from plain values.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoSecurePreferences_Factory implements Factory<GoSecurePreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public GoSecurePreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public GoSecurePreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static GoSecurePreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new GoSecurePreferences_Factory(contextProvider, appModeProvider);
  }

  public static GoSecurePreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new GoSecurePreferences(context, appMode);
  }
}
