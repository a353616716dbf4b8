/*
 * Creates AuthenticationManager objects from a single AuthPreferences provider, resolving it
 * afresh on each get() and passing the result to the constructor via newInstance.
 */
package com.belmetix.dr_bill.domain.auth;

import com.belmetix.dr_bill.data.preferences.AuthPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  private final Provider<AuthPreferences> authPreferencesProvider;

  public AuthenticationManager_Factory(Provider<AuthPreferences> authPreferencesProvider) {
    this.authPreferencesProvider = authPreferencesProvider;
  }

  @Override
  public AuthenticationManager get() {
    // A failure or exception inside the AuthPreferences provider propagates out of get()
    // unchanged; this factory adds no handling.
    return newInstance(authPreferencesProvider.get());
  }

  public static AuthenticationManager_Factory create(
      Provider<AuthPreferences> authPreferencesProvider) {
    return new AuthenticationManager_Factory(authPreferencesProvider);
  }

  public static AuthenticationManager newInstance(AuthPreferences authPreferences) {
    return new AuthenticationManager(authPreferences);
  }
}
