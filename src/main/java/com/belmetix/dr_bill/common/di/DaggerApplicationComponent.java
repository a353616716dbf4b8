package com.belmetix.dr_bill.common.di;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.Choreographer;

import androidx.biometric.BiometricManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.background.BackgroundServicesSetup;
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver;
import com.belmetix.dr_bill.background.SyncAdapter;
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice;
import com.belmetix.dr_bill.background.root.RootDetection;
import com.belmetix.dr_bill.background.root.RootModule;
import com.belmetix.dr_bill.background.root.SafetyNetRootDetection;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.ApplicationLifecycleProvider;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.common.NetworkSecurity;
import com.belmetix.dr_bill.common.PerformanceMonitor;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.errors.RecordsWithWrongServiceLocation;
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError;
import com.belmetix.dr_bill.common.errors.ReportLocalSyncError;
import com.belmetix.dr_bill.common.errors.ReportSyncControllerError;
import com.belmetix.dr_bill.common.logging.FileLoggingTree;
import com.belmetix.dr_bill.common.logging.LoggingFile;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.api.AuthInterceptor;
import com.belmetix.dr_bill.data.api.GsonModule;
import com.belmetix.dr_bill.data.api.UnauthorizedInterceptor;
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository;
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.database.RuralPremiumLocationRepository;
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider;
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper;
import com.belmetix.dr_bill.data.models.mappers.RailsTimezoneMapper;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper;
import com.belmetix.dr_bill.data.models.mappers.RecordProvinceKindMapper;
import com.belmetix.dr_bill.data.models.mappers.ServiceLocationMapper;
import com.belmetix.dr_bill.data.preferences.AuthPreferences;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppEnvironment;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.DeleteEntity;
import com.belmetix.dr_bill.domain.DownloadPhysicians;
import com.belmetix.dr_bill.domain.DownloadProfiles;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;
import com.belmetix.dr_bill.domain.GetAreasOfInjury;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser;
import com.belmetix.dr_bill.domain.GetBillingItems;
import com.belmetix.dr_bill.domain.GetFacilities;
import com.belmetix.dr_bill.domain.GetFeeModifiers;
import com.belmetix.dr_bill.domain.GetFunctionalCentres;
import com.belmetix.dr_bill.domain.GetNaturesOfInjury;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations;
import com.belmetix.dr_bill.domain.PasscodeService;
import com.belmetix.dr_bill.domain.UpdatePushToken;
import com.belmetix.dr_bill.domain.UploadEntity;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Login;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.claims.GetRecord;
import com.belmetix.dr_bill.domain.composers.RecordComposer;
import com.belmetix.dr_bill.domain.favourites.SyncFavourites;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite;
import com.belmetix.dr_bill.domain.logs.UploadLogs;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetPatient;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues;
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel;
import com.belmetix.dr_bill.domain.rules.PhysicianRules;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;
import com.belmetix.dr_bill.domain.settings.UserSettingsService;
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;
import com.belmetix.dr_bill.domain.sync.GetEntityList;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads;
import com.belmetix.dr_bill.domain.sync.MigrateDatabase;
import com.belmetix.dr_bill.domain.sync.Sync;
import com.belmetix.dr_bill.domain.sync.SyncLocalChanges;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.PatientSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.RecordSyncController;
import com.belmetix.dr_bill.push.NotificationBuilder;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.StringProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide object graph behind ApplicationComponent. Each dependency is held as a
 * javax.inject.Provider, and callers reach it through get(). Whether get() returns the same
 * instance each time depends on the provider assigned to the field, not on the field type.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> applicationProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * get() returns a StringProvider. The field name drops the usual Provider suffix, which is easy
   * to misread.
   */
  private Provider<StringProvider> stringProvider;

  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private Provider<AppEnvironment> appEnvironmentProvider;

  private Provider<AuthPreferences> authPreferencesProvider;

  private Provider<Gson> gsonProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private Provider<ProfilesPreferences> profilesPreferencesProvider;

  private Provider<SyncUpdates> syncUpdatesProvider;

  private Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider;

  private Provider<RuralPremiumLocationRepository> ruralPremiumLocationRepositoryProvider;

  private Provider<Choreographer> choreographerProvider;

  private Provider<Executor> mainExecutorProvider;

  private Provider<RootDetection> rootDetectionProvider;

  private Provider<SafetyNetClient> safetyNetClientProvider;

  private Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  private Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  private Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider;

  private Provider<AbFeeModifierRepository> abFeeModifierRepositoryProvider;

  private Provider<AbFeeModifierDescriptionRepository> abFeeModifierDescriptionRepositoryProvider;

  private Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider;

  private Provider<PinningFailureReportBroadcastReceiver>
      pinningFailureReportBroadcastReceiverProvider;

  private Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider;

  private Provider<GroupSyncController> groupSyncControllerProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<LoggingPreferences> loggingPreferencesProvider;

  private Provider<LoggingFile> loggingFileProvider;

  private Provider<FileLoggingTree> fileLoggingTreeProvider;

  private Provider<NetworkSecurity> networkSecurityProvider;

  private Provider<Support> supportProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private Provider<MockServerInterceptor> mockServerInterceptorProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<ErrorReporting> errorReportingProvider;

  private Provider<GoSecurePreferences> goSecurePreferencesProvider;

  private Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider;

  private Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider;

  private Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider;

  /**
   * The type is the nested Mode of AndroidApplication. It is held separately from
   * androidApplicationProvider, so code needing only the mode does not need the whole application
   * object.
   */
  private Provider<AndroidApplication.Mode> applicationModeProvider;

  private Provider<JsonFileLoader> jsonFileLoaderProvider;

  private Provider<BootstrapDatabaseGenerator> bootstrapDatabaseGeneratorProvider;

  private Provider<UiPreferences> uiPreferencesProvider;

  private Provider<AndroidApplication> androidApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<PhysicianRepository> physicianRepositoryProvider;

  private Provider<PhysicianRules> physicianRulesProvider;

  private Provider<BillingRuleSyncController> billingRuleSyncControllerProvider;

  private Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider;

  private Provider<PerformanceMonitor> performanceMonitorProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The fully qualified name is required because the simple name Analytics already refers to the
   * imported com.belmetix.dr_bill.common.Analytics, held in analyticsProvider below. Importing both
   * would not compile.
   */
  private Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<SyncLocalChanges> syncLocalChangesProvider;

  private Provider<ReportLocalSyncError> reportLocalSyncErrorProvider;

  private Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private Provider<UpdatePushToken> updatePushTokenProvider;

  private Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  private Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  private Provider<SyncPreferences> syncPreferencesProvider;

  private Provider<OnFacilitySyncController> onFacilitySyncControllerProvider;

  private Provider<BcFacilitySyncController> bcFacilitySyncControllerProvider;

  private Provider<AbFacilitySyncController> abFacilitySyncControllerProvider;

  private Provider<OnPhysicianSyncController> onPhysicianSyncControllerProvider;

  private Provider<BcPhysicianSyncController> bcPhysicianSyncControllerProvider;

  private Provider<AbPhysicianSyncController> abPhysicianSyncControllerProvider;

  private Provider<ItemCategorySyncController> itemCategorySyncControllerProvider;

  private Provider<BcBillingItemSyncController> bcBillingItemSyncControllerProvider;

  private Provider<AbBillingItemSyncController> abBillingItemSyncControllerProvider;

  private Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider;

  private Provider<DiagnosisSyncController> diagnosisSyncControllerProvider;

  private Provider<RecordSyncController> recordSyncControllerProvider;

  private Provider<MigrateDatabase> migrateDatabaseProvider;

  private Provider<MigrationPreferences> migrationPreferencesProvider;

  private Provider<DownloadProfiles> downloadProfilesProvider;

  private Provider<Login> loginProvider;

  private Provider<ReportSyncControllerError> reportSyncControllerErrorProvider;

  private Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider;

  private Provider<AbBillingItemMapper> abBillingItemMapperProvider;

  private Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider;

  private Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider;

  private Provider<AcceptGroupInvite> acceptGroupInviteProvider;

  private Provider<AddPatientsToGroup> addPatientsToGroupProvider;

  private Provider<ApiService> apiServiceProvider;

  /**
   * The field type is Provider<ApplicationLifecycleProvider>, so get() yields the
   * ApplicationLifecycleProvider object itself, not another javax.inject.Provider.
   */
  private Provider<ApplicationLifecycleProvider> applicationLifecycleProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<BackgroundServicesSetup> backgroundServicesSetupProvider;

  private Provider<BcBillingItemMapper> bcBillingItemMapperProvider;

  private Provider<BiometricManager> biometricManagerProvider;

  private Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  private Provider<CreateGroupInvite> createGroupInviteProvider;

  private Provider<DeleteEntity> deleteEntityProvider;

  private Provider<DeletePatientFromGroup> deletePatientFromGroupProvider;

  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private Provider<DiagnosisMapper> diagnosisMapperProvider;

  private Provider<DismissPatientIssues> dismissPatientIssuesProvider;

  private Provider<DownloadDatabase> downloadDatabaseProvider;

  private Provider<DownloadPhysicians> downloadPhysiciansProvider;

  private Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  private Provider<GetAreasOfInjury> getAreasOfInjuryProvider;

  private Provider<GetAuthenticatedUser> getAuthenticatedUserProvider;

  private Provider<GetBillingItems> getBillingItemsProvider;

  private Provider<GetEntityList> getEntityListProvider;

  private Provider<GetFacilities> getFacilitiesProvider;

  private Provider<GetFeeModifiers> getFeeModifiersProvider;

  private Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  private Provider<GetGroups> getGroupsProvider;

  private Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider;

  private Provider<GetProfile> getProfileProvider;

  private Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  private Provider<GroupInviteSyncController> groupInviteSyncControllerProvider;

  private Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  private Provider<Logout> logoutProvider;

  /**
   * get() returns a MigrationProvider object, not a javax.inject.Provider. The field name does not
   * follow the pattern of the other fields.
   */
  private Provider<MigrationProvider> migrationProvider;

  private Provider<OnBillingItemMapper> onBillingItemMapperProvider;

  private Provider<PasscodePreferences> passcodePreferencesProvider;

  private Provider<PasscodeService> passcodeServiceProvider;

  private Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private Provider<PatientMapper> patientMapperProvider;

  private Provider<PatientSyncController> patientSyncControllerProvider;

  private Provider<RailsTimezoneMapper> railsTimezoneMapperProvider;

  private Provider<RecordComposer> recordComposerProvider;

  private Provider<RecordMapper> recordMapperProvider;

  private Provider<RecordsWithWrongServiceLocation> recordsWithWrongServiceLocationProvider;

  private Provider<RejectGroupInvite> rejectGroupInviteProvider;

  private Provider<ResolvePatientIssues> resolvePatientIssuesProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<ServiceLocationMapper> serviceLocationMapperProvider;

  private Provider<SyncAdapter> syncAdapterProvider;

  private Provider<SyncFavourites> syncFavouritesProvider;

  private Provider<Sync> syncProvider;

  private Provider<UploadEntity> uploadEntityProvider;

  private Provider<UploadLogs> uploadLogsProvider;

  private Provider<UploadPatientByLabel> uploadPatientByLabelProvider;

  private Provider<UserSettingsService> userSettingsServiceProvider;

  /**
   * The constructor is private, so builder() is the only way to get an instance. The three modules
   * are passed unchanged to both initialize steps, in this order. The private factory methods
   * below call get() on these provider fields, so they depend on the fields being set before any
   * of them runs.
   */
  private DaggerApplicationComponent(ApplicationModule module, GsonModule module1, RootModule module2) {
    initialize(module, module1, module2);
    initialize2(module, module1, module2);
  }

  /**
   * This is the only public entry point into the component. Callers configure the modules on the
   * returned Builder before building.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetFacilities on every call. The three facility repositories are constructed
   * inline rather than taken from providers, so no two callers ever share the same repository
   * objects. The argument order must match the GetFacilities constructor: schedulers first, then
   * BC, ON and AB repositories.
   */
  private GetFacilities getFacilities() {    return new GetFacilities(schedulersProvider.get(),new BcFacilityRepository(),new OnFacilityRepository(),new AbFacilityRepository());
  }

  /**
   * A new GetFunctionalCentres is built per call. The repository is taken from its provider rather
   * than constructed here.
   */
  private GetFunctionalCentres getFunctionalCentres() {    return new GetFunctionalCentres(schedulersProvider.get(),functionalCentreRepositoryProvider.get());
  }

  /**
   * A new GetRuralPremiumLocations is built per call. The repository comes from its provider, so
   * its sharing depends on that provider.
   */
  private GetRuralPremiumLocations getRuralPremiumLocations() {    return new GetRuralPremiumLocations(schedulersProvider.get(),ruralPremiumLocationRepositoryProvider.get());
  }

  /**
   * Each GetProfile gets its own GetFacilities, GetFunctionalCentres and GetRuralPremiumLocations,
   * because the helper methods are called again here rather than cached. Java evaluates arguments
   * left to right, so the provider get() calls and helper calls happen in the order written. That
   * matters only if a provider does work on first access.
   */
  private GetProfile getProfile() {    return new GetProfile(schedulersProvider.get(),userSettingsPreferencesProvider.get(),profilesPreferencesProvider.get(),getFacilities(),getFunctionalCentres(),getRuralPremiumLocations(),syncUpdatesProvider.get());
  }

  /**
   * The PatientRepository is constructed fresh for every GetPatient, as with the facility
   * repositories.
   */
  private GetPatient getPatient() {    return new GetPatient(schedulersProvider.get(),new PatientRepository());
  }

  /**
   * The RecordRepository is new on each call, while the RecordComposer comes from its provider. A
   * change to sharing between records must therefore be made in recordComposerProvider, not here.
   */
  private GetRecord getRecord() {    return new GetRecord(schedulersProvider.get(),new RecordRepository(),recordComposerProvider.get());
  }

}
