/*
 * Produces Logout objects for Dagger from nineteen providers: schedulers, log uploading, sync and
 * a pending-upload counter, eight preference stores, analytics, app lock, support, feature flags,
 * the API service, the authentication manager and an error handler. The constructor and create
 * only store these providers. Each get() asks every provider once, in declaration order, and
 * passes the nineteen results to newInstance, which builds the Logout. Adding a dependency to
 * Logout means changing five places in step: a field, the constructor, create, newInstance and the
 * argument list in get(). No instance is cached, so each get() yields a new Logout.
 */
package com.belmetix.dr_bill.domain.auth;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.logs.UploadLogs;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads;
import com.belmetix.dr_bill.domain.sync.Sync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Logout_Factory implements Factory<Logout> {
  /**
   * The providers are kept unevaluated until get(); a provider that cannot yet supply its object
   * does not stop the factory itself from being created.
   */
  private final Provider<Schedulers> schedulersProvider;

  private final Provider<UploadLogs> uploadLogsProvider;

  /**
   * Sync and LogAmountPendingUploads come from the domain.sync package and reach Logout as built
   * objects; their own dependencies are resolved by their providers, not here.
   */
  private final Provider<Sync> syncProvider;

  private final Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private final Provider<LoggingPreferences> loggingPreferencesProvider;

  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  private final Provider<ProfilesPreferences> profilesPreferencesProvider;

  /**
   * UpdatePushToken_Factory also takes a PushTokenPreferences provider. Neither factory keeps
   * state, so whether both receive the same object depends only on how the providers are bound.
   */
  private final Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private final Provider<SyncPreferences> syncPreferencesProvider;

  private final Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppLock> appLockProvider;

  private final Provider<Support> supportProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * AuthenticationManager is also needed by Login_Factory and UpdatePushToken_Factory.
   * AuthenticationManager_Factory makes a new one on every get(), so sharing one instance relies
   * on how the providers are bound.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<GoSecurePreferences> goSecurePreferencesProvider;

  private final Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  /**
   * ErrorHandler is also given to UploadEntity_Factory; this factory passes it through untouched.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * All nineteen parameter types differ, so a misordered argument in any of the four matching
   * lists fails to compile instead of wiring the wrong dependency.
   */
  public Logout_Factory(Provider<Schedulers> schedulersProvider,
      Provider<UploadLogs> uploadLogsProvider, Provider<Sync> syncProvider,
      Provider<FavouritesPreferences> favouritesPreferencesProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<PushTokenPreferences> pushTokenPreferencesProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLock> appLockProvider,
      Provider<Support> supportProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GoSecurePreferences> goSecurePreferencesProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.schedulersProvider = schedulersProvider;
    this.uploadLogsProvider = uploadLogsProvider;
    this.syncProvider = syncProvider;
    this.favouritesPreferencesProvider = favouritesPreferencesProvider;
    this.loggingPreferencesProvider = loggingPreferencesProvider;
    this.migrationPreferencesProvider = migrationPreferencesProvider;
    this.profilesPreferencesProvider = profilesPreferencesProvider;
    this.pushTokenPreferencesProvider = pushTokenPreferencesProvider;
    this.syncPreferencesProvider = syncPreferencesProvider;
    this.userSettingsPreferencesProvider = userSettingsPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.appLockProvider = appLockProvider;
    this.supportProvider = supportProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.goSecurePreferencesProvider = goSecurePreferencesProvider;
    this.logAmountPendingUploadsProvider = logAmountPendingUploadsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * get() goes through newInstance, so it and direct newInstance callers always construct Logout
   * the same way.
   */
  @Override
  public Logout get() {
    // Providers are queried left to right. If the tenth, UserSettingsPreferences, throws, the nine
    // after it are never asked, while the nine before it have already run.
    return newInstance(schedulersProvider.get(), uploadLogsProvider.get(), syncProvider.get(), favouritesPreferencesProvider.get(), loggingPreferencesProvider.get(), migrationPreferencesProvider.get(), profilesPreferencesProvider.get(), pushTokenPreferencesProvider.get(), syncPreferencesProvider.get(), userSettingsPreferencesProvider.get(), analyticsProvider.get(), appLockProvider.get(), supportProvider.get(), featureManagerProvider.get(), apiServiceProvider.get(), authenticationManagerProvider.get(), goSecurePreferencesProvider.get(), logAmountPendingUploadsProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Equivalent to the public constructor; it performs no validation, so a null provider surfaces
   * as a NullPointerException only on the first get().
   */
  public static Logout_Factory create(Provider<Schedulers> schedulersProvider,
      Provider<UploadLogs> uploadLogsProvider, Provider<Sync> syncProvider,
      Provider<FavouritesPreferences> favouritesPreferencesProvider,
      Provider<LoggingPreferences> loggingPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<ProfilesPreferences> profilesPreferencesProvider,
      Provider<PushTokenPreferences> pushTokenPreferencesProvider,
      Provider<SyncPreferences> syncPreferencesProvider,
      Provider<UserSettingsPreferences> userSettingsPreferencesProvider,
      Provider<Analytics> analyticsProvider, Provider<AppLock> appLockProvider,
      Provider<Support> supportProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GoSecurePreferences> goSecurePreferencesProvider,
      Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new Logout_Factory(schedulersProvider, uploadLogsProvider, syncProvider, favouritesPreferencesProvider, loggingPreferencesProvider, migrationPreferencesProvider, profilesPreferencesProvider, pushTokenPreferencesProvider, syncPreferencesProvider, userSettingsPreferencesProvider, analyticsProvider, appLockProvider, supportProvider, featureManagerProvider, apiServiceProvider, authenticationManagerProvider, goSecurePreferencesProvider, logAmountPendingUploadsProvider, errorHandlerProvider);
  }

  /**
   * Bypasses the providers entirely: every argument goes straight to the Logout constructor, so
   * callers that already hold the objects can build a Logout without Dagger.
   */
  public static Logout newInstance(Schedulers schedulers, UploadLogs uploadLogs, Sync sync,
      FavouritesPreferences favouritesPreferences, LoggingPreferences loggingPreferences,
      MigrationPreferences migrationPreferences, ProfilesPreferences profilesPreferences,
      PushTokenPreferences pushTokenPreferences, SyncPreferences syncPreferences,
      UserSettingsPreferences userSettingsPreferences, Analytics analytics, AppLock appLock,
      Support support, FeatureManager featureManager, ApiService apiService,
      AuthenticationManager authenticationManager, GoSecurePreferences goSecurePreferences,
      LogAmountPendingUploads logAmountPendingUploads, ErrorHandler errorHandler) {
    // Must stay in the exact parameter order of Logout's constructor.
    return new Logout(schedulers, uploadLogs, sync, favouritesPreferences, loggingPreferences, migrationPreferences, profilesPreferences, pushTokenPreferences, syncPreferences, userSettingsPreferences, analytics, appLock, support, featureManager, apiService, authenticationManager, goSecurePreferences, logAmountPendingUploads, errorHandler);
  }
}
