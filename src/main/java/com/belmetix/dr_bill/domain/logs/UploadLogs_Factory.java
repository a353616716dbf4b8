/*
 * Supplies UploadLogs objects for Dagger by holding seven providers, one per constructor argument.
 * get asks every provider for a value at call time and passes the values by position to the
 * UploadLogs constructor. newInstance takes the seven values directly, and create is a static
 * wrapper around this factory's constructor. The argument order in all three paths has to match
 * the UploadLogs constructor.
 */
package com.belmetix.dr_bill.domain.logs;

import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.logging.LoggingFile;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadLogs_Factory implements Factory<UploadLogs> {
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<LoggingPreferences> loggingPreferencesProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<LoggingFile> loggingFileProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs. A
   * provider that fails will only fail at that point.
   */
  public UploadLogs_Factory(
      Provider<Schedulers> schedulersProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LoggingFile> loggingFileProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.loggingPreferencesProvider = loggingPreferencesProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.loggingFileProvider = loggingFileProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public UploadLogs get() {
    // Each call builds a new UploadLogs with dependencies obtained just now. The order is
    // schedulers, logging preferences, authentication, logging file, user settings, API, error
    // handler. All seven types differ, so a reordering is caught at compile time.
    return new UploadLogs(
        schedulersProvider.get(),
        loggingPreferencesProvider.get(),
        authenticationManagerProvider.get(),
        loggingFileProvider.get(),
        userSettingsPreferencesProvider.get(),
        apiServiceProvider.get(),
        errorHandlerProvider.get());
  }

  public static UploadLogs_Factory create(
      Provider<Schedulers> schedulersProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LoggingFile> loggingFileProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new UploadLogs_Factory(
        schedulersProvider,
        loggingPreferencesProvider,
        authenticationManagerProvider,
        loggingFileProvider,
        userSettingsPreferencesProvider,
        apiServiceProvider,
        errorHandlerProvider);
  }

  /**
   * Builds an UploadLogs from values the caller already has, with no provider lookups, and returns
   * a new object each time.
   */
  public static UploadLogs newInstance(
      Schedulers schedulers,
      LoggingPreferences loggingPreferences,
      AuthenticationManager authenticationManager,
      LoggingFile loggingFile,
      UserSettingsPreferences userSettingsPreferences,
      ApiService apiService,
      ErrorHandler errorHandler) {
    return new UploadLogs(
        schedulers,
        loggingPreferences,
        authenticationManager,
        loggingFile,
        userSettingsPreferences,
        apiService,
        errorHandler);
  }
}
