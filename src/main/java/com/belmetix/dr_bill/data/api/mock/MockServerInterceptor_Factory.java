/*
 * Builds MockServerInterceptor instances for Dagger from two providers, one for a JsonFileLoader
 * and one for UserSettingsPreferences. Each get() call pulls a value from both providers and
 * passes them to a new interceptor, so no interceptor is cached here. create() only wraps the
 * providers in a factory, while newInstance() skips providers for callers that already hold both
 * dependencies.
 */
package com.belmetix.dr_bill.data.api.mock;

import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MockServerInterceptor_Factory implements Factory<MockServerInterceptor> {
  private final Provider<JsonFileLoader> responseLoaderProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public MockServerInterceptor_Factory(Provider<JsonFileLoader> responseLoaderProvider, Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.responseLoaderProvider = responseLoaderProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  @Override
  public MockServerInterceptor get() {
    // The providers are queried in constructor-argument order: response loader first, then the
    // settings preferences.
    return new MockServerInterceptor(responseLoaderProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static MockServerInterceptor_Factory create(Provider<JsonFileLoader> responseLoaderProvider, Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new MockServerInterceptor_Factory(responseLoaderProvider, userSettingsPreferencesProvider);
  }

  /** Proxies {@link MockServerInterceptor#MockServerInterceptor(JsonFileLoader, UserSettingsPreferences)}. */
  public static MockServerInterceptor newInstance(JsonFileLoader responseLoader, UserSettingsPreferences userSettingsPreferences) {
    return new MockServerInterceptor(responseLoader, userSettingsPreferences);
  }
}
