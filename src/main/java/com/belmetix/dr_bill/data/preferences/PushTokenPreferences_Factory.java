/*
 * Supplies PushTokenPreferences objects for dependency injection by reading a Context and an app
 * Mode from two providers and handing them to the PushTokenPreferences constructor. Each get()
 * call asks both providers again and returns a new object, because this factory caches nothing.
 * create() builds the factory from providers, and newInstance() builds the object from plain
 * values.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenPreferences_Factory implements Factory<PushTokenPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public PushTokenPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public PushTokenPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static PushTokenPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new PushTokenPreferences_Factory(contextProvider, appModeProvider);
  }

  public static PushTokenPreferences newInstance(Context context, AndroidApplication.Mode appMode) {
    return new PushTokenPreferences(context, appMode);
  }
}
