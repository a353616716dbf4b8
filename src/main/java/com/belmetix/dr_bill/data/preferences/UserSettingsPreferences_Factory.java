/*
 * Supplies UserSettingsPreferences objects for dependency injection from three providers: a
 * Context, an app Mode and a Gson instance. Each get() call asks all three providers again and
 * builds a new UserSettingsPreferences, since the factory keeps no instance. create() wraps the
 * providers in a factory. newInstance() passes the same three values, in the same order, straight
 * to the constructor, so changing that constructor's parameters means updating the matching
 * argument lists here.
 */
package com.belmetix.dr_bill.data.preferences;

import android.content.Context;

import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsPreferences_Factory implements Factory<UserSettingsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<AndroidApplication.Mode> appModeProvider;

  private final Provider<Gson> gsonProvider;

  public UserSettingsPreferences_Factory(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.appModeProvider = appModeProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserSettingsPreferences get() {
    return newInstance(contextProvider.get(), appModeProvider.get(), gsonProvider.get());
  }

  public static UserSettingsPreferences_Factory create(Provider<Context> contextProvider,
      Provider<AndroidApplication.Mode> appModeProvider, Provider<Gson> gsonProvider) {
    return new UserSettingsPreferences_Factory(contextProvider, appModeProvider, gsonProvider);
  }

  public static UserSettingsPreferences newInstance(Context context, AndroidApplication.Mode appMode,
      Gson gson) {
    return new UserSettingsPreferences(context, appMode, gson);
  }
}
