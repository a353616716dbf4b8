/*
 * Builds UpdatePushToken objects for Dagger. The four providers given to the constructor or to
 * create are stored as they are. Each get() pulls one object from every provider and passes them
 * through newInstance to the UpdatePushToken constructor. Nothing is resolved or cached when the
 * factory is built, so every dependency is looked up again on each get().
 */
package com.belmetix.dr_bill.domain;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePushToken_Factory implements Factory<UpdatePushToken> {
  /**
   * Providers are stored without a null check; a null one only fails, with a NullPointerException,
   * when get() is called.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  public UpdatePushToken_Factory(Provider<Schedulers> schedulersProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PushTokenPreferences> pushTokenPreferencesProvider,
      Provider<ApiService> apiServiceProvider) {
    this.schedulersProvider = schedulersProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.pushTokenPreferencesProvider = pushTokenPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UpdatePushToken get() {
    // Arguments are evaluated left to right, so if the authentication-manager provider throws, the
    // two providers after it are never called and no UpdatePushToken is made.
    return newInstance(schedulersProvider.get(), authenticationManagerProvider.get(), pushTokenPreferencesProvider.get(), apiServiceProvider.get());
  }

  public static UpdatePushToken_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<PushTokenPreferences> pushTokenPreferencesProvider,
      Provider<ApiService> apiServiceProvider) {
    return new UpdatePushToken_Factory(schedulersProvider, authenticationManagerProvider, pushTokenPreferencesProvider, apiServiceProvider);
  }

  public static UpdatePushToken newInstance(Schedulers schedulers,
      AuthenticationManager authenticationManager, PushTokenPreferences pushTokenPreferences,
      ApiService apiService) {
    return new UpdatePushToken(schedulers, authenticationManager, pushTokenPreferences, apiService);
  }
}
