/*
 * Supplies FavouritesPreferences objects for dependency injection by taking a Context and an app
 * Mode from two providers and handing them to the FavouritesPreferences constructor. Each get()
 * call reads both providers again and returns a new object, because the factory caches nothing.
 * The static create() wraps existing providers, and newInstance() skips providers when the values
 * are already known.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesPreferences_Factory implements Factory<FavouritesPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  public FavouritesPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
  }

  @Override
  public FavouritesPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get());
  }

  public static FavouritesPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider) {
    return new FavouritesPreferences_Factory(contextProvider, appModeProvider);
  }

  public static FavouritesPreferences newInstance(Context context,
      AndroidApplication.Mode appMode) {
    return new FavouritesPreferences(context, appMode);
  }
}
