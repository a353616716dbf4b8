/*
 * Supplies ProfilesPreferences objects for dependency injection from three providers: a Context,
 * an app Mode and a Gson instance. Each get() call asks all three providers again and builds a new
 * ProfilesPreferences, because the factory keeps no instance. create() wraps the providers in a
 * factory. newInstance() calls the constructor with the same three arguments in the same order, so
 * a change to that constructor's parameters has to be matched in this factory.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesPreferences_Factory implements Factory<ProfilesPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  private final Provider<Gson> gsonProvider;

  public ProfilesPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ProfilesPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get(), gsonProvider.get());
  }

  public static ProfilesPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider, Provider<Gson> gsonProvider) {
    return new ProfilesPreferences_Factory(contextProvider, appModeProvider, gsonProvider);
  }

  public static ProfilesPreferences newInstance(Context context, AndroidApplication.Mode appMode,
      Gson gson) {
    return new ProfilesPreferences(context, appMode, gson);
  }
}
