package com.belmetix.dr_bill.common.di;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Choreographer;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.background.BackgroundServicesSetup;
import com.belmetix.dr_bill.background.BackgroundServicesSetup_Factory;
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver;
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver_Factory;
import com.belmetix.dr_bill.background.SyncAdapter_Factory;
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice;
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice_Factory;
import com.belmetix.dr_bill.background.root.RootDetection;
import com.belmetix.dr_bill.background.root.RootDetection_Factory;
import com.belmetix.dr_bill.background.root.RootModule;
import com.belmetix.dr_bill.background.root.RootModule_GoogleApiAvailabilityFactory;
import com.belmetix.dr_bill.background.root.RootModule_MainExecutorFactory;
import com.belmetix.dr_bill.background.root.RootModule_SafetyNetClientFactory;
import com.belmetix.dr_bill.background.root.SafetyNetRootDetection;
import com.belmetix.dr_bill.background.root.SafetyNetRootDetection_Factory;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.Analytics_Factory;
import com.belmetix.dr_bill.common.Anonimizer_Factory;
import com.belmetix.dr_bill.common.ApplicationLifecycleProvider;
import com.belmetix.dr_bill.common.ApplicationLifecycleProvider_Factory;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.PerformanceMonitor;
import com.belmetix.dr_bill.common.PerformanceMonitor_Factory;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError;
import com.belmetix.dr_bill.common.logging.FileLoggingTree;
import com.belmetix.dr_bill.common.logging.FileLoggingTree_Factory;
import com.belmetix.dr_bill.common.logging.LoggingFile;
import com.belmetix.dr_bill.common.logging.LoggingFile_Factory;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.api.GsonModule;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator_Factory;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.data.database.AbFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes;
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes_Factory;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;
import com.belmetix.dr_bill.data.database.BillingItemRepository_Factory;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository_Factory;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.database.PatientRepository_Factory;
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider;
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider_Factory;
import com.belmetix.dr_bill.data.models.mappers.GroupMapper_Factory;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences_Factory;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences;
import com.belmetix.dr_bill.data.preferences.UiPreferences_Factory;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.DownloadPhysicians;
import com.belmetix.dr_bill.domain.DownloadPhysicians_Factory;
import com.belmetix.dr_bill.domain.DownloadProfiles;
import com.belmetix.dr_bill.domain.DownloadProfiles_Factory;
import com.belmetix.dr_bill.domain.GetAreasOfInjury;
import com.belmetix.dr_bill.domain.GetAreasOfInjury_Factory;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser_Factory;
import com.belmetix.dr_bill.domain.GetBillingItems;
import com.belmetix.dr_bill.domain.GetBillingItems_Factory;
import com.belmetix.dr_bill.domain.GetNaturesOfInjury;
import com.belmetix.dr_bill.domain.GetNaturesOfInjury_Factory;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.auth.Login_Factory;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.auth.Logout_Factory;
import com.belmetix.dr_bill.domain.favourites.SyncFavourites_Factory;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite_Factory;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup_Factory;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite_Factory;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup_Factory;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.domain.groups.GetGroups_Factory;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite_Factory;
import com.belmetix.dr_bill.domain.logs.UploadLogs_Factory;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues_Factory;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues_Factory;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues_Factory;
import com.belmetix.dr_bill.domain.rules.PhysicianRules;
import com.belmetix.dr_bill.domain.rules.PhysicianRules_Factory;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;
import com.belmetix.dr_bill.domain.settings.UserSettingsService_Factory;
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap;
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap_Factory;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads;
import com.belmetix.dr_bill.domain.sync.MigrateDatabase;
import com.belmetix.dr_bill.domain.sync.MigrateDatabase_Factory;
import com.belmetix.dr_bill.domain.sync.Sync_Factory;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.ImageLoader_Factory;

