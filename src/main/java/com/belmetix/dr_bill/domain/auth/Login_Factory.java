/*
 * Assembles Login objects for Dagger from sixteen providers covering scheduling, the API service,
 * several preference stores, settings, passcode and app lock, push-token updating, logging,
 * analytics, feature flags, authentication and the Logout use case. Construction only stores the
 * providers. Each get() draws one object from every provider in a fixed order and hands all
 * sixteen to newInstance, which calls the Login constructor. Login takes UpdatePushToken, Logout
 * and AuthenticationManager, the same types produced by the other factories shown, so one get()
 * here can set off their get() calls too when those providers are such factories. Nothing is
 * cached between calls.
 */
package com.belmetix.dr_bill.domain.auth;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.logging.LoggingFile;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.UpdatePushToken;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;
import com.belmetix.dr_bill.domain.settings.UserSettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Login_Factory implements Factory<Login> {
  /**
   * Each field holds a provider rather than a built object, so nothing is looked up until get()
   * runs; this also lets the factory be made before its dependencies can be built.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<UserSettingsService> userSettingsServiceProvider;

  private final Provider<PasscodeService> passcodeServiceProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<UpdatePushToken> updatePushTokenProvider;

  private final Provider<ErrorReporting> errorReportingProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  private final Provider<LoggingFile> loggingFileProvider;

  /**
   * Login depends on a Logout provider, while Logout_Factory takes no Login, so the two do not
   * form a cycle through these constructors.
   */
  private final Provider<Logout> logoutProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  /**
   * Parameter order here, in create and in newInstance is the same; the sixteen types are all
   * distinct, so an argument cannot land in the wrong slot without a compile error.
   */
  public Login_Factory(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<PasscodeService> passcodeServiceProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<ErrorReporting> errorReportingProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<LoggingFile> loggingFileProvider, Provider<Logout> logoutProvider,
      Provider<AppLock> appLockProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    this.schedulersProvider = schedulersProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.userSettingsServiceProvider = userSettingsServiceProvider;
    this.passcodeServiceProvider = passcodeServiceProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.updatePushTokenProvider = updatePushTokenProvider;
    this.errorReportingProvider = errorReportingProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.migrationPreferencesProvider = migrationPreferencesProvider;
    this.loggingFileProvider = loggingFileProvider;
    this.logoutProvider = logoutProvider;
    this.appLockProvider = appLockProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.checkAndroidAuthenticationProvider = checkAndroidAuthenticationProvider;
  }

  /**
   * Every call returns a newly constructed Login, whatever the providers themselves return.
   */
  @Override
  public Login get() {
    // The sixteen providers are called left to right, so an exception from any one stops the rest.
    // If the eighth, ErrorReporting, throws, the later eight are never called and no Login is
    // built, though the earlier seven may already have created their objects.
    return newInstance(schedulersProvider.get(), apiServiceProvider.get(), userSettingsPreferencesProvider.get(), userSettingsServiceProvider.get(), passcodeServiceProvider.get(), syncPreferencesProvider.get(), updatePushTokenProvider.get(), errorReportingProvider.get(), analyticsProvider.get(), featureManagerProvider.get(), migrationPreferencesProvider.get(), loggingFileProvider.get(), logoutProvider.get(), appLockProvider.get(), authenticationManagerProvider.get(), checkAndroidAuthenticationProvider.get());
  }

  /**
   * Static shortcut for the constructor; it adds no checks, so a null provider passed here is only
   * noticed when get() calls it.
   */
  public static Login_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<UserSettingsService> userSettingsServiceProvider,
      Provider<PasscodeService> passcodeServiceProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<UpdatePushToken> updatePushTokenProvider,
      Provider<ErrorReporting> errorReportingProvider, Provider<Analytics> analyticsProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<LoggingFile> loggingFileProvider, Provider<Logout> logoutProvider,
      Provider<AppLock> appLockProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider) {
    return new Login_Factory(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, userSettingsServiceProvider, passcodeServiceProvider, syncPreferencesProvider, updatePushTokenProvider, errorReportingProvider, analyticsProvider, featureManagerProvider, migrationPreferencesProvider, loggingFileProvider, logoutProvider, appLockProvider, authenticationManagerProvider, checkAndroidAuthenticationProvider);
  }

  /**
   * Takes finished objects and calls the Login constructor directly, so callers that already hold
   * all sixteen dependencies can skip the providers; values, nulls included, are passed through
   * unchanged.
   */
  public static Login newInstance(Schedulers schedulers, ApiService apiService,
      UserSettingsPreferences userSettingsPreferences, UserSettingsService userSettingsService,
      PasscodeService passcodeService, SyncPreferences syncPreferences,
      UpdatePushToken updatePushToken, ErrorReporting errorReporting, Analytics analytics,
      FeatureManager featureManager, MigrationPreferences migrationPreferences,
      LoggingFile loggingFile, Logout logout, AppLock appLock,
      AuthenticationManager authenticationManager,
      CheckAndroidAuthentication checkAndroidAuthentication) {
    // The argument order must match Login's own constructor parameters; changing that constructor
    // means updating this call, get() and create together.
    return new Login(schedulers, apiService, userSettingsPreferences, userSettingsService, passcodeService, syncPreferences, updatePushToken, errorReporting, analytics, featureManager, migrationPreferences, loggingFile, logout, appLock, authenticationManager, checkAndroidAuthentication);
  }
}
