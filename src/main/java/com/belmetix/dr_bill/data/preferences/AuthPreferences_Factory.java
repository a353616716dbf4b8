/*
 * Supplies AuthPreferences objects for dependency injection by taking a Context and an app Mode
 * from two providers and passing them to the AuthPreferences constructor. Each get() call asks
 * both providers again and builds a new object, because this factory keeps no instance of its own.
 * The static create() and newInstance() let callers wire the factory or build the object directly.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPreferences_Factory implements Factory<AuthPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public AuthPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public AuthPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static AuthPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new AuthPreferences_Factory(contextProvider, appModeProvider);
  }

  public static AuthPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new AuthPreferences(context, appMode);
  }
}