import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Application-wide object graph. Each field holds the Provider for one dependency, and consumers
 * share it through this component. A Provider wrapped in DoubleCheck yields one instance for the
 * component's lifetime. A bare factory Provider builds a fresh instance on every get().
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Fields are written during initialization and read afterwards. A factory keeps the Provider
   * reference it was given, so a field that is still null when passed to a factory leaves that
   * factory unusable.
   */
  private Provider<Application> applicationProvider;

  private Provider<FileLoggingTree> fileLoggingTreeProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider;

  private Provider<DownloadProfiles> downloadProfilesProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<ProfilesPreferences> profilesPreferencesProvider;

  private Provider<MigrationPreferences> migrationPreferencesProvider;

  private Provider<MigrationProvider> migrationProvider;

  private Provider<MigrateDatabase> migrateDatabaseProvider;

  private Provider<GetProfile> getProfileProvider;

  private Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider;

  private Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<DownloadDatabase> downloadDatabaseProvider;

  private Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private Provider<DownloadPhysicians> downloadPhysiciansProvider;

  private Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider;

  private Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<AndroidApplication.Mode> applicationModeProvider;

  private Provider<LoggingPreferences> loggingPreferencesProvider;

  private Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

  private Provider<LoggingFile> loggingFileProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<PasscodeService> passcodeServiceProvider;

  private Provider<GoSecurePreferences> goSecurePreferencesProvider;

  private Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private Provider<Logout> logoutProvider;

  private Provider<AndroidApplication> androidApplicationProvider;

  private Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  private Provider<ApplicationLifecycleProvider> applicationLifecycleProvider;

  private Provider<Choreographer> choreographerProvider;

  private Provider<PerformanceMonitor> performanceMonitorProvider;

  private Provider<ErrorReporting> errorReportingProvider;

  private Provider<Login> loginProvider;

  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private Provider<BootstrapDatabaseGenerator> bootstrapDatabaseGeneratorProvider;

  private Provider<PinningFailureReportBroadcastReceiver> pinningFailureReportBroadcastReceiverProvider;

  private Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private Provider<SafetyNetClient> safetyNetClientProvider;

  private Provider<Executor> mainExecutorProvider;

  private Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider;

  private Provider<RootDetection> rootDetectionProvider;

  private Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider;

  private Provider<GetAreasOfInjury> getAreasOfInjuryProvider;

  private Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider;

  private Provider<GetBillingItems> getBillingItemsProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<CreateGroupInvite> createGroupInviteProvider;

  private Provider<DeletePatientFromGroup> deletePatientFromGroupProvider;

  private Provider<GetGroups> getGroupsProvider;

  private Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  private Provider<RejectGroupInvite> rejectGroupInviteProvider;

  private Provider<AcceptGroupInvite> acceptGroupInviteProvider;

  private Provider<BackgroundServicesSetup> backgroundServicesSetupProvider;

  private Provider<AddPatientsToGroup> addPatientsToGroupProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<DismissPatientIssues> dismissPatientIssuesProvider;

  private Provider<ResolvePatientIssues> resolvePatientIssuesProvider;

  private Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  private Provider<PhysicianRules> physicianRulesProvider;

  /**
   * Wires the second half of the graph. Order matters: each provider must be assigned before any
   * later create() call takes it. For example, syncFavouritesProvider, downloadProfilesProvider
   * and migrateDatabaseProvider must all come before syncProvider. Providers read here but not
   * assigned in this method must already hold their values when it runs.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
      final GsonModule gsonModuleParam, final RootModule rootModuleParam) {
    // Left unscoped, so each get() builds a new SyncFavourites. It takes a fresh
    // FavouriteTransactionRepository from a factory that has no dependencies.
    this.syncFavouritesProvider = SyncFavourites_Factory.create(schedulersProvider, FavouriteTransactionRepository_Factory.create(), apiServiceProvider, favouritesPreferencesProvider, reportFavouriteSyncErrorProvider);
    // Single instance. It must exist before syncProvider below, which takes it as a dependency.
    this.downloadProfilesProvider = DoubleCheck.provider(DownloadProfiles_Factory.create(schedulersProvider, apiServiceProvider, profilesPreferencesProvider, syncUpdatesProvider, errorHandlerProvider));
    // Unscoped, so migrateDatabase, logout and login each receive their own MigrationPreferences
    // instance, all built from the same context and mode. It must be assigned before those three.
    this.migrationPreferencesProvider = MigrationPreferences_Factory.create(applicationContextProvider, applicationModeProvider);
    this.migrationProvider = MigrationProvider_Factory.create(applicationContextProvider);
    // Single instance, built from the migration preferences and migration provider assigned on the
    // two lines above.
    this.migrateDatabaseProvider = DoubleCheck.provider(MigrateDatabase_Factory.create(schedulersProvider, migrationPreferencesProvider, migrationProvider, errorHandlerProvider));
    // Unscoped, so each get() builds a new bootstrap with a fresh AbFacilityRepository.
    this.albertaDataBootstrapProvider = AlbertaDataBootstrap_Factory.create(schedulersProvider, featureManagerProvider, getProfileProvider, AbFacilityRepository_Factory.create(), assetManagerProvider, fileHelperProvider);
    this.downloadPhysiciansProvider = DownloadPhysicians_Factory.create(schedulersProvider, downloadDatabaseProvider, getProfileProvider);
    this.applyDatabaseIndexesProvider = ApplyDatabaseIndexes_Factory.create(assetManagerProvider, errorHandlerProvider);
    // One Sync for the whole component. logout, syncAdapter, addPatientsToGroup and
    // resolvePatientIssues all share this same instance. Every provider in its argument list must
    // be assigned before this line.
    this.syncProvider = DoubleCheck.provider(Sync_Factory.create(schedulersProvider, syncUpdatesProvider, syncLocalChangesProvider, syncFavouritesProvider, featureManagerProvider, authenticationManagerProvider, deviceSecurityHelperProvider, downloadProfilesProvider, downloadDatabaseProvider, migrateDatabaseProvider, albertaDataBootstrapProvider, errorHandlerProvider, downloadPhysiciansProvider, applyDatabaseIndexesProvider, logAmountPendingUploadsProvider));
    // Single instance, shared by loggingFile, uploadLogs and logout. It must precede all three.
    this.loggingPreferencesProvider = DoubleCheck.provider(LoggingPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    // Unscoped. It must be assigned before loggingFileProvider on the next line, which depends on
    // it.
    this.getAuthenticatedUserProvider = GetAuthenticatedUser_Factory.create(schedulersProvider, userSettingsPreferencesProvider);
    // One LoggingFile, shared by uploadLogs, fileLoggingTree and login.
    this.loggingFileProvider = DoubleCheck.provider(LoggingFile_Factory.create(applicationContextProvider, getAuthenticatedUserProvider, loggingPreferencesProvider));
    // Must precede logoutProvider, which takes it as a dependency.
    this.uploadLogsProvider = DoubleCheck.provider(UploadLogs_Factory.create(schedulersProvider, loggingPreferencesProvider, authenticationManagerProvider, loggingFileProvider, userSettingsPreferencesProvider, apiServiceProvider, errorHandlerProvider));
    // One analytics client per component, created from the application module with the application
    // context. analyticsProvider wraps it on the next line.
    this.segmentAnalyticsProvider = DoubleCheck.provider(ApplicationModule_SegmentAnalyticsFactory.create(applicationModuleParam, applicationContextProvider));
    // The Anonimizer has no dependencies and is built fresh each time an Analytics is created.
    // Because Analytics is scoped, that happens once. It must be assigned before logout,
    // performanceMonitor, login and addPatientsToGroup.
    this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(segmentAnalyticsProvider, userSettingsPreferencesProvider, Anonimizer_Factory.create()));
    this.goSecurePreferencesProvider = DoubleCheck.provider(GoSecurePreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    // One Logout, holding nineteen dependencies. Every one of them must already be assigned,
    // including uploadLogs, sync, analytics and goSecurePreferences from the lines above.
    this.logoutProvider = DoubleCheck.provider(Logout_Factory.create(schedulersProvider, uploadLogsProvider, syncProvider, favouritesPreferencesProvider, loggingPreferencesProvider, migrationPreferencesProvider, profilesPreferencesProvider, pushTokenPreferencesProvider, syncPreferencesProvider, userSettingsPreferencesProvider, analyticsProvider, appLockProvider, supportProvider, featureManagerProvider, apiServiceProvider, authenticationManagerProvider, goSecurePreferencesProvider, logAmountPendingUploadsProvider, errorHandlerProvider));
    this.uiPreferencesProvider = DoubleCheck.provider(UiPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    // Single instance, writing through the shared LoggingFile.
    this.fileLoggingTreeProvider = DoubleCheck.provider(FileLoggingTree_Factory.create(loggingFileProvider));
    this.choreographerProvider = DoubleCheck.provider(ApplicationModule_ChoreographerFactory.create(applicationModuleParam));
    this.applicationLifecycleProvider = DoubleCheck.provider(ApplicationLifecycleProvider_Factory.create(applicationProvider));
    // Depends on the choreographer and lifecycle providers assigned on the two lines above, so
    // those lines must stay before it.
    this.performanceMonitorProvider = DoubleCheck.provider(PerformanceMonitor_Factory.create(choreographerProvider, applicationLifecycleProvider, analyticsProvider));
    // Unscoped. It must be assigned before loginProvider on the next line.
    this.userSettingsServiceProvider = UserSettingsService_Factory.create(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, syncUpdatesProvider, authenticationManagerProvider, errorHandlerProvider);
    // Unscoped, so every get() builds a new Login. All of them still share the single Logout,
    // Analytics and LoggingFile.
    this.loginProvider = Login_Factory.create(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, userSettingsServiceProvider, passcodeServiceProvider, syncPreferencesProvider, updatePushTokenProvider, errorReportingProvider, analyticsProvider, featureManagerProvider, migrationPreferencesProvider, loggingFileProvider, logoutProvider, appLockProvider, authenticationManagerProvider, checkAndroidAuthenticationProvider);
    // Single instance. It captures the unscoped loginProvider, so it must come after that line.
    this.bootstrapDatabaseGeneratorProvider = DoubleCheck.provider(BootstrapDatabaseGenerator_Factory.create(applicationContextProvider, downloadDatabaseProvider, loginProvider, databaseBootstrapProvider));
    this.pinningFailureReportBroadcastReceiverProvider = DoubleCheck.provider(PinningFailureReportBroadcastReceiver_Factory.create(errorHandlerProvider));
    // googleApiAvailability, safetyNetClient and mainExecutor come from the root module and are
    // unscoped. They must be assigned before safetyNetRootDetection, which depends on the last
    // two.
    this.googleApiAvailabilityProvider = RootModule_GoogleApiAvailabilityFactory.create(rootModuleParam);
    this.safetyNetClientProvider = RootModule_SafetyNetClientFactory.create(rootModuleParam, applicationContextProvider);
    this.mainExecutorProvider = RootModule_MainExecutorFactory.create(rootModuleParam, applicationContextProvider);
    this.safetyNetRootDetectionProvider = SafetyNetRootDetection_Factory.create(safetyNetClientProvider, mainExecutorProvider, errorHandlerProvider);
    // Unscoped. It must follow safetyNetRootDetectionProvider and precede
    // detectAndHandleRootedDeviceProvider.
    this.rootDetectionProvider = RootDetection_Factory.create(applicationContextProvider, googleApiAvailabilityProvider, safetyNetRootDetectionProvider, supportProvider, errorHandlerProvider);
    // Single instance built over the unscoped root detection chain.
    this.detectAndHandleRootedDeviceProvider = DoubleCheck.provider(DetectAndHandleRootedDevice_Factory.create(rootDetectionProvider, featureManagerProvider, androidApplicationProvider));
    // Single adapter, sharing the one Sync instance assigned above.
    this.syncAdapterProvider = DoubleCheck.provider(SyncAdapter_Factory.create(applicationContextProvider, syncProvider));
    this.getAreasOfInjuryProvider = DoubleCheck.provider(GetAreasOfInjury_Factory.create(schedulersProvider, areaOfInjuryRepositoryProvider));
    // The billing item repository is created from a factory with no dependencies.
    this.getBillingItemsProvider = DoubleCheck.provider(GetBillingItems_Factory.create(schedulersProvider, BillingItemRepository_Factory.create()));
    this.createGroupInviteProvider = DoubleCheck.provider(CreateGroupInvite_Factory.create(schedulersProvider, apiServiceProvider));
    this.deletePatientFromGroupProvider = DoubleCheck.provider(DeletePatientFromGroup_Factory.create(schedulersProvider, apiServiceProvider));
    this.getGroupsProvider = DoubleCheck.provider(GetGroups_Factory.create(schedulersProvider, groupRepositoryProvider));
    this.rejectGroupInviteProvider = DoubleCheck.provider(RejectGroupInvite_Factory.create(schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider));
    // The group mapper is created from a factory with no dependencies, so each AcceptGroupInvite
    // receives its own mapper.
    this.acceptGroupInviteProvider = DoubleCheck.provider(AcceptGroupInvite_Factory.create(schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider, GroupMapper_Factory.create()));
    this.backgroundServicesSetupProvider = DoubleCheck.provider(BackgroundServicesSetup_Factory.create(applicationContextProvider, schedulersProvider));
    this.getNaturesOfInjuryProvider = DoubleCheck.provider(GetNaturesOfInjury_Factory.create(schedulersProvider, natureOfInjuryRepositoryProvider));
    // Shares the component-wide Sync and Analytics instances.
    this.addPatientsToGroupProvider = DoubleCheck.provider(AddPatientsToGroup_Factory.create(schedulersProvider, syncProvider, analyticsProvider));
    this.dismissPatientIssuesProvider = DoubleCheck.provider(DismissPatientIssues_Factory.create(schedulersProvider, patientIssueRepositoryProvider));
    // The patient repository comes from a factory with no dependencies. Sync is the shared
    // instance.
    this.resolvePatientIssuesProvider = DoubleCheck.provider(ResolvePatientIssues_Factory.create(schedulersProvider, PatientRepository_Factory.create(), syncProvider, errorHandlerProvider));
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(applicationContextProvider));
    this.getAllPatientIssuesProvider = DoubleCheck.provider(GetAllPatientIssues_Factory.create(schedulersProvider, patientIssueRepositoryProvider));
    // Single instance with no dependencies, so it can be assigned at any point in this method.
    this.physicianRulesProvider = DoubleCheck.provider(PhysicianRules_Factory.create());
  }
}
