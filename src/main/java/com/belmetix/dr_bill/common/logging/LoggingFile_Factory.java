/*
 * Builds LoggingFile instances for Dagger from three dependencies: an Android Context, a
 * GetAuthenticatedUser use case and LoggingPreferences. create stores a provider for each, get
 * resolves all three in the order the constructor expects, and newInstance calls the constructor,
 * so it can also be used with values already in hand.
 */
package com.belmetix.dr_bill.common.logging;

import android.content.Context;

import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingFile_Factory implements Factory<LoggingFile> {
  private final Provider<Context> contextProvider;

  private final Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

  private final Provider<LoggingPreferences> loggingPreferencesProvider;

  public LoggingFile_Factory(Provider<Context> contextProvider,
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.getAuthenticatedUserProvider = getAuthenticatedUserProvider;
    this.loggingPreferencesProvider = loggingPreferencesProvider;
  }

  @Override
  public LoggingFile get() {
    // All three providers are read on every call, and no LoggingFile is cached in this factory.
    return newInstance(contextProvider.get(), getAuthenticatedUserProvider.get(), loggingPreferencesProvider.get());
  }

  public static LoggingFile_Factory create(Provider<Context> contextProvider,
      Provider<GetAuthenticatedUser> getAuthenticatedUserProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider) {
    return new LoggingFile_Factory(contextProvider, getAuthenticatedUserProvider, loggingPreferencesProvider);
  }

  /**
   * The parameter order must match the LoggingFile constructor: context, authenticated-user
   * lookup, then preferences.
   */
  public static LoggingFile newInstance(Context context, GetAuthenticatedUser getAuthenticatedUser,
      LoggingPreferences loggingPreferences) {
    return new LoggingFile(context, getAuthenticatedUser, loggingPreferences);
  }
}
