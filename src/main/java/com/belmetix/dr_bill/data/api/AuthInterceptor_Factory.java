/*
 * Dagger factory for AuthInterceptor, built from AuthPreferences and an AppEnvironment. create
 * stores one provider for each, get resolves both, and newInstance passes them to the constructor.
 * Callers that already hold both values can call newInstance directly.
 */
package com.belmetix.dr_bill.data.api;

import com.belmetix.dr_bill.data.preferences.AuthPreferences;
import com.belmetix.dr_bill.domain.AppEnvironment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  private final Provider<AppEnvironment> appEnvironmentProvider;

  public AuthInterceptor_Factory(Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
    this.appEnvironmentProvider = appEnvironmentProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The factory holds no instance, so each call returns a new interceptor.
    return newInstance(authPreferencesProvider.get(), appEnvironmentProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<AuthPreferences> authPreferencesProvider,
      Provider<AppEnvironment> appEnvironmentProvider) {
    return new AuthInterceptor_Factory(authPreferencesProvider, appEnvironmentProvider);
  }

  /**
   * The arguments follow the constructor's order: auth preferences first, then the environment.
   */
  public static AuthInterceptor newInstance(AuthPreferences authPreferences,
      AppEnvironment appEnvironment) {
    return new AuthInterceptor(authPreferences, appEnvironment);
  }
}
