/*
 * Builds ErrorHandler instances for Dagger from two dependencies, an ErrorReporting and a
 * UserSettingsPreferences. The create method stores one provider for each; get then reads both
 * providers and passes the results to newInstance, which calls the ErrorHandler constructor.
 */
package com.belmetix.dr_bill.common.errors;

import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  public ErrorHandler_Factory(
      Provider<ErrorReporting> errorReportingProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    this.errorReportingProvider = errorReportingProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
  }

  @Override
  public ErrorHandler get() {
    // No instance is kept here, so each call builds a new ErrorHandler from whatever the two
    // providers return at that moment.
    return newInstance(errorReportingProvider.get(), userSettingsPreferencesProvider.get());
  }

  public static ErrorHandler_Factory create(
      Provider<ErrorReporting> errorReportingProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider) {
    return new ErrorHandler_Factory(errorReportingProvider, userSettingsPreferencesProvider);
  }

  public static ErrorHandler newInstance(
      ErrorReporting errorReporting,
      UserSettingsPreferences userSettingsPreferences) {
    return new ErrorHandler(errorReporting, userSettingsPreferences);
  }
}
