package com.belmetix.dr_bill.common.di;

import android.app.Application;
import android.content.Context;
import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.background.LoggingAdapter;
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Anonimizer;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.MonitorCertificatePinningResult;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.logging.LoggingFile;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.UpdatePushToken;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.builders.ApplyTemplateToClaim;
import com.belmetix.dr_bill.domain.builders.SetClaimValuesWithLastRecord;
import com.belmetix.dr_bill.domain.claims.GetDuplicates;
import com.belmetix.dr_bill.domain.claims.GetEncounterRecords;
import com.belmetix.dr_bill.domain.claims.GetLatestRecord;
import com.belmetix.dr_bill.domain.composers.RecordComposer;
import com.belmetix.dr_bill.domain.logs.UploadLogs;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;
import com.belmetix.dr_bill.domain.security.CleanOldUserData;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;
import com.belmetix.dr_bill.domain.settings.UserSettingsService;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController;

import javax.inject.Provider;

/**
 * Each field holds a Provider, and get() is called on it at every use, so whether callers share
 * one instance depends on how that binding is scoped. Objects built by the private methods below
 * are never cached: every call constructs a new graph.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> applicationProvider;

  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private Provider<AndroidApplication.Mode> applicationModeProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<Logout> logoutProvider;

  private Provider<UpdatePushToken> updatePushTokenProvider;

  private Provider<SyncUpdates> syncUpdatesProvider;

  private Provider<SyncPreferences> syncPreferencesProvider;

  private Provider<PinningFailureReportBroadcastReceiver>
      pinningFailureReportBroadcastReceiverProvider;

  private Provider<UploadLogs> uploadLogsProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<PasscodePreferences> passcodePreferencesProvider;

  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<LoggingFile> loggingFileProvider;

  private Provider<PhysicianRepository> physicianRepositoryProvider;

  private Provider<RecordComposer> recordComposerProvider;

  private GetEncounterRecords getEncounterRecords() {
    return new GetEncounterRecords(new RecordRepository(),
        recordComposerProvider.get());
  }

  private ApplyTemplateToClaim applyTemplateToClaim() {
    return new ApplyTemplateToClaim(new BillingItemRepository(),
        new DiagnosisRepository(),
        physicianRepositoryProvider.get());
  }

  /**
   * Each call constructs its own RecordRepository, so this use case shares no repository object
   * with GetEncounterRecords or GetDuplicates.
   */
  private GetLatestRecord getLatestRecord() {
    return new GetLatestRecord(schedulersProvider.get(),
        userSettingsPreferencesProvider.get(),
        getProfile(),
        new RecordRepository(),
        recordComposerProvider.get());
  }

  /**
   * Wraps a GetLatestRecord built for this call alone.
   */
  private SetClaimValuesWithLastRecord setClaimValuesWithLastRecord() {
    return new SetClaimValuesWithLastRecord(getLatestRecord());
  }

  private GetDuplicates getDuplicates() {
    return new GetDuplicates(schedulersProvider.get(),
        userSettingsPreferencesProvider.get(),
        new RecordRepository());
  }

  private ErrorReporting errorReporting() {
    return new ErrorReporting(userSettingsPreferencesProvider.get(),
        new Anonimizer());
  }

  /**
   * The handler and the ErrorReporting inside it each call userSettingsPreferencesProvider.get(),
   * so they get the same preferences object only if that binding is scoped.
   */
  private ErrorHandler errorHandler() {
    return new ErrorHandler(errorReporting(),
        userSettingsPreferencesProvider.get());
  }

  private DeviceSecurityHelper deviceSecurityHelper() {
    return new DeviceSecurityHelper(applicationContextProvider.get(),
        applicationModeProvider.get());
  }

  /**
   * Support gets a new DeviceSecurityHelper on each call, built from the application context and
   * mode providers.
   */
  private Support support() {
    return new Support(applicationProvider.get(),
        deviceSecurityHelper());
  }

  private CleanOldUserData cleanOldUserData() {
    return new CleanOldUserData(schedulersProvider.get(),
        featureManagerProvider.get(),
        new PatientRepository(),
        errorHandler());
  }

  private MonitorCertificatePinningResult monitorCertificatePinningResult() {
    return new MonitorCertificatePinningResult(pinningFailureReportBroadcastReceiverProvider.get(),
        applicationContextProvider.get());
  }

  private LoggingAdapter loggingAdapter() {
    return new LoggingAdapter(applicationContextProvider.get(), uploadLogsProvider.get());
  }

  /**
   * Both facility controllers take ApiService and Gson from the same providers, and each gets a
   * new repository of its own type.
   */
  private BcFacilitySyncController bcFacilitySyncController() {
    return new BcFacilitySyncController(apiServiceProvider.get(),
        gsonProvider.get(),
        new BcFacilityRepository());
  }

  private OnFacilitySyncController onFacilitySyncController() {
    return new OnFacilitySyncController(apiServiceProvider.get(),
        gsonProvider.get(),
        new OnFacilityRepository());
  }

  private OnBillingItemSyncController onBillingItemSyncController() {
    return new OnBillingItemSyncController(apiServiceProvider.get(),
        onBillingItemMapper());
  }

  private GetAuthenticatedUser getAuthenticatedUser() {
    return new GetAuthenticatedUser(schedulersProvider.get(),
        userSettingsPreferencesProvider.get());
  }

  /**
   * errorHandler() here builds its own ErrorReporting, so one Login ends up holding two distinct
   * ErrorReporting objects, one directly and one inside this service.
   */
  private UserSettingsService userSettingsService() {
    return new UserSettingsService(schedulersProvider.get(),
        apiServiceProvider.get(),
        userSettingsPreferencesProvider.get(),
        syncUpdatesProvider.get(),
        authenticationManagerProvider.get(),
        errorHandler());
  }

  private CheckAndroidAuthentication checkAndroidAuthentication() {
    return new CheckAndroidAuthentication(deviceHasBiometricsProvider.get());
  }

  private PasscodeService passcodeService() {
    return new PasscodeService(passcodePreferencesProvider.get(),
        schedulersProvider.get(),
        checkAndroidAuthentication());
  }

  /**
   * Pending-upload counts read from new RecordRepository and PatientRepository objects, while
   * GroupRepository comes from its provider.
   */
  private GetAmountItemsPendingUploads getAmountItemsPendingUploads() {
    return new GetAmountItemsPendingUploads(syncUpdatesProvider.get(),
        new RecordRepository(),
        new PatientRepository(),
        groupRepositoryProvider.get(),
        schedulersProvider.get(),
        errorHandler());
  }

  /**
   * Builds a new Login on each call. Its userSettingsService(), passcodeService() and
   * errorReporting() arguments are fresh objects, and checkAndroidAuthentication() runs twice, so
   * Login and its PasscodeService hold separate CheckAndroidAuthentication instances. Arguments
   * are positional and must stay in the constructor's parameter order.
   */
  private Login login() {
    return new Login(schedulersProvider.get(),
        apiServiceProvider.get(),
        userSettingsPreferencesProvider.get(),
        userSettingsService(),
        passcodeService(),
        syncPreferencesProvider.get(),
        updatePushTokenProvider.get(),
        errorReporting(),
        analyticsProvider.get(),
        featureManagerProvider.get(),
        migrationPreferences(),
        loggingFileProvider.get(),
        logoutProvider.get(),
        appLockProvider.get(),
        authenticationManagerProvider.get(),
        checkAndroidAuthentication());
  }

}
