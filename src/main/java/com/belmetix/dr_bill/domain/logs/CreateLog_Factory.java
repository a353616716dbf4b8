/*
 * Builds CreateLog instances for Dagger from three providers. get pulls a value from each provider
 * on every call and passes them to the constructor in the order schedulers, API service, settings.
 * newInstance builds one from values already in hand, and create only wraps the providers in a new
 * factory.
 */
package com.belmetix.dr_bill.domain.logs;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLog_Factory implements Factory<CreateLog> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public CreateLog_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  @Override
  public CreateLog get() {
    // No instance is kept here, so each get call constructs a new CreateLog. Reuse of a single
    // CreateLog, if any, is not done by this class.
    return new CreateLog(
        schedulersProvider.get(), apiServiceProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static CreateLog_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new CreateLog_Factory(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider);
  }

  public static CreateLog newInstance(
      Schedulers schedulers,
      ApiService apiService,
      UserSettingsPreferences userSettingsPreferences) {
    return new CreateLog(schedulers, apiService, userSettingsPreferences);
  }
}
