/*
 * Supplies UiPreferences objects for dependency injection by taking a Context and an app Mode from
 * two providers and passing them to the UiPreferences constructor. Each get() call reads both
 * providers again and builds a new object, because nothing is cached here. create() builds the
 * factory from providers, and newInstance() builds the object from given values.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiPreferences_Factory implements Factory<UiPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public UiPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public UiPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static UiPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new UiPreferences_Factory(contextProvider, appModeProvider);
  }

  public static UiPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new UiPreferences(context, appMode);
  }
}
