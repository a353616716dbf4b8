/*
 * Supplies UserSettingsService to Dagger from six Providers: Schedulers, ApiService,
 * UserSettingsPreferences, SyncUpdates, AuthenticationManager and ErrorHandler. get() reads every
 * Provider once per call and forwards the six values to newInstance, which builds a new service,
 * so this factory keeps no state beyond the Providers themselves. create() is the static way to
 * assemble the factory, and newInstance lets a caller build the service from values it already
 * holds.
 */
package com.belmetix.dr_bill.domain.settings;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSettingsService_Factory implements Factory<UserSettingsService> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<SyncUpdates> syncUpdatesProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public UserSettingsService_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<SyncUpdates> syncUpdatesProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    // The Providers are only stored here; none is read until get() is called.
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.syncUpdatesProvider = syncUpdatesProvider;
    this.authManagerProvider = authManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UserSettingsService get() {
    // Java evaluates the arguments left to right, so the Providers are consulted in constructor
    // order, from schedulers to error handler. An exception from any of them ends the call before
    // the service is constructed, and the values already fetched are dropped.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(), userSettingsPreferencesProvider.get(), syncUpdatesProvider.get(), authManagerProvider.get(), errorHandlerProvider.get());
  }

  public static UserSettingsService_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<SyncUpdates> syncUpdatesProvider, Provider<AuthenticationManager> authManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UserSettingsService_Factory(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, syncUpdatesProvider, authManagerProvider, errorHandlerProvider);
  }

  public static UserSettingsService newInstance(Schedulers schedulers, ApiService apiService,
      UserSettingsPreferences userSettingsPreferences, SyncUpdates syncUpdates,
      AuthenticationManager authManager, ErrorHandler errorHandler) {
    return new UserSettingsService(schedulers, apiService, userSettingsPreferences, syncUpdates, authManager, errorHandler);
  }
}
