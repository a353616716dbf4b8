/*
 * Supplies PasscodePreferences objects for dependency injection by taking a Context and an app
 * Mode from two providers and passing them to the PasscodePreferences constructor. Each get() call
 * asks both providers again and returns a new object, since nothing is cached here. The static
 * create() builds the factory, and newInstance() builds the object from given values.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasscodePreferences_Factory implements Factory<PasscodePreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public PasscodePreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public PasscodePreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static PasscodePreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new PasscodePreferences_Factory(contextProvider, appModeProvider);
  }

  public static PasscodePreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new PasscodePreferences(context, appMode);
  }
}
