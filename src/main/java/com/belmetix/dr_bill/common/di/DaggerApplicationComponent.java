/*
 * Builds the application's object graph with Dagger. The component turns a required
 * ApplicationModule, plus a GsonModule and RootModule that get defaults when absent, into provider
 * fields. It hands objects out through accessor methods and through inject methods that fill the
 * members of the application, its services, database migrations, activities and views. Objects
 * behind DoubleCheck providers are built on the first get() and then shared for the life of the
 * component. Objects made by the private helper methods, or by providers not wrapped in
 * DoubleCheck, are built anew on each request, though their shared parts still come from the
 * cached providers. plus(ActivityModule) opens a per-activity component, and its plus(ViewModule)
 * opens a per-view component that reuses that activity's claim form holder, loader manager and
 * message displayer.
 */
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
import com.belmetix.dr_bill.background.LoggingAdapter;
import com.belmetix.dr_bill.common.Anonimizer;
import com.belmetix.dr_bill.common.MonitorCertificatePinningResult;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.domain.builders.ApplyTemplateToClaim;
import com.belmetix.dr_bill.domain.builders.SetClaimValuesWithLastRecord;
import com.belmetix.dr_bill.domain.claims.GetDuplicates;
import com.belmetix.dr_bill.domain.claims.GetEncounterRecords;
import com.belmetix.dr_bill.domain.claims.GetLatestRecord;
import com.belmetix.dr_bill.domain.security.CleanOldUserData;
import com.belmetix.dr_bill.common.Anonimizer_Factory;
import com.belmetix.dr_bill.common.DateTimeManager_Factory;
import com.belmetix.dr_bill.common.ErrorReporting_Factory;
import com.belmetix.dr_bill.common.FeatureManager_Factory;
import com.belmetix.dr_bill.common.FileHelper_Factory;
import com.belmetix.dr_bill.common.JsonFileLoader_Factory;
import com.belmetix.dr_bill.common.NetworkSecurity_Factory;
import com.belmetix.dr_bill.common.Schedulers_Factory;
import com.belmetix.dr_bill.common.Support_Factory;
import com.belmetix.dr_bill.common.errors.ErrorHandler_Factory;
import com.belmetix.dr_bill.common.errors.RecordsWithWrongServiceLocation_Factory;
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError_Factory;
import com.belmetix.dr_bill.common.errors.ReportLocalSyncError_Factory;
import com.belmetix.dr_bill.common.errors.ReportSyncControllerError_Factory;
import com.belmetix.dr_bill.data.api.AuthInterceptor_Factory;
import com.belmetix.dr_bill.data.api.GsonModule_GsonFactory;
import com.belmetix.dr_bill.data.api.UnauthorizedInterceptor_Factory;
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor_Factory;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap_Factory;
import com.belmetix.dr_bill.data.database.AbFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository_Factory;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository_Factory;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository_Factory;
import com.belmetix.dr_bill.data.database.BcFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.BillingItemRepository_Factory;
import com.belmetix.dr_bill.data.database.BillingRuleRepository_Factory;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository_Factory;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository_Factory;
import com.belmetix.dr_bill.data.database.GroupInviteRepository_Factory;
import com.belmetix.dr_bill.data.database.GroupRepository_Factory;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository_Factory;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository_Factory;
import com.belmetix.dr_bill.data.database.OnFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.PatientIssueRepository_Factory;
import com.belmetix.dr_bill.data.database.PatientRepository_Factory;
import com.belmetix.dr_bill.data.database.PhysicianRepository_Factory;
import com.belmetix.dr_bill.data.database.RecordRepository_Factory;
import com.belmetix.dr_bill.data.database.RuralPremiumLocationRepository_Factory;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository_Factory;
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.GroupMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RailsTimezoneMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RecordProvinceKindMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.ServiceLocationMapper_Factory;
import com.belmetix.dr_bill.data.preferences.AuthPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences_Factory;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.SyncPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences_Factory;
import com.belmetix.dr_bill.domain.AppLock_Factory;
import com.belmetix.dr_bill.domain.DeleteEntity_Factory;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads_Factory;
import com.belmetix.dr_bill.domain.GetFacilities_Factory;
import com.belmetix.dr_bill.domain.GetFeeModifiers_Factory;
import com.belmetix.dr_bill.domain.GetFunctionalCentres_Factory;
import com.belmetix.dr_bill.domain.GetProfile_Factory;
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations_Factory;
import com.belmetix.dr_bill.domain.PasscodeService_Factory;
import com.belmetix.dr_bill.domain.UpdatePushToken_Factory;
import com.belmetix.dr_bill.domain.UploadEntity_Factory;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager_Factory;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics_Factory;
import com.belmetix.dr_bill.domain.composers.RecordComposer_Factory;
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel_Factory;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication_Factory;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper_Factory;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase_Factory;
import com.belmetix.dr_bill.domain.sync.GetEntityList_Factory;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads_Factory;
import com.belmetix.dr_bill.domain.sync.SyncLocalChanges_Factory;
import com.belmetix.dr_bill.domain.sync.SyncUpdates_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.PatientSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.RecordSyncController_Factory;
import com.belmetix.dr_bill.push.NotificationBuilder_Factory;
import com.belmetix.dr_bill.ui.common.MoneyFormatter_Factory;
import com.belmetix.dr_bill.ui.common.StringProvider_Factory;
import dagger.internal.DoubleCheck;
import com.belmetix.dr_bill.background.BackgroundServicesSetup_Factory;
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver_Factory;
import com.belmetix.dr_bill.background.SyncAdapter_Factory;
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice_Factory;
import com.belmetix.dr_bill.background.root.RootDetection_Factory;
import com.belmetix.dr_bill.background.root.RootModule_GoogleApiAvailabilityFactory;
import com.belmetix.dr_bill.background.root.RootModule_MainExecutorFactory;
import com.belmetix.dr_bill.background.root.RootModule_SafetyNetClientFactory;
import com.belmetix.dr_bill.background.root.SafetyNetRootDetection_Factory;
import com.belmetix.dr_bill.common.Analytics_Factory;
import com.belmetix.dr_bill.common.ApplicationLifecycleProvider_Factory;
import com.belmetix.dr_bill.common.PerformanceMonitor_Factory;
import com.belmetix.dr_bill.common.logging.FileLoggingTree_Factory;
import com.belmetix.dr_bill.common.logging.LoggingFile_Factory;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator_Factory;
import com.belmetix.dr_bill.data.database.ApplyDatabaseIndexes_Factory;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository_Factory;
import com.belmetix.dr_bill.data.database.migrations.MigrationProvider_Factory;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences_Factory;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.UiPreferences_Factory;
import com.belmetix.dr_bill.domain.DownloadPhysicians_Factory;
import com.belmetix.dr_bill.domain.DownloadProfiles_Factory;
import com.belmetix.dr_bill.domain.GetAreasOfInjury_Factory;
import com.belmetix.dr_bill.domain.GetAuthenticatedUser_Factory;
import com.belmetix.dr_bill.domain.GetBillingItems_Factory;
import com.belmetix.dr_bill.domain.GetNaturesOfInjury_Factory;
import com.belmetix.dr_bill.domain.auth.Login_Factory;
import com.belmetix.dr_bill.domain.auth.Logout_Factory;
import com.belmetix.dr_bill.domain.favourites.SyncFavourites_Factory;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite_Factory;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup_Factory;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite_Factory;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup_Factory;
import com.belmetix.dr_bill.domain.groups.GetGroups_Factory;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite_Factory;
import com.belmetix.dr_bill.domain.logs.UploadLogs_Factory;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues_Factory;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues_Factory;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues_Factory;
import com.belmetix.dr_bill.domain.rules.PhysicianRules_Factory;
import com.belmetix.dr_bill.domain.settings.UserSettingsService_Factory;
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap_Factory;
import com.belmetix.dr_bill.domain.sync.MigrateDatabase_Factory;
import com.belmetix.dr_bill.domain.sync.Sync_Factory;
import com.belmetix.dr_bill.ui.common.ImageLoader_Factory;
import com.belmetix.dr_bill.AndroidApplication_MembersInjector;
import com.belmetix.dr_bill.background.LoggingService;
import com.belmetix.dr_bill.background.LoggingService_MembersInjector;
import com.belmetix.dr_bill.background.SyncService;
import com.belmetix.dr_bill.background.SyncService_MembersInjector;
import com.belmetix.dr_bill.data.database.BillingRuleRepository;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository;
import com.belmetix.dr_bill.data.database.migrations.AlbertaMigration;
import com.belmetix.dr_bill.data.database.migrations.AlbertaMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.BcFacilitiesMigration;
import com.belmetix.dr_bill.data.database.migrations.BcFacilitiesMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.DeleteEncountersMigration;
import com.belmetix.dr_bill.data.database.migrations.DeleteEncountersMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.FavouritesMigration;
import com.belmetix.dr_bill.data.database.migrations.FavouritesMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.NatureOfInjuryMigration;
import com.belmetix.dr_bill.data.database.migrations.NatureOfInjuryMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.OnBillingItemPremiumMigration;
import com.belmetix.dr_bill.data.database.migrations.OnFacilitiesMigration;
import com.belmetix.dr_bill.data.database.migrations.PhysicianSyncTimestampMigration;
import com.belmetix.dr_bill.data.database.migrations.RestartBillingRulesMigration;
import com.belmetix.dr_bill.data.database.migrations.RestartBillingRulesMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.ResyncRecordsForRuralPremiumLocationMigration;
import com.belmetix.dr_bill.data.database.migrations.SetBcBillingItemsNeedsFacilityMigration;
import com.belmetix.dr_bill.data.database.migrations.UpdateOnBillingItemsToGetAllowCustomAmount;
import com.belmetix.dr_bill.domain.GetCallInfo;
import com.belmetix.dr_bill.domain.builders.ClaimBuilder;
import com.belmetix.dr_bill.domain.builders.RecordBoundEvaluator;
import com.belmetix.dr_bill.domain.claims.DuplicateRecord;
import com.belmetix.dr_bill.domain.claims.GetClaimStats;
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsultService;
import com.belmetix.dr_bill.domain.rules.ClaimRules;
import com.belmetix.dr_bill.domain.rules.PatientRules;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;
import dagger.internal.Preconditions;
import android.app.Activity;
import android.view.LayoutInflater;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository;
import com.belmetix.dr_bill.data.database.migrations.OnBillingItemPremiumMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.OnFacilitiesMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.PhysicianSyncTimestampMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.ResyncRecordsForRuralPremiumLocationMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.SetBcBillingItemsNeedsFacilityMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector;
import com.belmetix.dr_bill.domain.AgreementsService;
import com.belmetix.dr_bill.domain.GetBillingSkills;
import com.belmetix.dr_bill.domain.GetBusinessArrangements;
import com.belmetix.dr_bill.domain.GetDiagnoses;
import com.belmetix.dr_bill.domain.GetGroupNumbers;
import com.belmetix.dr_bill.domain.GetPayeeNumbers;
import com.belmetix.dr_bill.domain.GetServiceLocations;
import com.belmetix.dr_bill.domain.GoSecureService;
import com.belmetix.dr_bill.domain.claims.CanSaveClaim;
import com.belmetix.dr_bill.domain.claims.ClaimsReportService;
import com.belmetix.dr_bill.domain.claims.DeleteClaim;
import com.belmetix.dr_bill.domain.claims.EncounterMapper;
import com.belmetix.dr_bill.domain.claims.GetClaimDefaults;
import com.belmetix.dr_bill.domain.claims.SaveClaim;
import com.belmetix.dr_bill.domain.claims.SaveRecord;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;
import com.belmetix.dr_bill.domain.groups.CreateGroup;
import com.belmetix.dr_bill.domain.patients.SaveMissingPatients;
import com.belmetix.dr_bill.domain.patients.SearchPatients;
import com.belmetix.dr_bill.domain.rules.BillingRuleEngine;
import com.belmetix.dr_bill.domain.rules.BillingRuleEvaluator;
import com.belmetix.dr_bill.domain.rules.GoSecureRules;
import com.belmetix.dr_bill.domain.settings.GetActiveProvince;
import com.belmetix.dr_bill.domain.settings.GetServicePlan;
import com.belmetix.dr_bill.ui.account.AccountPresenter;
import com.belmetix.dr_bill.ui.agreement.AgreementPresenter;
import com.belmetix.dr_bill.ui.camera.CameraImageProcessor_Factory;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder;
import com.belmetix.dr_bill.ui.claim.ClaimPresenter;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryPresenter;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsPresenter;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesPresenter;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesPresenter;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesPresenter;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersPresenter;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresPresenter;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryPresenter;
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingPresenter;
import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.fields.timeentry.TimeEntryPresenter;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompletePresenter;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginPresenter;
import com.belmetix.dr_bill.ui.groupinvite.GroupInvitePresenter;
import com.belmetix.dr_bill.ui.patients.PatientsAdapter;
import com.belmetix.dr_bill.domain.GetPhysicians;
import com.belmetix.dr_bill.domain.claims.GetPatientRecords;
import com.belmetix.dr_bill.domain.groups.DeleteGroup;
import com.belmetix.dr_bill.domain.groups.GetGroupInvitesPending;
import com.belmetix.dr_bill.domain.patients.GetPatientIssues;
import com.belmetix.dr_bill.domain.patients.SavePatient;
import com.belmetix.dr_bill.domain.rules.SignUpFieldsRules;
import com.belmetix.dr_bill.domain.signup.GetSignUpSpecialities;
import com.belmetix.dr_bill.domain.signup.Register;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreatePresenter;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansPresenter;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsPresenter;
import com.belmetix.dr_bill.ui.groups.GroupsAdapter;
import com.belmetix.dr_bill.ui.groups.GroupsPresenter;
import com.belmetix.dr_bill.ui.issues.PatientIssuesAdapter;
import com.belmetix.dr_bill.ui.issues.PatientIssuesPresenter;
import com.belmetix.dr_bill.ui.login.LoginPresenter;
import com.belmetix.dr_bill.ui.main.MainPresenter;
import com.belmetix.dr_bill.ui.passcode.PasscodePresenter;
import com.belmetix.dr_bill.ui.patientcard.PatientCardPresenter;
import com.belmetix.dr_bill.ui.patientedit.PatientEditPresenter;
import com.belmetix.dr_bill.ui.patients.PatientsPresenter;
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationPresenter;
import com.belmetix.dr_bill.ui.rooteddevice.RootedDevicePresenter;
import com.belmetix.dr_bill.ui.signup.SignUpFieldsPresenter;
import com.belmetix.dr_bill.ui.signup.SignUpPasswordPresenter;
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesPresenter;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnPresenter;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomePresenter;
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorPresenter;
import com.belmetix.dr_bill.data.database.DiagnosisRepository_Factory;
import com.belmetix.dr_bill.domain.favourites.FavouritesController_Factory;
import com.belmetix.dr_bill.ui.account.AccountActivity;
import com.belmetix.dr_bill.ui.account.AccountActivity_MembersInjector;
import com.belmetix.dr_bill.ui.agreement.AgreementActivity;
import com.belmetix.dr_bill.ui.agreement.AgreementActivity_MembersInjector;
import com.belmetix.dr_bill.ui.camera.CameraActivity;
import com.belmetix.dr_bill.ui.camera.CameraActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.ClaimActivity;
import com.belmetix.dr_bill.ui.claim.ClaimActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder_Factory;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity;
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity;
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity;
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity_MembersInjector;
import com.belmetix.dr_bill.ui.common.KeyboardManager_Factory;
import com.belmetix.dr_bill.ui.common.LoaderManager_Factory;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer_Factory;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.common.fields.timeentry.TimeEntryDialog;
import com.belmetix.dr_bill.ui.common.fields.timeentry.TimeEntryDialog_MembersInjector;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompleteActivity;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity;
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity;
import com.belmetix.dr_bill.ui.groups.GroupsActivity;
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity;
import com.belmetix.dr_bill.ui.login.LoginActivity;
import com.belmetix.dr_bill.ui.main.MainActivity;
import com.belmetix.dr_bill.ui.passcode.PasscodeBaseActivity;
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity;
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity;
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity;
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity;
import com.belmetix.dr_bill.ui.patients.PatientsActivity;
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity;
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity;
import com.belmetix.dr_bill.ui.signup.SignUpPasswordActivity;
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity;
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeActivity;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity;
import com.belmetix.dr_bill.ui.splash.SplashActivity;
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompleteActivity_MembersInjector;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity_MembersInjector;
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity_MembersInjector;
import com.belmetix.dr_bill.ui.groups.GroupsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.login.LoginActivity_MembersInjector;
import com.belmetix.dr_bill.ui.main.MainActivity_MembersInjector;
import com.belmetix.dr_bill.ui.passcode.PasscodeBaseActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patients.PatientsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity_MembersInjector;
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpPasswordActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity_MembersInjector;
import com.belmetix.dr_bill.ui.splash.SplashActivity_MembersInjector;
import android.view.View;
import com.belmetix.dr_bill.domain.AddK083ABillingItemToClaim;
import com.belmetix.dr_bill.domain.GetHelpContent;
import com.belmetix.dr_bill.domain.OnboardingService;
import com.belmetix.dr_bill.domain.ShowOnTelehealthCalculatorButton;
import com.belmetix.dr_bill.domain.claims.quickbill.GetQuickBillingTemplates;
import com.belmetix.dr_bill.domain.sync.GetLocalChangesSyncStatus;
import com.belmetix.dr_bill.domain.sync.GetOldestUnsyncedLocalData;
import com.belmetix.dr_bill.ui.account.OnSettingsActivity;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupItemPresenter;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupItemView;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupItemView_MembersInjector;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupsPresenter;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupsView;
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupsView_MembersInjector;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemView;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemView_MembersInjector;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosisItemView;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesItemView;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesItemView_MembersInjector;
import com.belmetix.dr_bill.ui.common.fields.DateInputView;
import com.belmetix.dr_bill.ui.common.fields.DateInputView_MembersInjector;
import com.belmetix.dr_bill.ui.common.fields.TimeInputView;
import com.belmetix.dr_bill.ui.common.fields.TimeInputView_MembersInjector;
import com.belmetix.dr_bill.ui.common.lists.SimpleSectionItemView;
import com.belmetix.dr_bill.ui.dashboard.ClaimStatsView;
import com.belmetix.dr_bill.ui.dashboard.ClaimStatsView_MembersInjector;
import com.belmetix.dr_bill.ui.dashboard.DashboardPresenter;
import com.belmetix.dr_bill.ui.dashboard.DashboardView;
import com.belmetix.dr_bill.ui.dashboard.DashboardView_MembersInjector;
import com.belmetix.dr_bill.ui.dashboard.GoSecureReminderPresenter;
import com.belmetix.dr_bill.ui.dashboard.GoSecureReminderView;
import com.belmetix.dr_bill.ui.dashboard.GoSecureReminderView_MembersInjector;
import com.belmetix.dr_bill.ui.dashboard.OnboardingCompleteDialogView;
import com.belmetix.dr_bill.ui.dashboard.OnboardingCompleteDialogView_MembersInjector;
import com.belmetix.dr_bill.ui.dashboard.OnboardingPresenter;
import com.belmetix.dr_bill.ui.dashboard.OnboardingView;
import com.belmetix.dr_bill.ui.dashboard.OnboardingView_MembersInjector;
import com.belmetix.dr_bill.ui.dashboard.SyncStatusPresenter;
import com.belmetix.dr_bill.ui.dashboard.SyncStatusView;
import com.belmetix.dr_bill.ui.dashboard.SyncStatusView_MembersInjector;
import com.belmetix.dr_bill.ui.help.HelpItemView;
import com.belmetix.dr_bill.ui.help.HelpItemView_MembersInjector;
import com.belmetix.dr_bill.ui.help.HelpPresenter;
import com.belmetix.dr_bill.ui.help.HelpView;
import com.belmetix.dr_bill.ui.help.HelpView_MembersInjector;
import com.belmetix.dr_bill.ui.main.AddMenuFragment;
import com.belmetix.dr_bill.ui.main.search.SearchMainPresenter;
import com.belmetix.dr_bill.ui.main.search.SearchMainView;
import com.belmetix.dr_bill.ui.main.search.SearchMainView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.EncounterItemView;
import com.belmetix.dr_bill.ui.patientcard.EncounterItemView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemView;
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.PatientInfoView;
import com.belmetix.dr_bill.ui.patientcard.PatientInfoView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.RecordItemView;
import com.belmetix.dr_bill.ui.patientcard.RecordItemView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.gimquickbill.GimQuickBillPresenter;
import com.belmetix.dr_bill.ui.patientcard.gimquickbill.GimQuickBillView;
import com.belmetix.dr_bill.ui.patientcard.gimquickbill.GimQuickBillView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.quickbill.GeneralQuickBillPresenter;
import com.belmetix.dr_bill.ui.patientcard.quickbill.GeneralQuickBillView;
import com.belmetix.dr_bill.ui.patientcard.quickbill.GeneralQuickBillView_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.quickbill.QuickBillTemplateItemView;
import com.belmetix.dr_bill.ui.patientcard.quickbill.QuickBillTemplateItemView_MembersInjector;
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity_MembersInjector;

/**
 * Holds the application-wide bindings as provider fields. The DoubleCheck-wrapped ones live as
 * long as this instance, so a second component made from another Builder gets its own separate
 * singletons, not the ones held here.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Cached through DoubleCheck in initialize; FeatureManager, Support and
   * ApplicationLifecycleProvider all receive this one Application.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached AssetManager read by AlbertaDataBootstrap and ApplyDatabaseIndexes, both built in
   * initialize2, so it must be assigned before that method runs.
   */
  private Provider<AssetManager> assetManagerProvider;

  /**
   * Cached application Context and the most widely shared input here. It is assigned third in
   * initialize because almost every preference, helper and sync provider after it takes it as an
   * argument.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Cached Resources shared by NotificationBuilder, StringProvider, the per-activity
   * LoaderManager, BillingRuleEngine and PatientsAdapter.
   */
  private Provider<Resources> resourcesProvider;

  /**
   * Cached, so every mapper, view and activity that formats dates gets the same DateTimeManager.
   * It is assigned before abBillingItemMapperProvider, its first user in initialize.
   */
  private Provider<DateTimeManager> dateTimeManagerProvider;

  /**
   * The field carries no Provider suffix, and an accessor method named stringProvider() also
   * exists. Inside this class and its inner classes, stringProvider.get() reaches this field
   * directly, while stringProvider() goes through the accessor; both return the same cached
   * object.
   */
  private Provider<StringProvider> stringProvider;

  /**
   * Cached, so SplashActivity and BootstrapDatabaseGenerator share one DatabaseBootstrap. It wraps
   * downloadDatabaseProvider, so it must be assigned after that provider.
   */
  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  /**
   * Cached environment value consumed by AuthInterceptor, the OkHttpClient and Retrofit builds,
   * and AccountPresenter.
   */
  private Provider<AppEnvironment> appEnvironmentProvider;

  /**
   * Cached and read by both AuthenticationManager and AuthInterceptor, so the token store the
   * interceptor reads is the one the manager writes. authTokenPreferences() exposes it.
   */
  private Provider<AuthPreferences> authPreferencesProvider;

  /**
   * Cached Gson. Its build takes serviceLocationMapperProvider, which is why that mapper is the
   * first binding set in initialize.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Cached client that combines the three interceptors, NetworkSecurity and the environment; the
   * only consumer shown is retrofitProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Cached and shared by SyncFavourites, Logout, FavouritesController and FavouritesMigration.
   */
  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  /**
   * Cached, unlike the patient and record repositories, which this component builds with new each
   * time they are needed.
   */
  private Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Cached store shared by dozens of consumers. It needs gsonProvider, applicationContextProvider
   * and applicationModeProvider to be assigned first.
   */
  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private Provider<ProfilesPreferences> profilesPreferencesProvider;

  /**
   * Cached, so Sync, GetProfile, DownloadDatabase, DownloadProfiles, UserSettingsService,
   * GetClaimStats and the onboarding and pending-upload queries all work on the same SyncUpdates
   * instance.
   */
  private Provider<SyncUpdates> syncUpdatesProvider;

  /**
   * Cached repository built from the shared JsonFileLoader and Gson.
   */
  private Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider;

  private Provider<RuralPremiumLocationRepository> ruralPremiumLocationRepositoryProvider;

  /**
   * Cached Choreographer; PerformanceMonitor is its only consumer.
   */
  private Provider<Choreographer> choreographerProvider;

  /**
   * Not cached, so each get() asks RootModule again with the application context.
   */
  private Provider<Executor> mainExecutorProvider;

  /**
   * Not cached on its own, but detectAndHandleRootedDeviceProvider, its only consumer, is cached,
   * so in practice it is requested when that object is first built.
   */
  private Provider<RootDetection> rootDetectionProvider;

  private Provider<SafetyNetClient> safetyNetClientProvider;

  private Provider<GoogleApiAvailability> googleApiAvailabilityProvider;

  /**
   * Cached and shared by GroupInviteSyncController, AcceptGroupInvite, RejectGroupInvite and
   * GetGroupInvitesPending, so an invite changed by one is seen by the others through the same
   * repository object.
   */
  private Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  /**
   * Not cached; it is passed into the cached Sync build, and albertaDataBootstrap() builds its own
   * copy separately.
   */
  private Provider<AlbertaDataBootstrap> albertaDataBootstrapProvider;

  /**
   * Cached and shared by AbFeeModifierSyncController and GetFeeModifiers, so the repository
   * written during sync is the one read by the fee modifier list.
   */
  private Provider<AbFeeModifierRepository> abFeeModifierRepositoryProvider;

  /**
   * Cached for the same reason as the fee modifier repository: the description sync controller and
   * GetFeeModifiers share it.
   */
  private Provider<AbFeeModifierDescriptionRepository> abFeeModifierDescriptionRepositoryProvider;

  private Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private Provider<SafetyNetRootDetection> safetyNetRootDetectionProvider;

  /**
   * Cached, so every call to monitorCertificatePinningResult() receives this same receiver
   * instance.
   */
  private Provider<PinningFailureReportBroadcastReceiver>
      pinningFailureReportBroadcastReceiverProvider;

  /**
   * Cached rooted-device handler injected into the application object.
   */
  private Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider;

  private Provider<GroupSyncController> groupSyncControllerProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<LoggingPreferences> loggingPreferencesProvider;

  /**
   * Cached log file shared by FileLoggingTree, UploadLogs and Login, so all of them address the
   * same logging target.
   */
  private Provider<LoggingFile> loggingFileProvider;

  /**
   * Handed to the application as a Provider, not as an instance, so the tree is built only when
   * the application calls get().
   */
  private Provider<FileLoggingTree> fileLoggingTreeProvider;

  private Provider<NetworkSecurity> networkSecurityProvider;

  /**
   * Not cached; the support() helper builds the same type directly for the application,
   * LoginActivity, MainPresenter and HelpItemView.
   */
  private Provider<Support> supportProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<UnauthorizedInterceptor> unauthorizedInterceptorProvider;

  private Provider<MockServerInterceptor> mockServerInterceptorProvider;

  /**
   * Cached, so the application, Login, Logout, PasscodePresenter and ReAuthenticationPresenter all
   * hold the same AppLock.
   */
  private Provider<AppLock> appLockProvider;

  /**
   * Not cached; every factory that asks it receives a freshly built ErrorReporting.
   */
  private Provider<ErrorReporting> errorReportingProvider;

  private Provider<GoSecurePreferences> goSecurePreferencesProvider;

  private Provider<ApplyDatabaseIndexes> applyDatabaseIndexesProvider;

  private Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider;

  private Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider;

  /**
   * The type is the nested Mode of AndroidApplication. It is held separately from
   * androidApplicationProvider, so code needing only the mode does not need the whole application
   * object.
   * Passed into SignUpWelcomeOnPresenter, so every presenter built in one process sees the mode
   * this provider yields.
   */
  private Provider<AndroidApplication.Mode> applicationModeProvider;

  /**
   * Cached loader shared by the JSON-backed repositories, the mock server interceptor and several
   * migrations.
   */
  private Provider<JsonFileLoader> jsonFileLoaderProvider;

  private Provider<BootstrapDatabaseGenerator> bootstrapDatabaseGeneratorProvider;

  private Provider<UiPreferences> uiPreferencesProvider;

  /**
   * Cached application object taken by UnauthorizedInterceptor, AppLock and
   * DetectAndHandleRootedDevice.
   */
  private Provider<AndroidApplication> androidApplicationProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  /**
   * Cached, so sync controllers, mappers, ApplyTemplateToClaim and PhysicianCreatePresenter all
   * use one physician repository.
   */
  private Provider<PhysicianRepository> physicianRepositoryProvider;

  private Provider<PhysicianRules> physicianRulesProvider;

  private Provider<BillingRuleSyncController> billingRuleSyncControllerProvider;

  private Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider;

  private Provider<PerformanceMonitor> performanceMonitorProvider;

  /**
   * Not cached; each consumer built through a factory gets its own ErrorHandler with its own
   * ErrorReporting.
   */
  private Provider<ErrorHandler> errorHandlerProvider;

  /**
   * The fully qualified name is required because the simple name Analytics already refers to the
   * imported com.belmetix.dr_bill.common.Analytics, held in analyticsProvider below. Importing both
   * would not compile.
   */
  private Provider<com.segment.analytics.Analytics> segmentAnalyticsProvider;

  /**
   * Cached wrapper around the analytics client above; most presenters and activities receive this
   * one instance.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<FeatureManager> featureManagerProvider;

  /**
   * Not cached, but its only consumer shown is the cached Sync build, so one copy ends up held by
   * Sync.
   */
  private Provider<SyncLocalChanges> syncLocalChangesProvider;

  private Provider<ReportLocalSyncError> reportLocalSyncErrorProvider;

  private Provider<PushTokenPreferences> pushTokenPreferencesProvider;

  private Provider<UpdatePushToken> updatePushTokenProvider;

  /**
   * Not cached; the private getAmountItemsPendingUploads() helper builds the same type directly
   * for presenters.
   */
  private Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  private Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  /**
   * Cached store of sync state, read by the sync machinery and most migrations.
   */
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

  /**
   * Cached; migration runs through the one MigrateDatabase held by Sync.
   */
  private Provider<MigrateDatabase> migrateDatabaseProvider;

  /**
   * Not cached; migrationPreferences() also builds a new one on every call.
   */
  private Provider<MigrationPreferences> migrationPreferencesProvider;

  private Provider<DownloadProfiles> downloadProfilesProvider;

  /**
   * Not cached; login() builds the same object directly for presenters, while this provider feeds
   * BootstrapDatabaseGenerator.
   */
  private Provider<Login> loginProvider;

  private Provider<ReportSyncControllerError> reportSyncControllerErrorProvider;

  private Provider<ReportFavouriteSyncError> reportFavouriteSyncErrorProvider;

  private Provider<AbBillingItemMapper> abBillingItemMapperProvider;

  private Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider;

  private Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider;

  private Provider<AcceptGroupInvite> acceptGroupInviteProvider;

  private Provider<AddPatientsToGroup> addPatientsToGroupProvider;

  /**
   * Cached Retrofit-backed service; every network use case here draws from this single instance.
   */
  private Provider<ApiService> apiServiceProvider;

  private Provider<ApplicationLifecycleProvider> applicationLifecycleProvider;

  /**
   * Cached and also handed to the application as a Provider, so the application and every use case
   * share one AuthenticationManager.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<BackgroundServicesSetup> backgroundServicesSetupProvider;

  private Provider<BcBillingItemMapper> bcBillingItemMapperProvider;

  private Provider<BiometricManager> biometricManagerProvider;

  private Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  private Provider<CreateGroupInvite> createGroupInviteProvider;

  private Provider<DeleteEntity> deleteEntityProvider;

  private Provider<DeletePatientFromGroup> deletePatientFromGroupProvider;

  /**
   * Cached biometrics check reused by CheckAndroidAuthentication, AccountPresenter and
   * PasscodePresenter.
   */
  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private Provider<DiagnosisMapper> diagnosisMapperProvider;

  private Provider<DismissPatientIssues> dismissPatientIssuesProvider;

  /**
   * Cached downloader holding every sync controller; shared by Sync, DatabaseBootstrap,
   * DownloadPhysicians and BootstrapDatabaseGenerator.
   */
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

  /**
   * Not cached; RecordComposer, AlbertaDataBootstrap and DownloadPhysicians each pull GetProfile
   * through it.
   */
  private Provider<GetProfile> getProfileProvider;

  private Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  private Provider<GroupInviteSyncController> groupInviteSyncControllerProvider;

  private Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  private Provider<Logout> logoutProvider;

  private Provider<MigrationProvider> migrationProvider;

  private Provider<OnBillingItemMapper> onBillingItemMapperProvider;

  private Provider<PasscodePreferences> passcodePreferencesProvider;

  private Provider<PasscodeService> passcodeServiceProvider;

  private Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private Provider<PatientMapper> patientMapperProvider;

  private Provider<PatientSyncController> patientSyncControllerProvider;

  private Provider<RailsTimezoneMapper> railsTimezoneMapperProvider;

  /**
   * Cached, so every GetRecord, GetLatestRecord, DuplicateRecord and GetPatientRecords built here
   * shares one RecordComposer.
   */
  private Provider<RecordComposer> recordComposerProvider;

  private Provider<RecordMapper> recordMapperProvider;

  private Provider<RecordsWithWrongServiceLocation> recordsWithWrongServiceLocationProvider;

  private Provider<RejectGroupInvite> rejectGroupInviteProvider;

  private Provider<ResolvePatientIssues> resolvePatientIssuesProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<ServiceLocationMapper> serviceLocationMapperProvider;

  private Provider<SyncAdapter> syncAdapterProvider;

  private Provider<SyncFavourites> syncFavouritesProvider;

  /**
   * Cached Sync at the centre of the graph; logout, the sync adapter, group and patient use cases,
   * claim saving and deletion all call into this one object.
   */
  private Provider<Sync> syncProvider;

  private Provider<UploadEntity> uploadEntityProvider;

  private Provider<UploadLogs> uploadLogsProvider;

  private Provider<UploadPatientByLabel> uploadPatientByLabelProvider;

  private Provider<UserSettingsService> userSettingsServiceProvider;

  /**
   * Runs initialize before initialize2 because the second method reads providers the first
   * assigns, such as schedulersProvider, apiServiceProvider, errorHandlerProvider and
   * syncLocalChangesProvider. Reversed, those fields would still be null when passed to the
   * factories. The module objects are not stored; they are only captured by the factories made
   * during these calls.
   */
  private DaggerApplicationComponent(ApplicationModule module, GsonModule module1, RootModule module2) {
    initialize(module, module1, module2);
    initialize2(module, module1, module2);
  }

  /**
   * Entry point for building the component; build() on the returned Builder needs at least an
   * ApplicationModule.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new GetFacilities on each call, with new BC, ON and AB facility repositories. Only
   * Schedulers comes from a cached provider. getFacilitiesProvider is the factory form of the same
   * wiring.
   */
  private GetFacilities getFacilities() {    return new GetFacilities(schedulersProvider.get(),new BcFacilityRepository(),new OnFacilityRepository(),new AbFacilityRepository());
  }

  /**
   * Builds a new use case on each call around the cached functional centre repository.
   */
  private GetFunctionalCentres getFunctionalCentres() {    return new GetFunctionalCentres(schedulersProvider.get(),functionalCentreRepositoryProvider.get());
  }

  /**
   * Builds a new use case on each call around the cached rural premium location repository.
   */
  private GetRuralPremiumLocations getRuralPremiumLocations() {    return new GetRuralPremiumLocations(schedulersProvider.get(),ruralPremiumLocationRepositoryProvider.get());
  }

  /**
   * Builds a new GetProfile tree on each call: fresh GetFacilities, GetFunctionalCentres and
   * GetRuralPremiumLocations, with cached schedulers, both preference stores and SyncUpdates.
   * Every copy therefore reads the same stored state, but none shares the use case objects
   * themselves. Dozens of presenters and views call this.
   */
  private GetProfile getProfile() {    return new GetProfile(schedulersProvider.get(),userSettingsPreferencesProvider.get(),profilesPreferencesProvider.get(),getFacilities(),getFunctionalCentres(),getRuralPremiumLocations(),syncUpdatesProvider.get());
  }

  /**
   * Builds a new GetPatient with its own new PatientRepository on each call.
   */
  private GetPatient getPatient() {    return new GetPatient(schedulersProvider.get(),new PatientRepository());
  }

  /**
   * Builds a new GetRecord with a new RecordRepository but the cached RecordComposer, so composed
   * records come from one shared composer.
   */
  private GetRecord getRecord() {    return new GetRecord(schedulersProvider.get(),new RecordRepository(),recordComposerProvider.get());
  }

  /**
   * Builds a new GetEncounterRecords from a new RecordRepository and the cached composer; unlike
   * getRecord() it takes no Schedulers.
   */
  private GetEncounterRecords getEncounterRecords() {
    return new GetEncounterRecords(new RecordRepository(),
        recordComposerProvider.get());
  }

  /**
   * Builds a new ApplyTemplateToClaim from new billing item and diagnosis repositories and the
   * cached physician repository.
   */
  private ApplyTemplateToClaim applyTemplateToClaim() {
    return new ApplyTemplateToClaim(new BillingItemRepository(),
        new DiagnosisRepository(),
        physicianRepositoryProvider.get());
  }

  /**
   * Builds a new GetLatestRecord on each call. Because it calls getProfile(), each call also
   * builds a whole new GetProfile tree: one call here means one GetLatestRecord, one GetProfile
   * and its three inner use cases.
   */
  private GetLatestRecord getLatestRecord() {
    return new GetLatestRecord(schedulersProvider.get(),
        userSettingsPreferencesProvider.get(),
        getProfile(),
        new RecordRepository(),
        recordComposerProvider.get());
  }

  /**
   * Wraps a fresh GetLatestRecord, so each SetClaimValuesWithLastRecord carries its own copy of
   * that chain.
   */
  private SetClaimValuesWithLastRecord setClaimValuesWithLastRecord() {
    return new SetClaimValuesWithLastRecord(getLatestRecord());
  }

  /**
   * Builds a new GetDuplicates from cached schedulers and user settings plus a new
   * RecordRepository.
   */
  private GetDuplicates getDuplicates() {
    return new GetDuplicates(schedulersProvider.get(),
        userSettingsPreferencesProvider.get(),
        new RecordRepository());
  }

  /**
   * Builds a new ErrorReporting with a new Anonimizer on each call; only the user settings store
   * is shared.
   */
  private ErrorReporting errorReporting() {
    return new ErrorReporting(userSettingsPreferencesProvider.get(),
        new Anonimizer());
  }

  /**
   * Builds a new ErrorHandler on each call, which in turn calls errorReporting(). Every presenter,
   * activity and helper that asks for it therefore gets its own handler and reporter pair over the
   * shared user settings.
   */
  private ErrorHandler errorHandler() {
    return new ErrorHandler(errorReporting(),
        userSettingsPreferencesProvider.get());
  }

  /**
   * Builds a new DeviceSecurityHelper from the cached context and application mode.
   */
  private DeviceSecurityHelper deviceSecurityHelper() {
    return new DeviceSecurityHelper(applicationContextProvider.get(),
        applicationModeProvider.get());
  }

  /**
   * Builds a new Support each call, with a new DeviceSecurityHelper from the helper above.
   */
  private Support support() {
    return new Support(applicationProvider.get(),
        deviceSecurityHelper());
  }

  /**
   * Builds the CleanOldUserData object that injectAndroidApplication hands to the application. It
   * uses cached schedulers and FeatureManager, a new PatientRepository and a fresh ErrorHandler.
   */
  private CleanOldUserData cleanOldUserData() {
    return new CleanOldUserData(schedulersProvider.get(),
        featureManagerProvider.get(),
        new PatientRepository(),
        errorHandler());
  }

  /**
   * Builds a new monitor around the cached pinning-failure receiver and the application context.
   */
  private MonitorCertificatePinningResult monitorCertificatePinningResult() {
    return new MonitorCertificatePinningResult(pinningFailureReportBroadcastReceiverProvider.get(),
        applicationContextProvider.get());
  }

  /**
   * Builds a new LoggingAdapter for LoggingService around the cached UploadLogs.
   */
  private LoggingAdapter loggingAdapter() {
    return new LoggingAdapter(applicationContextProvider.get(), uploadLogsProvider.get());
  }

  /**
   * Builds a new controller with a new BcFacilityRepository; its only use shown is injection into
   * BcFacilitiesMigration.
   */
  private BcFacilitySyncController bcFacilitySyncController() {
    return new BcFacilitySyncController(apiServiceProvider.get(),
        gsonProvider.get(),
        new BcFacilityRepository());
  }

  /**
   * Builds a new controller with a new OnFacilityRepository; its only use shown is injection into
   * OnFacilitiesMigration.
   */
  private OnFacilitySyncController onFacilitySyncController() {
    return new OnFacilitySyncController(apiServiceProvider.get(),
        gsonProvider.get(),
        new OnFacilityRepository());
  }

  /**
   * Builds a new controller that gets its own mapper from onBillingItemMapper(), which is also new
   * on every call.
   */
  private OnBillingItemSyncController onBillingItemSyncController() {
    return new OnBillingItemSyncController(apiServiceProvider.get(),
        onBillingItemMapper());
  }

  /**
   * Builds a new GetAuthenticatedUser over the cached user settings store.
   */
  private GetAuthenticatedUser getAuthenticatedUser() {
    return new GetAuthenticatedUser(schedulersProvider.get(),
        userSettingsPreferencesProvider.get());
  }

  /**
   * Builds a new UserSettingsService. It shares the cached API, settings store, SyncUpdates and
   * AuthenticationManager, and gets a fresh ErrorHandler.
   */
  private UserSettingsService userSettingsService() {
    return new UserSettingsService(schedulersProvider.get(),
        apiServiceProvider.get(),
        userSettingsPreferencesProvider.get(),
        syncUpdatesProvider.get(),
        authenticationManagerProvider.get(),
        errorHandler());
  }

  /**
   * Builds a new check around the cached biometrics detector.
   */
  private CheckAndroidAuthentication checkAndroidAuthentication() {
    return new CheckAndroidAuthentication(deviceHasBiometricsProvider.get());
  }

  /**
   * Builds a new PasscodeService with a fresh CheckAndroidAuthentication; the passcode store and
   * schedulers are shared.
   */
  private PasscodeService passcodeService() {
    return new PasscodeService(passcodePreferencesProvider.get(),
        schedulersProvider.get(),
        checkAndroidAuthentication());
  }

  /**
   * Builds a new counter of pending uploads. It uses new record and patient repositories, the
   * cached group repository and SyncUpdates, and a fresh ErrorHandler.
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
   * Builds a new Login for LoginPresenter, ReAuthenticationPresenter and SignUpWelcomeOnPresenter.
   * The argument order must match the Login constructor and the order used for loginProvider in
   * initialize2. Inner use cases, the migration preferences and the error reporter are new per
   * call, while Logout, AppLock, LoggingFile, Analytics and AuthenticationManager are the cached
   * shared ones.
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

  /**
   * Creates the providers in dependency order; each provider is built only after the
   * providers it depends on.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final GsonModule gsonModuleParam, final RootModule rootModuleParam) {
    // Assigned first because the Gson binding on the next line takes it; both the mapper and its
    // ServiceLocationRepository come from plain factories, not caches.
    this.serviceLocationMapperProvider = ServiceLocationMapper_Factory.create(ServiceLocationRepository_Factory.create());
    this.gsonProvider = DoubleCheck.provider(GsonModule_GsonFactory.create(gsonModuleParam, serviceLocationMapperProvider));
    // Context and Resources are set before NotificationBuilder because its factory takes both
    // providers.
    this.applicationContextProvider = DoubleCheck.provider(ApplicationModule_ApplicationContextFactory.create(applicationModuleParam));
    this.resourcesProvider = DoubleCheck.provider(ApplicationModule_ResourcesFactory.create(applicationModuleParam));
    this.notificationBuilderProvider = DoubleCheck.provider(NotificationBuilder_Factory.create(applicationContextProvider, resourcesProvider));
    this.schedulersProvider = DoubleCheck.provider(Schedulers_Factory.create());
    // The application mode must be assigned before any of the preference stores below, since each
    // takes it along with the context.
    this.applicationModeProvider = DoubleCheck.provider(ApplicationModule_ApplicationModeFactory.create(applicationModuleParam));
    this.authPreferencesProvider = DoubleCheck.provider(AuthPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    // Depends only on authPreferencesProvider, which is assigned on the line above.
    this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(authPreferencesProvider));
    this.pushTokenPreferencesProvider = DoubleCheck.provider(PushTokenPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.appEnvironmentProvider = DoubleCheck.provider(ApplicationModule_AppEnvironmentFactory.create(applicationModuleParam));
    // Takes the auth preferences and the environment; both are assigned above it.
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(authPreferencesProvider, appEnvironmentProvider));
    // Must precede unauthorizedInterceptorProvider, which takes the application object on the next
    // line.
    this.androidApplicationProvider = DoubleCheck.provider(ApplicationModule_AndroidApplicationFactory.create(applicationModuleParam));
    this.unauthorizedInterceptorProvider = DoubleCheck.provider(UnauthorizedInterceptor_Factory.create(androidApplicationProvider));
    this.jsonFileLoaderProvider = DoubleCheck.provider(JsonFileLoader_Factory.create());
    // Placed after gsonProvider, applicationContextProvider and applicationModeProvider, the three
    // providers it consumes.
    this.userSettingsPreferencesProvider = DoubleCheck.provider(UserSettingsPreferences_Factory.create(applicationContextProvider, applicationModeProvider, gsonProvider));
    // Needs userSettingsPreferencesProvider from the line above, so the two cannot swap.
    this.mockServerInterceptorProvider = DoubleCheck.provider(MockServerInterceptor_Factory.create(jsonFileLoaderProvider, userSettingsPreferencesProvider));
    this.networkSecurityProvider = DoubleCheck.provider(NetworkSecurity_Factory.create(applicationContextProvider));
    // Every argument provider, including the three interceptors and networkSecurityProvider, is
    // assigned on earlier lines. Moving this line up would hand the factory null in place of any
    // provider not yet set.
    this.okHttpClientProvider = DoubleCheck.provider(ApplicationModule_OkHttpClientFactory.create(applicationModuleParam, applicationModeProvider, authInterceptorProvider, unauthorizedInterceptorProvider, mockServerInterceptorProvider, networkSecurityProvider, appEnvironmentProvider));
    // Chains on the client, Gson, schedulers and environment; apiServiceProvider on the next line
    // chains on this in turn.
    this.retrofitProvider = DoubleCheck.provider(ApplicationModule_RetrofitFactory.create(applicationModuleParam, okHttpClientProvider, gsonProvider, schedulersProvider, appEnvironmentProvider));
    // From here on, use cases and sync controllers can take the API service.
    this.apiServiceProvider = DoubleCheck.provider(ApplicationModule_ApiServiceFactory.create(applicationModuleParam, retrofitProvider));
    // The first consumer of the API service, together with the auth manager and push token store
    // set above.
    this.updatePushTokenProvider = DoubleCheck.provider(UpdatePushToken_Factory.create(schedulersProvider, authenticationManagerProvider, pushTokenPreferencesProvider, apiServiceProvider));
    this.abFeeModifierRepositoryProvider = DoubleCheck.provider(AbFeeModifierRepository_Factory.create());
    this.applicationProvider = DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
    // Each Anonimizer_Factory.create() call here and below yields its own factory, so
    // FeatureManager, ErrorReporting and Analytics each get a separate Anonimizer source.
    this.featureManagerProvider = DoubleCheck.provider(FeatureManager_Factory.create(applicationProvider, schedulersProvider, userSettingsPreferencesProvider, applicationModeProvider, Anonimizer_Factory.create()));
    this.profilesPreferencesProvider = DoubleCheck.provider(ProfilesPreferences_Factory.create(applicationContextProvider, applicationModeProvider, gsonProvider));
    this.functionalCentreRepositoryProvider = DoubleCheck.provider(FunctionalCentreRepository_Factory.create(jsonFileLoaderProvider, gsonProvider));
    this.ruralPremiumLocationRepositoryProvider = DoubleCheck.provider(RuralPremiumLocationRepository_Factory.create(jsonFileLoaderProvider, gsonProvider));
    this.syncUpdatesProvider = DoubleCheck.provider(SyncUpdates_Factory.create());
    this.assetManagerProvider = DoubleCheck.provider(ApplicationModule_AssetManagerFactory.create(applicationModuleParam));
    this.fileHelperProvider = DoubleCheck.provider(FileHelper_Factory.create(applicationContextProvider));
    this.passcodePreferencesProvider = DoubleCheck.provider(PasscodePreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.biometricManagerProvider = DoubleCheck.provider(ApplicationModule_BiometricManagerFactory.create(applicationModuleParam));
    this.deviceHasBiometricsProvider = DoubleCheck.provider(DeviceHasBiometrics_Factory.create(applicationModeProvider, biometricManagerProvider));
    // Not cached; each consumer pulling from it gets a new CheckAndroidAuthentication over the
    // shared biometrics detector.
    this.checkAndroidAuthenticationProvider = CheckAndroidAuthentication_Factory.create(deviceHasBiometricsProvider);
    // Not cached; AppLock below is cached and receives this provider as its argument.
    this.passcodeServiceProvider = PasscodeService_Factory.create(passcodePreferencesProvider, schedulersProvider, checkAndroidAuthenticationProvider);
    this.appLockProvider = DoubleCheck.provider(AppLock_Factory.create(androidApplicationProvider, passcodeServiceProvider));
    this.areaOfInjuryRepositoryProvider = DoubleCheck.provider(AreaOfInjuryRepository_Factory.create(jsonFileLoaderProvider, gsonProvider));
    this.itemCategoryRepositoryProvider = DoubleCheck.provider(ItemCategoryRepository_Factory.create());
    // Needs the cached item category repository from the line above, which the ON mapper also uses
    // later.
    this.bcBillingItemMapperProvider = DoubleCheck.provider(BcBillingItemMapper_Factory.create(gsonProvider, itemCategoryRepositoryProvider));
    // Facility repositories come from plain factories here, matching the new instances the
    // getFacilities() helper builds.
    this.getFacilitiesProvider = GetFacilities_Factory.create(schedulersProvider, BcFacilityRepository_Factory.create(), OnFacilityRepository_Factory.create(), AbFacilityRepository_Factory.create());
    this.getFunctionalCentresProvider = GetFunctionalCentres_Factory.create(schedulersProvider, functionalCentreRepositoryProvider);
    this.natureOfInjuryRepositoryProvider = DoubleCheck.provider(NatureOfInjuryRepository_Factory.create());
    this.getRuralPremiumLocationsProvider = GetRuralPremiumLocations_Factory.create(schedulersProvider, ruralPremiumLocationRepositoryProvider);
    // Assigned only after its three inner use case providers and syncUpdatesProvider, all of which
    // it takes.
    this.getProfileProvider = GetProfile_Factory.create(schedulersProvider, userSettingsPreferencesProvider, profilesPreferencesProvider, getFacilitiesProvider, getFunctionalCentresProvider, getRuralPremiumLocationsProvider, syncUpdatesProvider);
    this.abFeeModifierDescriptionRepositoryProvider = DoubleCheck.provider(AbFeeModifierDescriptionRepository_Factory.create());
    // Cached, so RecordComposer, GetCallInfo and FeeModifiersPresenter share one GetFeeModifiers.
    this.getFeeModifiersProvider = DoubleCheck.provider(GetFeeModifiers_Factory.create(schedulersProvider, abFeeModifierRepositoryProvider, abFeeModifierDescriptionRepositoryProvider));
    // Cached, and it needs eight providers set above, including getProfileProvider and
    // getFeeModifiersProvider; the record, encounter and duplicate lookups all share it.
    this.recordComposerProvider = DoubleCheck.provider(RecordComposer_Factory.create(getFacilitiesProvider, getFunctionalCentresProvider, ServiceLocationRepository_Factory.create(), areaOfInjuryRepositoryProvider, natureOfInjuryRepositoryProvider, getProfileProvider, getFeeModifiersProvider, getRuralPremiumLocationsProvider));
    this.physicianRepositoryProvider = DoubleCheck.provider(PhysicianRepository_Factory.create());
    this.stringProvider = DoubleCheck.provider(StringProvider_Factory.create(applicationContextProvider, resourcesProvider));
    this.syncPreferencesProvider = DoubleCheck.provider(SyncPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.getEntityListProvider = DoubleCheck.provider(GetEntityList_Factory.create());
    // Not cached; the ErrorHandler factory on the next line wraps this provider, so each handler
    // built through it gets its own reporter.
    this.errorReportingProvider = ErrorReporting_Factory.create(userSettingsPreferencesProvider, Anonimizer_Factory.create());
    this.errorHandlerProvider = ErrorHandler_Factory.create(errorReportingProvider, userSettingsPreferencesProvider);
    this.reportSyncControllerErrorProvider = ReportSyncControllerError_Factory.create(errorHandlerProvider);
    // Set before the AB billing item mapper and the patient and record mappers that take it.
    this.dateTimeManagerProvider = DoubleCheck.provider(DateTimeManager_Factory.create());
    // None of the sync controllers from here to recordSyncControllerProvider is cached; each one
    // is created when the cached DownloadDatabase is first built.
    this.abBillingItemMapperProvider = AbBillingItemMapper_Factory.create(gsonProvider, dateTimeManagerProvider);
    this.abBillingItemSyncControllerProvider = AbBillingItemSyncController_Factory.create(apiServiceProvider, abBillingItemMapperProvider);
    this.abFacilitySyncControllerProvider = AbFacilitySyncController_Factory.create(apiServiceProvider, gsonProvider, AbFacilityRepository_Factory.create());
    this.abFeeModifierDescriptionSyncControllerProvider = AbFeeModifierDescriptionSyncController_Factory.create(apiServiceProvider, gsonProvider, abFeeModifierDescriptionRepositoryProvider);
    this.abFeeModifierSyncControllerProvider = AbFeeModifierSyncController_Factory.create(apiServiceProvider, gsonProvider, abFeeModifierRepositoryProvider);
    this.abPhysicianSyncControllerProvider = AbPhysicianSyncController_Factory.create(apiServiceProvider, gsonProvider, physicianRepositoryProvider);
    this.bcBillingItemSyncControllerProvider = BcBillingItemSyncController_Factory.create(apiServiceProvider, bcBillingItemMapperProvider);
    this.bcFacilitySyncControllerProvider = BcFacilitySyncController_Factory.create(apiServiceProvider, gsonProvider, BcFacilityRepository_Factory.create());
    this.bcPhysicianSyncControllerProvider = BcPhysicianSyncController_Factory.create(apiServiceProvider, gsonProvider, physicianRepositoryProvider);
    this.billingRuleSyncControllerProvider = BillingRuleSyncController_Factory.create(apiServiceProvider, BillingRuleRepository_Factory.create());
    this.diagnosisCategoryRepositoryProvider = DoubleCheck.provider(DiagnosisCategoryRepository_Factory.create());
    this.diagnosisCategorySyncControllerProvider = DiagnosisCategorySyncController_Factory.create(apiServiceProvider, diagnosisCategoryRepositoryProvider);
    this.diagnosisMapperProvider = DoubleCheck.provider(DiagnosisMapper_Factory.create(gsonProvider, diagnosisCategoryRepositoryProvider));
    this.diagnosisSyncControllerProvider = DiagnosisSyncController_Factory.create(apiServiceProvider, diagnosisMapperProvider);
    this.groupInviteRepositoryProvider = DoubleCheck.provider(GroupInviteRepository_Factory.create());
    this.groupInviteSyncControllerProvider = GroupInviteSyncController_Factory.create(apiServiceProvider, gsonProvider, groupInviteRepositoryProvider);
    this.groupSyncControllerProvider = GroupSyncController_Factory.create(apiServiceProvider);
    this.itemCategorySyncControllerProvider = ItemCategorySyncController_Factory.create(apiServiceProvider, itemCategoryRepositoryProvider);
    this.onBillingItemMapperProvider = OnBillingItemMapper_Factory.create(gsonProvider, itemCategoryRepositoryProvider);
    this.onBillingItemSyncControllerProvider = OnBillingItemSyncController_Factory.create(apiServiceProvider, onBillingItemMapperProvider);
    this.onFacilitySyncControllerProvider = OnFacilitySyncController_Factory.create(apiServiceProvider, gsonProvider, OnFacilityRepository_Factory.create());
    this.onPhysicianSyncControllerProvider = OnPhysicianSyncController_Factory.create(apiServiceProvider, gsonProvider, physicianRepositoryProvider);
    this.groupRepositoryProvider = DoubleCheck.provider(GroupRepository_Factory.create());
    this.patientIssueRepositoryProvider = DoubleCheck.provider(PatientIssueRepository_Factory.create());
    // Not cached; the patient sync controller and UploadEntity both take this provider.
    this.patientMapperProvider = PatientMapper_Factory.create(PatientRepository_Factory.create(), physicianRepositoryProvider, groupRepositoryProvider, patientIssueRepositoryProvider, dateTimeManagerProvider, gsonProvider);
    this.patientSyncControllerProvider = PatientSyncController_Factory.create(apiServiceProvider, patientMapperProvider, applicationContextProvider);
    this.railsTimezoneMapperProvider = DoubleCheck.provider(RailsTimezoneMapper_Factory.create());
    this.recordProvinceKindMapperProvider = DoubleCheck.provider(RecordProvinceKindMapper_Factory.create());
    // Combines the service location, physician and billing item repositories with date, timezone,
    // province and money helpers and the error handler; not cached.
    this.recordMapperProvider = RecordMapper_Factory.create(ServiceLocationRepository_Factory.create(), physicianRepositoryProvider, BillingItemRepository_Factory.create(), dateTimeManagerProvider, railsTimezoneMapperProvider, recordProvinceKindMapperProvider, MoneyFormatter_Factory.create(), errorHandlerProvider);
    this.recordSyncControllerProvider = RecordSyncController_Factory.create(apiServiceProvider, recordMapperProvider);
    // Cached and takes 25 providers, every sync controller among them, so each of those providers
    // must be assigned on the lines above.
    this.downloadDatabaseProvider = DoubleCheck.provider(DownloadDatabase_Factory.create(schedulersProvider, syncUpdatesProvider, syncPreferencesProvider, getEntityListProvider, reportSyncControllerErrorProvider, errorHandlerProvider, abBillingItemSyncControllerProvider, abFacilitySyncControllerProvider, abFeeModifierDescriptionSyncControllerProvider, abFeeModifierSyncControllerProvider, abPhysicianSyncControllerProvider, bcBillingItemSyncControllerProvider, bcFacilitySyncControllerProvider, bcPhysicianSyncControllerProvider, billingRuleSyncControllerProvider, diagnosisCategorySyncControllerProvider, diagnosisSyncControllerProvider, groupInviteSyncControllerProvider, groupSyncControllerProvider, itemCategorySyncControllerProvider, onBillingItemSyncControllerProvider, onFacilitySyncControllerProvider, onPhysicianSyncControllerProvider, patientSyncControllerProvider, recordSyncControllerProvider));
    // Must follow downloadDatabaseProvider, which it wraps.
    this.databaseBootstrapProvider = DoubleCheck.provider(DatabaseBootstrap_Factory.create(applicationContextProvider, schedulersProvider, fileHelperProvider, syncPreferencesProvider, downloadDatabaseProvider));
    this.favouritesPreferencesProvider = DoubleCheck.provider(FavouritesPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.uploadPatientByLabelProvider = DoubleCheck.provider(UploadPatientByLabel_Factory.create(apiServiceProvider));
    // Not cached; it combines the cached label uploader with the patient, record and group mappers
    // for SyncLocalChanges.
    this.uploadEntityProvider = UploadEntity_Factory.create(schedulersProvider, apiServiceProvider, uploadPatientByLabelProvider, patientMapperProvider, recordMapperProvider, GroupMapper_Factory.create(), errorHandlerProvider);
    this.deleteEntityProvider = DeleteEntity_Factory.create(schedulersProvider, apiServiceProvider);
    // The factory forms of deviceSecurityHelper() and support(); they feed
    // LogAmountPendingUploads, RootDetection, Sync and Logout.
    this.deviceSecurityHelperProvider = DeviceSecurityHelper_Factory.create(applicationContextProvider, applicationModeProvider);
    this.supportProvider = Support_Factory.create(applicationProvider, deviceSecurityHelperProvider);
    this.getAmountItemsPendingUploadsProvider = GetAmountItemsPendingUploads_Factory.create(syncUpdatesProvider, RecordRepository_Factory.create(), PatientRepository_Factory.create(), groupRepositoryProvider, schedulersProvider, errorHandlerProvider);
    this.logAmountPendingUploadsProvider = LogAmountPendingUploads_Factory.create(supportProvider, getAmountItemsPendingUploadsProvider, errorHandlerProvider);
    this.reportLocalSyncErrorProvider = ReportLocalSyncError_Factory.create(errorHandlerProvider);
    this.recordsWithWrongServiceLocationProvider = RecordsWithWrongServiceLocation_Factory.create(errorHandlerProvider, RecordRepository_Factory.create());
    // Gathers upload, delete, repositories and the three error reporters above; the cached Sync in
    // initialize2 is its only consumer shown.
    this.syncLocalChangesProvider = SyncLocalChanges_Factory.create(uploadEntityProvider, deleteEntityProvider, groupRepositoryProvider, PatientRepository_Factory.create(), RecordRepository_Factory.create(), logAmountPendingUploadsProvider, reportLocalSyncErrorProvider, recordsWithWrongServiceLocationProvider);
    // Last binding of initialize; initialize2 uses it in its first line for SyncFavourites.
    this.reportFavouriteSyncErrorProvider = ReportFavouriteSyncError_Factory.create(errorHandlerProvider);
  }

  /**
   * Continues the wiring started in initialize and relies on every provider that method assigned,
   * so the constructor calls it second.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
      final GsonModule gsonModuleParam, final RootModule rootModuleParam) {
    // Uses reportFavouriteSyncErrorProvider from the end of initialize, with a fresh
    // FavouriteTransactionRepository factory.
    this.syncFavouritesProvider = SyncFavourites_Factory.create(schedulersProvider, FavouriteTransactionRepository_Factory.create(), apiServiceProvider, favouritesPreferencesProvider, reportFavouriteSyncErrorProvider);
    this.downloadProfilesProvider = DoubleCheck.provider(DownloadProfiles_Factory.create(schedulersProvider, apiServiceProvider, profilesPreferencesProvider, syncUpdatesProvider, errorHandlerProvider));
    this.migrationPreferencesProvider = MigrationPreferences_Factory.create(applicationContextProvider, applicationModeProvider);
    this.migrationProvider = MigrationProvider_Factory.create(applicationContextProvider);
    // Cached and built from the plain migration preferences and MigrationProvider providers above,
    // so Sync holds one MigrateDatabase.
    this.migrateDatabaseProvider = DoubleCheck.provider(MigrateDatabase_Factory.create(schedulersProvider, migrationPreferencesProvider, migrationProvider, errorHandlerProvider));
    this.albertaDataBootstrapProvider = AlbertaDataBootstrap_Factory.create(schedulersProvider, featureManagerProvider, getProfileProvider, AbFacilityRepository_Factory.create(), assetManagerProvider, fileHelperProvider);
    this.downloadPhysiciansProvider = DownloadPhysicians_Factory.create(schedulersProvider, downloadDatabaseProvider, getProfileProvider);
    this.applyDatabaseIndexesProvider = ApplyDatabaseIndexes_Factory.create(assetManagerProvider, errorHandlerProvider);
    // Cached and takes 15 providers; every one of them, including albertaDataBootstrapProvider,
    // downloadPhysiciansProvider and applyDatabaseIndexesProvider, must be set above this line.
    this.syncProvider = DoubleCheck.provider(Sync_Factory.create(schedulersProvider, syncUpdatesProvider, syncLocalChangesProvider, syncFavouritesProvider, featureManagerProvider, authenticationManagerProvider, deviceSecurityHelperProvider, downloadProfilesProvider, downloadDatabaseProvider, migrateDatabaseProvider, albertaDataBootstrapProvider, errorHandlerProvider, downloadPhysiciansProvider, applyDatabaseIndexesProvider, logAmountPendingUploadsProvider));
    this.loggingPreferencesProvider = DoubleCheck.provider(LoggingPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.getAuthenticatedUserProvider = GetAuthenticatedUser_Factory.create(schedulersProvider, userSettingsPreferencesProvider);
    // Needs getAuthenticatedUserProvider and loggingPreferencesProvider from the two lines above.
    this.loggingFileProvider = DoubleCheck.provider(LoggingFile_Factory.create(applicationContextProvider, getAuthenticatedUserProvider, loggingPreferencesProvider));
    this.uploadLogsProvider = DoubleCheck.provider(UploadLogs_Factory.create(schedulersProvider, loggingPreferencesProvider, authenticationManagerProvider, loggingFileProvider, userSettingsPreferencesProvider, apiServiceProvider, errorHandlerProvider));
    this.segmentAnalyticsProvider = DoubleCheck.provider(ApplicationModule_SegmentAnalyticsFactory.create(applicationModuleParam, applicationContextProvider));
    // Wraps the analytics client from the previous line, which must therefore be assigned first.
    this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(segmentAnalyticsProvider, userSettingsPreferencesProvider, Anonimizer_Factory.create()));
    this.goSecurePreferencesProvider = DoubleCheck.provider(GoSecurePreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    // Takes 19 providers, among them syncProvider, uploadLogsProvider, analyticsProvider,
    // appLockProvider and supportProvider, so it sits after all of them.
    this.logoutProvider = DoubleCheck.provider(Logout_Factory.create(schedulersProvider, uploadLogsProvider, syncProvider, favouritesPreferencesProvider, loggingPreferencesProvider, migrationPreferencesProvider, profilesPreferencesProvider, pushTokenPreferencesProvider, syncPreferencesProvider, userSettingsPreferencesProvider, analyticsProvider, appLockProvider, supportProvider, featureManagerProvider, apiServiceProvider, authenticationManagerProvider, goSecurePreferencesProvider, logAmountPendingUploadsProvider, errorHandlerProvider));
    this.uiPreferencesProvider = DoubleCheck.provider(UiPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.fileLoggingTreeProvider = DoubleCheck.provider(FileLoggingTree_Factory.create(loggingFileProvider));
    this.choreographerProvider = DoubleCheck.provider(ApplicationModule_ChoreographerFactory.create(applicationModuleParam));
    this.applicationLifecycleProvider = DoubleCheck.provider(ApplicationLifecycleProvider_Factory.create(applicationProvider));
    this.performanceMonitorProvider = DoubleCheck.provider(PerformanceMonitor_Factory.create(choreographerProvider, applicationLifecycleProvider, analyticsProvider));
    this.userSettingsServiceProvider = UserSettingsService_Factory.create(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, syncUpdatesProvider, authenticationManagerProvider, errorHandlerProvider);
    // Needs logoutProvider and analyticsProvider, which is why it comes after the Logout binding;
    // the argument order matches login().
    this.loginProvider = Login_Factory.create(schedulersProvider, apiServiceProvider, userSettingsPreferencesProvider, userSettingsServiceProvider, passcodeServiceProvider, syncPreferencesProvider, updatePushTokenProvider, errorReportingProvider, analyticsProvider, featureManagerProvider, migrationPreferencesProvider, loggingFileProvider, logoutProvider, appLockProvider, authenticationManagerProvider, checkAndroidAuthenticationProvider);
    // Cached generator that receives loginProvider and databaseBootstrapProvider as providers, not
    // instances.
    this.bootstrapDatabaseGeneratorProvider = DoubleCheck.provider(BootstrapDatabaseGenerator_Factory.create(applicationContextProvider, downloadDatabaseProvider, loginProvider, databaseBootstrapProvider));
    this.pinningFailureReportBroadcastReceiverProvider = DoubleCheck.provider(PinningFailureReportBroadcastReceiver_Factory.create(errorHandlerProvider));
    // None of the three RootModule providers is cached, so each get() calls the module again; the
    // first two also take the application context.
    this.googleApiAvailabilityProvider = RootModule_GoogleApiAvailabilityFactory.create(rootModuleParam);
    this.safetyNetClientProvider = RootModule_SafetyNetClientFactory.create(rootModuleParam, applicationContextProvider);
    this.mainExecutorProvider = RootModule_MainExecutorFactory.create(rootModuleParam, applicationContextProvider);
    this.safetyNetRootDetectionProvider = SafetyNetRootDetection_Factory.create(safetyNetClientProvider, mainExecutorProvider, errorHandlerProvider);
    this.rootDetectionProvider = RootDetection_Factory.create(applicationContextProvider, googleApiAvailabilityProvider, safetyNetRootDetectionProvider, supportProvider, errorHandlerProvider);
    // Cached, so the root check chain below it is assembled when the application first gets this
    // handler.
    this.detectAndHandleRootedDeviceProvider = DoubleCheck.provider(DetectAndHandleRootedDevice_Factory.create(rootDetectionProvider, featureManagerProvider, androidApplicationProvider));
    // Cached adapter built on the shared Sync; SyncService receives this one adapter.
    this.syncAdapterProvider = DoubleCheck.provider(SyncAdapter_Factory.create(applicationContextProvider, syncProvider));
    // The use case providers from here to the end are cached, so every activity component that
    // pulls them shares one instance for the life of this component.
    this.getAreasOfInjuryProvider = DoubleCheck.provider(GetAreasOfInjury_Factory.create(schedulersProvider, areaOfInjuryRepositoryProvider));
    this.getBillingItemsProvider = DoubleCheck.provider(GetBillingItems_Factory.create(schedulersProvider, BillingItemRepository_Factory.create()));
    this.createGroupInviteProvider = DoubleCheck.provider(CreateGroupInvite_Factory.create(schedulersProvider, apiServiceProvider));
    this.deletePatientFromGroupProvider = DoubleCheck.provider(DeletePatientFromGroup_Factory.create(schedulersProvider, apiServiceProvider));
    this.getGroupsProvider = DoubleCheck.provider(GetGroups_Factory.create(schedulersProvider, groupRepositoryProvider));
    this.rejectGroupInviteProvider = DoubleCheck.provider(RejectGroupInvite_Factory.create(schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider));
    this.acceptGroupInviteProvider = DoubleCheck.provider(AcceptGroupInvite_Factory.create(schedulersProvider, apiServiceProvider, groupInviteRepositoryProvider, GroupMapper_Factory.create()));
    this.backgroundServicesSetupProvider = DoubleCheck.provider(BackgroundServicesSetup_Factory.create(applicationContextProvider, schedulersProvider));
    this.getNaturesOfInjuryProvider = DoubleCheck.provider(GetNaturesOfInjury_Factory.create(schedulersProvider, natureOfInjuryRepositoryProvider));
    // Takes the shared Sync and Analytics, so group additions go through the same Sync object as
    // the rest of the app.
    this.addPatientsToGroupProvider = DoubleCheck.provider(AddPatientsToGroup_Factory.create(schedulersProvider, syncProvider, analyticsProvider));
    this.dismissPatientIssuesProvider = DoubleCheck.provider(DismissPatientIssues_Factory.create(schedulersProvider, patientIssueRepositoryProvider));
    // Resolving patient issues also goes through the shared Sync; the PatientRepository factory
    // yields new repositories.
    this.resolvePatientIssuesProvider = DoubleCheck.provider(ResolvePatientIssues_Factory.create(schedulersProvider, PatientRepository_Factory.create(), syncProvider, errorHandlerProvider));
    this.imageLoaderProvider = DoubleCheck.provider(ImageLoader_Factory.create(applicationContextProvider));
    this.getAllPatientIssuesProvider = DoubleCheck.provider(GetAllPatientIssues_Factory.create(schedulersProvider, patientIssueRepositoryProvider));
    this.physicianRulesProvider = DoubleCheck.provider(PhysicianRules_Factory.create());
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  @Override
  public NotificationBuilder notificationBuilder() {
    return notificationBuilderProvider.get();
  }

  @Override
  public UpdatePushToken updatePushToken() {
    return updatePushTokenProvider.get();
  }

  /**
   * Returns a new repository on every call, unlike abFeeModifierRepository(), which returns the
   * cached one.
   */
  @Override
  public AbFacilityRepository abFacilityRepository() {
    return new AbFacilityRepository();
  }

  @Override
  public AbFeeModifierRepository abFeeModifierRepository() {
    return abFeeModifierRepositoryProvider.get();
  }

  /**
   * Builds a new bootstrap directly with a fresh GetProfile tree rather than reading
   * albertaDataBootstrapProvider, though both use the same kinds of inputs.
   */
  @Override
  public AlbertaDataBootstrap albertaDataBootstrap() {
    return new AlbertaDataBootstrap(
        schedulersProvider.get(),
        featureManagerProvider.get(),
        getProfile(),
        new AbFacilityRepository(),
        assetManagerProvider.get(),
        fileHelperProvider.get());
  }

  @Override
  public AppLock appLock() {
    return appLockProvider.get();
  }

  @Override
  public AreaOfInjuryRepository areaOfInjuryRepository() {
    return areaOfInjuryRepositoryProvider.get();
  }

  @Override
  public AuthenticationManager authenticationManager() {
    return authenticationManagerProvider.get();
  }

  /**
   * The method name differs from the type; it returns the cached AuthPreferences.
   */
  @Override
  public AuthPreferences authTokenPreferences() {
    return authPreferencesProvider.get();
  }

  @Override
  public BcBillingItemMapper bcBillingItemMapper() {
    return bcBillingItemMapperProvider.get();
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public BcFacilityRepository bcFacilityRepository() {
    return new BcFacilityRepository();
  }

  /**
   * Returns a new repository on every call; the same type is also built with new throughout the
   * claim and billing code.
   */
  @Override
  public BillingItemRepository billingItemRepository() {
    return new BillingItemRepository();
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public BillingRuleRepository billingRuleRepository() {
    return new BillingRuleRepository();
  }

  @Override
  public DeviceHasBiometrics deviceHasBiometrics() {
    return deviceHasBiometricsProvider.get();
  }

  /**
   * Builds a whole new ClaimBuilder tree on each call: fresh profile, patient, record, encounter,
   * duplicate, template and last-record use cases plus new ClaimRules. ClaimPresenter receives one
   * such tree per activity injection.
   */
  @Override
  public ClaimBuilder claimBuilder() {
    return new ClaimBuilder(
        schedulersProvider.get(),
        getProfile(),
        getPatient(),
        getRecord(),
        getEncounterRecords(),
        new DiagnosisRepository(),
        new RecordBoundEvaluator(),
        duplicateRecord(),
        applyTemplateToClaim(),
        setClaimValuesWithLastRecord(),
        claimRules());
  }

  /**
   * Builds a new ClaimRules over the cached StringProvider; duplicateRecord(), canSaveClaim(), the
   * billing group presenters and EncounterItemView each get their own.
   */
  @Override
  public ClaimRules claimRules() {
    return new ClaimRules(stringProvider.get());
  }

  @Override
  public DatabaseBootstrap databaseBootstrap() {
    return databaseBootstrapProvider.get();
  }

  @Override
  public DiagnosisMapper diagnosisMapper() {
    return diagnosisMapperProvider.get();
  }

  @Override
  public DiagnosisCategoryRepository diagnosisCategoryRepository() {
    return diagnosisCategoryRepositoryProvider.get();
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public DiagnosisRepository diagnosisRepository() {
    return new DiagnosisRepository();
  }

  /**
   * Builds a new DuplicateRecord, with its own new ClaimRules, on each call. Callers such as
   * claimBuilder() and gimComplexConsultService() therefore each get an independent copy
   * rather than a shared one.
   */
  @Override
  public DuplicateRecord duplicateRecord() {
    return new DuplicateRecord(
        schedulersProvider.get(),
        userSettingsPreferencesProvider.get(),
        claimRules(),
        getRecord(),
        recordComposerProvider.get(),
        getDuplicates(),
        errorHandler());
  }

  @Override
  public FavouritesPreferences favouritesPreferences() {
    return favouritesPreferencesProvider.get();
  }

  @Override
  public FunctionalCentreRepository functionalCentreRepository() {
    return functionalCentreRepositoryProvider.get();
  }

  /**
   * Built fresh on each call around the cached GetFeeModifiers.
   */
  @Override
  public GetCallInfo getCallInfo() {
    return new GetCallInfo(schedulersProvider.get(), getFeeModifiersProvider.get());
  }

  /**
   * Built fresh on each call with a new GetProfile tree and RecordRepository; ClaimStatsView takes
   * it.
   */
  @Override
  public GetClaimStats getClaimStats() {
    return new GetClaimStats(
        schedulersProvider.get(), getProfile(), syncUpdatesProvider.get(), new RecordRepository());
  }
  /**
   * Builds a new service with its own DuplicateRecord and repositories but the shared Sync, so a
   * GIM quick bill saves through the same Sync as every other flow.
   */
  @Override
  public GIMComplexConsultService gimComplexConsultService() {
    return new GIMComplexConsultService(
        schedulersProvider.get(),
        getProfile(),
        new RecordRepository(),
        duplicateRecord(),
        new BillingItemRepository(),
        syncProvider.get());
  }

  @Override
  public GroupRepository groupRepository() {
    return groupRepositoryProvider.get();
  }

  @Override
  public ItemCategoryRepository itemCategoryRepository() {
    return itemCategoryRepositoryProvider.get();
  }

  @Override
  public LoggingPreferences loggingPreferences() {
    return loggingPreferencesProvider.get();
  }

  @Override
  public Logout logout() {
    return logoutProvider.get();
  }

  /**
   * Builds a new MigrationPreferences on each call, matching the plain provider for the same type.
   */
  @Override
  public MigrationPreferences migrationPreferences() {
    return new MigrationPreferences(applicationContextProvider.get(), applicationModeProvider.get());
  }

  @Override
  public NatureOfInjuryRepository natureOfInjuryRepository() {
    return natureOfInjuryRepositoryProvider.get();
  }

  /**
   * Builds a new mapper on each call; onBillingItemSyncController() and the custom-amount
   * migration each get their own.
   */
  @Override
  public OnBillingItemMapper onBillingItemMapper() {
    return new OnBillingItemMapper(gsonProvider.get(), itemCategoryRepositoryProvider.get());
  }

  @Override
  public OnFacilityRepository onFacilityRepository() {
    return new OnFacilityRepository();
  }

  @Override
  public PasscodePreferences passcodePreferences() {
    return passcodePreferencesProvider.get();
  }

  /**
   * Builds a new mapper on each call; SearchPatients uses this form, while sync uses
   * patientMapperProvider.
   */
  @Override
  public PatientMapper patientMapper() {
    return new PatientMapper(
        new PatientRepository(),
        physicianRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        patientIssueRepositoryProvider.get(),
        dateTimeManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Builds new rules over the cached StringProvider for PatientEditPresenter.
   */
  @Override
  public PatientRules patientRules() {
    return new PatientRules(stringProvider.get());
  }

  @Override
  public PhysicianRepository physicianRepository() {
    return physicianRepositoryProvider.get();
  }

  @Override
  public ProfilesPreferences profilesPreferences() {
    return profilesPreferencesProvider.get();
  }

  /**
   * Builds a new mapper with new service location, billing item and money helpers and a fresh
   * ErrorHandler, for GetPatientRecords.
   */
  @Override
  public RecordMapper recordMapper() {
    return new RecordMapper(
        new ServiceLocationRepository(),
        physicianRepositoryProvider.get(),
        new BillingItemRepository(),
        dateTimeManagerProvider.get(),
        railsTimezoneMapperProvider.get(),
        recordProvinceKindMapperProvider.get(),
        new MoneyFormatter(),
        errorHandler());
  }

  /**
   * Returns a new repository on every call.
   */
  @Override
  public RecordRepository recordRepository() {
    return new RecordRepository();
  }

  /**
   * Reads the field of the same name, so callers get the cached StringProvider.
   */
  @Override
  public StringProvider stringProvider() {
    return stringProvider.get();
  }

  @Override
  public Sync sync() {
    return syncProvider.get();
  }

  @Override
  public SyncPreferences syncPreferences() {
    return syncPreferencesProvider.get();
  }

  @Override
  public UiPreferences uiPreferences() {
    return uiPreferencesProvider.get();
  }

  @Override
  public UserSettingsPreferences userSettingsPreferences() {
    return userSettingsPreferencesProvider.get();
  }

  /**
   * Dispatches to the matching member injector; the migration and service overloads below follow
   * the same pattern.
   */
  @Override
  public void inject(AndroidApplication application) {
    injectAndroidApplication(application);
  }

  @Override
  public void inject(LoggingService service) {
    injectLoggingService(service);
  }

  @Override
  public void inject(SyncService service) {
    injectSyncService(service);
  }

  @Override
  public void inject(AlbertaMigration migration) {
    injectAlbertaMigration(migration);
  }

  @Override
  public void inject(BcFacilitiesMigration migration) {
    injectBcFacilitiesMigration(migration);
  }

  @Override
  public void inject(RestartBillingRulesMigration migration) {
    injectRestartBillingRulesMigration(migration);
  }

  @Override
  public void inject(DeleteEncountersMigration migration) {
    injectDeleteEncountersMigration(migration);
  }

  @Override
  public void inject(FavouritesMigration migration) {
    injectFavouritesMigration(migration);
  }

  @Override
  public void inject(NatureOfInjuryMigration migration) {
    injectNatureOfInjuryMigration(migration);
  }

  @Override
  public void inject(OnBillingItemPremiumMigration migration) {
    injectOnBillingItemPremiumMigration(migration);
  }

  @Override
  public void inject(OnFacilitiesMigration migration) {
    injectOnFacilitiesMigration(migration);
  }

  @Override
  public void inject(PhysicianSyncTimestampMigration migration) {
    injectPhysicianSyncTimestampMigration(migration);
  }

  @Override
  public void inject(ResyncRecordsForRuralPremiumLocationMigration migration) {
    injectResyncRecordsForRuralPremiumLocationMigration(migration);
  }

  @Override
  public void inject(SetBcBillingItemsNeedsFacilityMigration migration) {
    injectSetBcBillingItemsNeedsFacilityMigration(migration);
  }

  @Override
  public void inject(UpdateOnBillingItemsToGetAllowCustomAmount amount) {
    injectUpdateOnBillingItemsToGetAllowCustomAmount(amount);
  }

  /**
   * Rejects a null module with a NullPointerException. Each call builds an independent activity
   * component, so activity-scoped objects are never shared between two calls.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Fills the application's members. Three of them, the file logging tree, bootstrap generator and
   * auth manager, are passed as Providers so their objects are built only when the application
   * asks. The rest are built or fetched now, so calling this also builds the cached performance
   * monitor and rooted-device handler.
   */
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    AndroidApplication_MembersInjector.injectFileLoggingTreeProvider(instance, fileLoggingTreeProvider);
    AndroidApplication_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AndroidApplication_MembersInjector.injectErrorHandler(instance, errorHandler());
    AndroidApplication_MembersInjector.injectErrorReporting(instance, errorReporting());
    AndroidApplication_MembersInjector.injectSupport(instance, support());
    AndroidApplication_MembersInjector.injectAppLock(instance, appLockProvider.get());
    AndroidApplication_MembersInjector.injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    AndroidApplication_MembersInjector.injectBootstrapDbGeneratorProvider(instance, bootstrapDatabaseGeneratorProvider);
    AndroidApplication_MembersInjector.injectUpdatePushToken(instance, updatePushTokenProvider.get());
    AndroidApplication_MembersInjector.injectCleanOldUserData(instance, cleanOldUserData());
    AndroidApplication_MembersInjector.injectAuthManagerProvider(instance, authenticationManagerProvider);
    AndroidApplication_MembersInjector.injectMonitorCertificatePinningResult(instance, monitorCertificatePinningResult());
    AndroidApplication_MembersInjector.injectDetectAndHandleRootedDevice(instance, detectAndHandleRootedDeviceProvider.get());
    return instance;
  }

  /**
   * Gives the service a new LoggingAdapter built for this injection.
   */
  private LoggingService injectLoggingService(LoggingService instance) {
    LoggingService_MembersInjector.injectLoggingAdapter(instance, loggingAdapter());
    return instance;
  }

  /**
   * Every injected SyncService gets the same cached SyncAdapter.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectSyncAdapter(instance, syncAdapterProvider.get());
    return instance;
  }

  /**
   * Supplies the shared sync preferences, the only member this migration receives.
   */
  private AlbertaMigration injectAlbertaMigration(AlbertaMigration instance) {
    AlbertaMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
    return instance;
  }

  /**
   * The migration gets the shared loader and sync preferences but a new BC facility sync
   * controller.
   */
  private BcFacilitiesMigration injectBcFacilitiesMigration(BcFacilitiesMigration instance) {
    BcFacilitiesMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    BcFacilitiesMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
    BcFacilitiesMigration_MembersInjector.injectSyncController(instance, bcFacilitySyncController());
    return instance;
  }

  private RestartBillingRulesMigration injectRestartBillingRulesMigration(RestartBillingRulesMigration instance) {
    RestartBillingRulesMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
    return instance;
  }

  /**
   * Supplies the shared loader, Gson and the cached nature of injury repository.
   */
  private DeleteEncountersMigration injectDeleteEncountersMigration(DeleteEncountersMigration instance) {
    DeleteEncountersMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    DeleteEncountersMigration_MembersInjector.injectGson(instance, gsonProvider.get());
    DeleteEncountersMigration_MembersInjector.injectRepository(instance, natureOfInjuryRepositoryProvider.get());
    return instance;
  }

  /**
   * Supplies the cached favourites store as the migration's new preferences member.
   */
  private FavouritesMigration injectFavouritesMigration(FavouritesMigration instance) {
    FavouritesMigration_MembersInjector.injectNewPreferences(instance, favouritesPreferencesProvider.get());
    return instance;
  }

  /**
   * Same three members as the delete-encounters migration: loader, Gson and the cached nature of
   * injury repository.
   */
  private NatureOfInjuryMigration injectNatureOfInjuryMigration(NatureOfInjuryMigration instance) {
    NatureOfInjuryMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    NatureOfInjuryMigration_MembersInjector.injectGson(instance, gsonProvider.get());
    NatureOfInjuryMigration_MembersInjector.injectRepository(instance, natureOfInjuryRepositoryProvider.get());
    return instance;
  }

    /**
     * Supplies a new billing item repository, the only member this migration receives.
     */
    private OnBillingItemPremiumMigration injectOnBillingItemPremiumMigration(OnBillingItemPremiumMigration instance) {
        OnBillingItemPremiumMigration_MembersInjector.injectBillingItemRepository(instance, new BillingItemRepository());
        return instance;
    }

    /**
     * The migration gets the shared loader and sync preferences but a new ON facility sync
     * controller.
     */
    private OnFacilitiesMigration injectOnFacilitiesMigration(OnFacilitiesMigration instance) {
        OnFacilitiesMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
        OnFacilitiesMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        OnFacilitiesMigration_MembersInjector.injectSyncController(instance, onFacilitySyncController());
        return instance;
    }

    private PhysicianSyncTimestampMigration injectPhysicianSyncTimestampMigration(PhysicianSyncTimestampMigration instance) {
        PhysicianSyncTimestampMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        return instance;
    }

    private ResyncRecordsForRuralPremiumLocationMigration injectResyncRecordsForRuralPremiumLocationMigration(ResyncRecordsForRuralPremiumLocationMigration instance) {
        ResyncRecordsForRuralPremiumLocationMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        return instance;
    }

    private SetBcBillingItemsNeedsFacilityMigration injectSetBcBillingItemsNeedsFacilityMigration(SetBcBillingItemsNeedsFacilityMigration instance) {
        SetBcBillingItemsNeedsFacilityMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        return instance;
    }

    /**
     * The sync controller and the separately injected mapper are two distinct new
     * OnBillingItemMapper instances, since both come from onBillingItemMapper().
     */
    private UpdateOnBillingItemsToGetAllowCustomAmount injectUpdateOnBillingItemsToGetAllowCustomAmount(UpdateOnBillingItemsToGetAllowCustomAmount instance) {
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectOnBillingItemSyncController(instance, onBillingItemSyncController());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectGetEntityList(instance, getEntityListProvider.get());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectOnBillingItemMapper(instance, onBillingItemMapper());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        return instance;
    }

    /**
     * Collects the modules before construction; a Builder can only be obtained through builder().
     */
    public static final class Builder {
        private ApplicationModule applicationModule;
        private GsonModule gsonModule;
        private RootModule rootModule;

        private Builder() {
        }

        /**
         * Rejects null at once with a NullPointerException rather than waiting for build().
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional: build() supplies a default GsonModule if this is never called.
         */
        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        /**
         * Optional: build() supplies a default RootModule if this is never called.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        /**
         * Fails with an IllegalStateException naming ApplicationModule when it was never set. The
         * other two modules get new default instances, so a Builder used only with
         * applicationModule(...) still builds.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            if (gsonModule == null) {
                this.gsonModule = new GsonModule();
            }
            if (rootModule == null) {
                this.rootModule = new RootModule();
            }
            return new DaggerApplicationComponent(applicationModule, gsonModule, rootModule);
        }
    }

    /**
     * Per-activity component. The inner class reads the outer component's fields directly, so
     * application-wide caches stay shared, while the DoubleCheck providers declared here are
     * cached only within this instance, meaning one set per activity component.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        /**
         * Assigned last in initialize, so it is read only after construction, by
         * patientsAdapter(), groupsAdapter() and patientIssuesAdapter().
         */
        private Provider<LayoutInflater> layoutInflaterProvider;

        /**
         * Assigned inside the KeyboardManager wiring in initialize and cached; activity() returns
         * this object.
         */
        private Provider<Activity> activityProvider;

        private Provider<MessageDisplayer> messageDisplayerProvider;

        private Provider<LoaderManager> loaderManagerProvider;

        /**
         * Not cached; BillingItemsPresenter and FacilitiesPresenter each get their own
         * FavouritesController through it.
         */
        private Provider<FavouritesController> favouritesControllerProvider;

        private Provider<KeyboardManager> keyboardManagerProvider;

        /**
         * Cached per activity component, so ClaimActivity, ClaimPresenter and the billing group
         * views of the same activity share one ClaimFormHolder.
         */
        private Provider<ClaimFormHolder> claimFormHolderProvider;

        private Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider;

        private Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider;

        private Provider<FacilitiesPresenter> facilitiesPresenterProvider;

        private Provider<BillingItemsPresenter> billingItemsPresenterProvider;

        private Provider<FeeModifiersPresenter> feeModifiersPresenterProvider;

        private Provider<FunctionalCentresPresenter> functionalCentresPresenterProvider;

        /**
         * All activity-level providers are set up here before any inject or factory method can
         * run.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {

            initialize(activityModule);

        }

        /**
         * Built fresh per TimeEntryDialog, with the shared DateTimeManager and its own
         * GetLatestRecord chain.
         */
        private TimeEntryPresenter timeEntryPresenter() {
            return new TimeEntryPresenter(dateTimeManagerProvider.get(), getLatestRecord());
        }

        /**
         * Combines fresh profile, user, settings, passcode and pending-upload use cases with the
         * shared Logout, biometrics detector and environment.
         */
        private AccountPresenter accountPresenter() {
            return new AccountPresenter(getProfile(), getAuthenticatedUser(), userSettingsService(), passcodeService(), logoutProvider.get(), errorHandler(), deviceHasBiometricsProvider.get(), appEnvironmentProvider.get(), getAmountItemsPendingUploads());
        }

        private AgreementsService agreementsService() {
            return new AgreementsService(schedulersProvider.get(), apiServiceProvider.get());
        }

        private AgreementPresenter agreementPresenter() {
            return new AgreementPresenter(agreementsService(), errorHandler(), analyticsProvider.get());
        }

        /**
         * Built through the factory's newInstance with the application context and schedulers; the
         * result is stored as Object and handed straight to CameraActivity's injector.
         */
        private Object cameraImageProcessor() {
            return CameraImageProcessor_Factory.newInstance(applicationContextProvider.get(), schedulersProvider.get());
        }

        private GetServicePlan getServicePlan() {
            return new GetServicePlan(schedulersProvider.get(), userSettingsPreferencesProvider.get());
        }

        /**
         * Uses a new ServiceLocationRepository each call.
         */
        private GetServiceLocations getServiceLocations() {
            return new GetServiceLocations(schedulersProvider.get(), new ServiceLocationRepository());
        }

        /**
         * The four profile-derived use cases from here down each call getProfile(), so each
         * carries its own GetProfile tree.
         */
        private GetBusinessArrangements getBusinessArrangements() {
            return new GetBusinessArrangements(schedulersProvider.get(), getProfile());
        }

        private GetGroupNumbers getGroupNumbers() {
            return new GetGroupNumbers(schedulersProvider.get(), getProfile());
        }

        private GetPayeeNumbers getPayeeNumbers() {
            return new GetPayeeNumbers(schedulersProvider.get(), getProfile());
        }

        private GetBillingSkills getBillingSkills() {
            return new GetBillingSkills(schedulersProvider.get(), getProfile());
        }

        /**
         * Built with its own new ClaimRules.
         */
        private CanSaveClaim canSaveClaim() {
            return new CanSaveClaim(schedulersProvider.get(), userSettingsPreferencesProvider.get(), claimRules());
        }

        /**
         * Saving a claim writes through new record and patient repositories and then uses the
         * shared Sync and Analytics.
         */
        private SaveClaim saveClaim() {
            return new SaveClaim(schedulersProvider.get(), new RecordRepository(), new PatientRepository(), syncProvider.get(), analyticsProvider.get(), errorHandler());
        }

        /**
         * Deleting uses fresh record and encounter lookups and the shared Sync.
         */
        private DeleteClaim deleteClaim() {
            return new DeleteClaim(schedulersProvider.get(), getRecord(), getEncounterRecords(), syncProvider.get(), analyticsProvider.get());
        }

        private BillingRuleEvaluator billingRuleEvaluator() {
            return new BillingRuleEvaluator(new RecordRepository());
        }

        /**
         * Builds a new engine with a new rule repository, its own evaluator and record repository,
         * and the shared Resources and Analytics.
         */
        private BillingRuleEngine billingRuleEngine() {
            return new BillingRuleEngine(new BillingRuleRepository(), billingRuleEvaluator(), new RecordRepository(), resourcesProvider.get(), analyticsProvider.get());
        }

        private GetClaimDefaults getClaimDefaults() {
            return new GetClaimDefaults(getLatestRecord(), getProfile());
        }

        /**
         * Takes 18 collaborators, almost all new per call; the claim form holder is the
         * activity-scoped one, so ClaimActivity and its presenter edit the same form.
         */
        private ClaimPresenter claimPresenter() {
            return new ClaimPresenter(getPatient(), getProfile(), getServicePlan(), getServiceLocations(), getBusinessArrangements(), getGroupNumbers(), getPayeeNumbers(), getBillingSkills(), canSaveClaim(), claimRules(), saveClaim(), deleteClaim(), billingRuleEngine(), claimFormHolderProvider.get(), claimBuilder(), getClaimDefaults(), getDuplicates(), errorHandler());
        }

        private ClaimsReportService claimsReportService() {
            return new ClaimsReportService(schedulersProvider.get(), new RecordRepository());
        }

        private ClaimsReportingPresenter claimsReportingPresenter() {
            // Gets a new EncounterMapper with each presenter.
            return new ClaimsReportingPresenter(claimsReportService(), getProfile(), new EncounterMapper());
        }

        private GetDiagnoses getDiagnoses() {
            return new GetDiagnoses(schedulersProvider.get(), new DiagnosisRepository(), new BillingItemRepository());
        }

        /**
         * Direct form of favouritesControllerProvider with the same inputs: new repositories of
         * six kinds plus the shared favourites store and Analytics.
         */
        private FavouritesController favouritesController() {
            return new FavouritesController(schedulersProvider.get(), favouritesPreferencesProvider.get(), new FavouriteTransactionRepository(), new DiagnosisRepository(), new BillingItemRepository(), new BcFacilityRepository(), new OnFacilityRepository(), new AbFacilityRepository(), analyticsProvider.get());
        }

        /**
         * Each DiagnosesPresenter gets its own FavouritesController from the helper above.
         */
        private DiagnosesPresenter diagnosesPresenter() {
            return new DiagnosesPresenter(getDiagnoses(), favouritesController());
        }

        private SaveRecord saveRecord() {
            return new SaveRecord(syncProvider.get(), errorHandler());
        }

        /**
         * Pairs a fresh GetRecord with a SaveRecord on the shared Sync.
         */
        private DuplicateTimesPresenter duplicateTimesPresenter() {
            return new DuplicateTimesPresenter(getRecord(), saveRecord(), errorHandler());
        }

        private GetActiveProvince getActiveProvince() {
            return new GetActiveProvince(schedulersProvider.get(), userSettingsPreferencesProvider.get());
        }

        private GoSecureService goSecureService() {
            // Combines the shared API and GoSecure store with a fresh GetActiveProvince.
            return new GoSecureService(schedulersProvider.get(), apiServiceProvider.get(), getActiveProvince(), goSecurePreferencesProvider.get());
        }

        private GoSecureRules goSecureRules() {
            return new GoSecureRules(errorHandler());
        }

        private GoSecureLoginPresenter goSecureLoginPresenter() {
            return new GoSecureLoginPresenter(goSecureService(), errorHandler(), goSecureRules());
        }

        private GoSecureAccountCompletePresenter goSecureAccountCompletePresenter() {
            return new GoSecureAccountCompletePresenter(getLatestRecord());
        }

        private GroupInvitePresenter groupInvitePresenter() {
            return new GroupInvitePresenter(createGroupInviteProvider.get(), errorHandler());
        }

        private SaveMissingPatients saveMissingPatients() {
            return new SaveMissingPatients(new PatientRepository(), syncUpdatesProvider.get());
        }

        private SearchPatients searchPatients() {
            // Searches through a new PatientRepository and the API, saving missing patients and
            // mapping results with a new PatientMapper.
            return new SearchPatients(schedulersProvider.get(), new PatientRepository(), apiServiceProvider.get(), saveMissingPatients(), patientMapper());
        }

        /**
         * Relies on layoutInflaterProvider, so it may only be called after initialize has run.
         */
        private PatientsAdapter patientsAdapter() {
            return new PatientsAdapter(layoutInflaterProvider.get(), resourcesProvider.get(), new PatientRepository(), searchPatients(), dateTimeManagerProvider.get(), schedulersProvider.get());
        }

        private CreateGroup createGroup() {
            return new CreateGroup(schedulersProvider.get(), syncProvider.get(), analyticsProvider.get());
        }

    /**
     * Both creating and deleting groups go through the shared Sync.
     */
    private DeleteGroup deleteGroup() {
      return new DeleteGroup(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.syncProvider.get());
    }

    private GetGroupInvitesPending getGroupInvitesPending() {
      return new GetGroupInvitesPending(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.groupInviteRepositoryProvider.get());
    }

    /**
     * Mixes the cached group use cases from the outer component with new create, delete and
     * pending-invite use cases.
     */
    private GroupsPresenter groupsPresenter() {
      return new GroupsPresenter(DaggerApplicationComponent.this.getGroupsProvider.get(),
          createGroup(), deleteGroup(), getGroupInvitesPending(),
          DaggerApplicationComponent.this.rejectGroupInviteProvider.get(),
          DaggerApplicationComponent.this.acceptGroupInviteProvider.get(),
          DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Like the other adapters, needs the layout inflater set at the end of initialize.
     */
    private GroupsAdapter groupsAdapter() {
      return new GroupsAdapter(layoutInflaterProvider.get());
    }

    /**
     * Gets a new Login built by the outer login() helper together with the shared
     * AuthenticationManager and FeatureManager.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(DaggerApplicationComponent.this.deviceSecurityHelper(),
          DaggerApplicationComponent.this.authenticationManagerProvider.get(),
          DaggerApplicationComponent.this.featureManagerProvider.get(),
          DaggerApplicationComponent.this.login(), DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Combines the shared Sync, UploadLogs and BackgroundServicesSetup with a new settings
     * service, province lookup, Support and passcode service.
     */
    private MainPresenter mainPresenter() {
      return new MainPresenter(DaggerApplicationComponent.this.syncProvider.get(),
          DaggerApplicationComponent.this.uploadLogsProvider.get(),
          DaggerApplicationComponent.this.userSettingsService(),
          DaggerApplicationComponent.this.backgroundServicesSetupProvider.get(),
          getActiveProvince(), DaggerApplicationComponent.this.support(),
          DaggerApplicationComponent.this.passcodeService(), DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * The presenter shares AppLock and the biometrics detector with the rest of the app.
     */
    private PasscodePresenter passcodePresenter() {
      return new PasscodePresenter(DaggerApplicationComponent.this.passcodeService(),
          DaggerApplicationComponent.this.deviceHasBiometricsProvider.get(),
          DaggerApplicationComponent.this.appLockProvider.get(),
          DaggerApplicationComponent.this.checkAndroidAuthentication());
    }

    private PatientsPresenter patientsPresenter() {
      return new PatientsPresenter(DaggerApplicationComponent.this.getProfile(),
          DaggerApplicationComponent.this.uiPreferencesProvider.get());
    }

    private GetPatientRecords getPatientRecords() {
      return new GetPatientRecords(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.userSettingsPreferencesProvider.get(),
          new RecordRepository(), new PatientRepository(), DaggerApplicationComponent.this.recordMapper(),
          DaggerApplicationComponent.this.apiServiceProvider.get(),
          DaggerApplicationComponent.this.recordComposerProvider.get());
    }

    private GetPatientIssues getPatientIssues() {
      return new GetPatientIssues(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.patientIssueRepositoryProvider.get());
    }

    /**
     * Needs ten collaborators; the dismiss and resolve issue use cases are the cached outer ones,
     * and the rest are fresh.
     */
    private PatientCardPresenter patientCardPresenter() {
      return new PatientCardPresenter(DaggerApplicationComponent.this.getPatient(), getPatientRecords(),
          getPatientIssues(), new EncounterMapper(),
          DaggerApplicationComponent.this.dismissPatientIssuesProvider.get(),
          DaggerApplicationComponent.this.resolvePatientIssuesProvider.get(),
          DaggerApplicationComponent.this.duplicateRecord(), DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.analyticsProvider.get(), saveRecord());
    }

    /**
     * Saves through the shared Sync; built once each for PatientEditPresenter and
     * PatientLabelActivity.
     */
    private SavePatient savePatient() {
      return new SavePatient(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.syncProvider.get(),
          DaggerApplicationComponent.this.analyticsProvider.get(),
          DaggerApplicationComponent.this.errorHandler());
    }

    private PatientEditPresenter patientEditPresenter() {
      return new PatientEditPresenter(DaggerApplicationComponent.this.getPatient(),
          DaggerApplicationComponent.this.getProfile(), DaggerApplicationComponent.this.patientRules(),
          savePatient());
    }

    private PatientIssuesPresenter patientIssuesPresenter() {
      return new PatientIssuesPresenter(DaggerApplicationComponent.this.getAllPatientIssuesProvider.get());
    }

    private PatientIssuesAdapter patientIssuesAdapter() {
      return new PatientIssuesAdapter(layoutInflaterProvider.get());
    }

    private PhysicianCreatePresenter physicianCreatePresenter() {
      return new PhysicianCreatePresenter(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.physicianRulesProvider.get(),
          DaggerApplicationComponent.this.physicianRepositoryProvider.get(),
          DaggerApplicationComponent.this.analyticsProvider.get(),
          DaggerApplicationComponent.this.stringProvider.get());
    }

    private GetPhysicians getPhysicians() {
      return new GetPhysicians(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.physicianRepositoryProvider.get());
    }

    private PhysiciansPresenter physiciansPresenter() {
      return new PhysiciansPresenter(getPhysicians(), DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Re-authentication combines a new Login with the shared Logout and AppLock.
     */
    private ReAuthenticationPresenter reAuthenticationPresenter() {
      return new ReAuthenticationPresenter(DaggerApplicationComponent.this.login(),
          DaggerApplicationComponent.this.logoutProvider.get(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.getAuthenticatedUser(),
          DaggerApplicationComponent.this.appLockProvider.get(),
          DaggerApplicationComponent.this.getAmountItemsPendingUploads());
    }

    /**
     * Takes the shared Logout and AuthenticationManager.
     */
    private RootedDevicePresenter rootedDevicePresenter() {
      return new RootedDevicePresenter(DaggerApplicationComponent.this.logoutProvider.get(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.authenticationManagerProvider.get());
    }

    private RuralPremiumLocationsPresenter ruralPremiumLocationsPresenter() {
      return new RuralPremiumLocationsPresenter(DaggerApplicationComponent.this.getRuralPremiumLocations());
    }

    private SignUpFieldsRules signUpFieldsRules() {
      // Wraps the cached PhysicianRules from the outer component.
      return new SignUpFieldsRules(DaggerApplicationComponent.this.physicianRulesProvider.get());
    }

    private SignUpFieldsPresenter signUpFieldsPresenter() {
      // Combines the shared FeatureManager and Analytics with new sign-up field and GoSecure
      // rules.
      return new SignUpFieldsPresenter(DaggerApplicationComponent.this.featureManagerProvider.get(),
          DaggerApplicationComponent.this.analyticsProvider.get(), signUpFieldsRules(),
          goSecureRules());
    }

    private Register register() {
      return new Register(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.apiServiceProvider.get());
    }

    private SignUpPasswordPresenter signUpPasswordPresenter() {
      return new SignUpPasswordPresenter(DaggerApplicationComponent.this.analyticsProvider.get(),
          register(), DaggerApplicationComponent.this.errorHandler());
    }

    private GetSignUpSpecialities getSignUpSpecialities() {
      return new GetSignUpSpecialities(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.apiServiceProvider.get());
    }

    private SignUpSpecialitiesPresenter signUpSpecialitiesPresenter() {
      return new SignUpSpecialitiesPresenter(getSignUpSpecialities(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.analyticsProvider.get());
    }

    private SignUpWelcomePresenter signUpWelcomePresenter() {
      return new SignUpWelcomePresenter(DaggerApplicationComponent.this.analyticsProvider.get(),
          DaggerApplicationComponent.this.stringProvider.get());
    }

    private SignUpWelcomeOnPresenter signUpWelcomeOnPresenter() {
      // Passes the cached application mode along with a new GoSecureService and Login.
      return new SignUpWelcomeOnPresenter(DaggerApplicationComponent.this.analyticsProvider.get(),
          goSecureService(), DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.login(),
          DaggerApplicationComponent.this.applicationModeProvider.get());
    }

    private TelehealthCalculatorPresenter telehealthCalculatorPresenter() {
      // Uses a new billing item repository and a fresh ErrorHandler with the shared Analytics.
      return new TelehealthCalculatorPresenter(new BillingItemRepository(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.analyticsProvider.get());
    }

    /**
     * The order here matters only for activityProvider, which must be set before the LoaderManager
     * and MessageDisplayer factories read it.
     */
    private void initialize(final ActivityModule module) {
      // The assignment to activityProvider happens inside the argument list, so activityProvider
      // is already set when this line finishes and the later factories can take it.
      this.keyboardManagerProvider =
          DoubleCheck.provider(
              KeyboardManager_Factory.create(
                  this.activityProvider =
                      DoubleCheck.provider(ActivityModule_ActivityFactory.create(module))));

      // Reads activityProvider, which the line above just assigned, along with the outer
      // Resources.
      this.loaderManagerProvider =
          DoubleCheck.provider(
              LoaderManager_Factory.create(
                  this.activityProvider, DaggerApplicationComponent.this.resourcesProvider));

      this.messageDisplayerProvider =
          DoubleCheck.provider(MessageDisplayer_Factory.create(this.activityProvider));

      this.areasOfInjuryPresenterProvider =
          DoubleCheck.provider(
              AreasOfInjuryPresenter_Factory.create(
                  DaggerApplicationComponent.this.getAreasOfInjuryProvider));

      // Not wrapped in DoubleCheck, so the two presenters that take it below each receive their
      // own controller.
      this.favouritesControllerProvider =
          FavouritesController_Factory.create(
              DaggerApplicationComponent.this.schedulersProvider,
              DaggerApplicationComponent.this.favouritesPreferencesProvider,
              FavouriteTransactionRepository_Factory.create(),
              DiagnosisRepository_Factory.create(),
              BillingItemRepository_Factory.create(),
              BcFacilityRepository_Factory.create(),
              OnFacilityRepository_Factory.create(),
              AbFacilityRepository_Factory.create(),
              DaggerApplicationComponent.this.analyticsProvider);

      // The presenter itself is cached per activity component, so the BillingItemsActivity
      // injected here keeps one presenter and one controller.
      this.billingItemsPresenterProvider =
          DoubleCheck.provider(
              BillingItemsPresenter_Factory.create(
                  DaggerApplicationComponent.this.getBillingItemsProvider,
                  this.favouritesControllerProvider));

      // Cached per activity component; the claim activity, its presenter and the view components
      // opened from it share this one holder.
      this.claimFormHolderProvider = DoubleCheck.provider(ClaimFormHolder_Factory.create());

      this.facilitiesPresenterProvider =
          DoubleCheck.provider(
              FacilitiesPresenter_Factory.create(
                  DaggerApplicationComponent.this.getFacilitiesProvider,
                  this.favouritesControllerProvider));

      this.feeModifiersPresenterProvider =
          DoubleCheck.provider(
              FeeModifiersPresenter_Factory.create(
                  DaggerApplicationComponent.this.getFeeModifiersProvider));

      this.functionalCentresPresenterProvider =
          DoubleCheck.provider(
              FunctionalCentresPresenter_Factory.create(
                  DaggerApplicationComponent.this.getFunctionalCentresProvider));

      // Assigned last; nothing in initialize reads it, only the adapter helpers called later.
      this.layoutInflaterProvider =
          DoubleCheck.provider(ActivityModule_LayoutInflaterFactory.create(module));

      this.naturesOfInjuryPresenterProvider =
          DoubleCheck.provider(
              NaturesOfInjuryPresenter_Factory.create(
                  DaggerApplicationComponent.this.getNaturesOfInjuryProvider));
    }

    /**
     * Returns the cached activity from ActivityModule.
     */
    @Override
    public Activity activity() {
      return activityProvider.get();
    }

    @Override
    public void inject(final TimeEntryDialog activity) {
      injectTimeEntryDialog(activity);
    }

    @Override
    public void inject(final AccountActivity activity) {
      injectAccountActivity(activity);
    }

    @Override
    public void inject(final AgreementActivity activity) {
      injectAgreementActivity(activity);
    }

    @Override
    public void inject(final AreasOfInjuryActivity activity) {
      injectAreasOfInjuryActivity(activity);
    }

    @Override
    public void inject(final BillingItemsActivity activity) {
      injectBillingItemsActivity(activity);
    }

    @Override
    public void inject(final CameraActivity activity) {
      injectCameraActivity(activity);
    }

    @Override
    public void inject(final ClaimActivity activity) {
      injectClaimActivity(activity);
    }

    @Override
    public void inject(final ClaimsReportingActivity activity) {
      injectClaimsReportingActivity(activity);
    }

    @Override
    public void inject(final CustomAmountActivity activity) {
      injectCustomAmountActivity(activity);
    }

    @Override
    public void inject(final DiagnosesActivity activity) {
      injectDiagnosesActivity(activity);
    }

    @Override
    public void inject(final DuplicateTimesActivity activity) {
      injectDuplicateTimesActivity(activity);
    }

    @Override
    public void inject(final FacilitiesActivity activity) {
      injectFacilitiesActivity(activity);
    }

    @Override
    public void inject(final FeeModifiersActivity activity) {
      injectFeeModifiersActivity(activity);
    }

    @Override
    public void inject(final FunctionalCentresActivity activity) {
      injectFunctionalCentresActivity(activity);
    }

    @Override
    public void inject(final GoSecureLoginActivity activity) {
      injectGoSecureLoginActivity(activity);
    }

    @Override
    public void inject(final GoSecureAccountCompleteActivity activity) {
      injectGoSecureAccountCompleteActivity(activity);
    }

    @Override
    public void inject(final GroupInviteActivity activity) {
      injectGroupInviteActivity(activity);
    }

    @Override
    public void inject(final GroupPatientsActivity activity) {
      injectGroupPatientsActivity(activity);
    }

    @Override
    public void inject(final GroupsActivity activity) {
      injectGroupsActivity(activity);
    }

    @Override
    public void inject(final LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(final MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(final NaturesOfInjuryActivity activity) {
      injectNaturesOfInjuryActivity(activity);
    }

    @Override
    public void inject(final PasscodeBaseActivity activity) {
      injectPasscodeBaseActivity(activity);
    }

    @Override
    public void inject(final PatientsActivity activity) {
      injectPatientsActivity(activity);
    }

    @Override
    public void inject(final PatientCardActivity activity) {
      injectPatientCardActivity(activity);
    }

    @Override
    public void inject(final PatientEditActivity activity) {
      injectPatientEditActivity(activity);
    }

    @Override
    public void inject(final PatientIssuesActivity activity) {
      injectPatientIssuesActivity(activity);
    }

    @Override
    public void inject(final PatientLabelActivity activity) {
      injectPatientLabelActivity(activity);
    }

    @Override
    public void inject(final PhysicianCreateActivity activity) {
      injectPhysicianCreateActivity(activity);
    }

    @Override
    public void inject(final PhysiciansActivity activity) {
      injectPhysiciansActivity(activity);
    }

    @Override
    public void inject(final ReAuthenticationActivity activity) {
      injectReAuthenticationActivity(activity);
    }

    @Override
    public void inject(final RootedDeviceActivity activity) {
      injectRootedDeviceActivity(activity);
    }

    @Override
    public void inject(final RuralPremiumLocationsActivity activity) {
      injectRuralPremiumLocationsActivity(activity);
    }

    @Override
    public void inject(final SignUpFieldsActivity activity) {
      injectSignUpFieldsActivity(activity);
    }

    @Override
    public void inject(final SignUpPasswordActivity activity) {
      injectSignUpPasswordActivity(activity);
    }

    @Override
    public void inject(final SignUpProvinceActivity activity) {
      injectSignUpProvinceActivity(activity);
    }

    @Override
    public void inject(final SignUpSpecialitiesActivity activity) {
      injectSignUpSpecialitiesActivity(activity);
    }

    @Override
    public void inject(final SignUpWelcomeActivity activity) {
      injectSignUpWelcomeActivity(activity);
    }

    @Override
    public void inject(final SignUpWelcomeOnActivity activity) {
      injectSignUpWelcomeOnActivity(activity);
    }

    @Override
    public void inject(final SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(final TelehealthCalculatorActivity activity) {
      injectTelehealthCalculatorActivity(activity);
    }

    /**
     * Rejects a null module with a NullPointerException; each call makes a separate view component
     * inside this activity's scope.
     */
    @Override
    public ViewComponent plus(final ViewModule module) {
      Preconditions.checkNotNull(module);
      return new ViewComponentImpl(module);
    }

    /**
     * The dialog gets a new presenter but the activity's cached KeyboardManager.
     */
    private TimeEntryDialog injectTimeEntryDialog(final TimeEntryDialog instance) {
      TimeEntryDialog_MembersInjector.injectPresenter(instance, timeEntryPresenter());
      TimeEntryDialog_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      return instance;
    }

    private AccountActivity injectAccountActivity(final AccountActivity instance) {
      AccountActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      AccountActivity_MembersInjector.injectPresenter(instance, accountPresenter());
      AccountActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      return instance;
    }

    private AgreementActivity injectAgreementActivity(final AgreementActivity instance) {
      AgreementActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      AgreementActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      AgreementActivity_MembersInjector.injectPresenter(instance, agreementPresenter());
      return instance;
    }

    /**
     * The SelectionActivity injector fills the members shared by the selection screens first: a
     * new SearchUiSetup and the activity's KeyboardManager. The subclass injector then adds its
     * own presenter.
     */
    private AreasOfInjuryActivity injectAreasOfInjuryActivity(
        final AreasOfInjuryActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      AreasOfInjuryActivity_MembersInjector.injectAreasOfInjuryPresenter(
          instance, areasOfInjuryPresenterProvider.get());
      return instance;
    }

    /**
     * The presenter comes from the activity-scoped cache, so repeated injection within one
     * activity component returns the same presenter.
     */
    private BillingItemsActivity injectBillingItemsActivity(final BillingItemsActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      BillingItemsActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.stringProvider.get());
      BillingItemsActivity_MembersInjector.injectBillingItemsPresenter(
          instance, billingItemsPresenterProvider.get());
      return instance;
    }

    /**
     * The camera processor comes from the Object-typed helper; the loader manager is the
     * activity-scoped one.
     */
    private CameraActivity injectCameraActivity(final CameraActivity instance) {
      CameraActivity_MembersInjector.injectCameraImageProcessor(
          instance, cameraImageProcessor());
      CameraActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      CameraActivity_MembersInjector.injectErrorHandler(
          instance, DaggerApplicationComponent.this.errorHandler());
      return instance;
    }

    /**
     * The presenter is built fresh, but the injected ClaimFormHolder is the same activity-scoped
     * instance the presenter received.
     */
    private ClaimActivity injectClaimActivity(final ClaimActivity instance) {
      ClaimActivity_MembersInjector.injectPresenter(instance, claimPresenter());
      ClaimActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      ClaimActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      ClaimActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      ClaimActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.stringProvider.get());
      ClaimActivity_MembersInjector.injectClaimFormHolder(
          instance, claimFormHolderProvider.get());
      return instance;
    }

    /**
     * Supplies the shared DateTimeManager, a new MoneyFormatter and a fresh GetProfile tree
     * alongside the presenter.
     */
    private ClaimsReportingActivity injectClaimsReportingActivity(
        final ClaimsReportingActivity instance) {
      ClaimsReportingActivity_MembersInjector.injectPresenter(
          instance, claimsReportingPresenter());
      ClaimsReportingActivity_MembersInjector.injectDateTimeManager(
          instance, DaggerApplicationComponent.this.dateTimeManagerProvider.get());
      ClaimsReportingActivity_MembersInjector.injectMoneyFormatter(
          instance, new MoneyFormatter());
      ClaimsReportingActivity_MembersInjector.injectGetProfile(
          instance, DaggerApplicationComponent.this.getProfile());
      return instance;
    }

    /**
     * Receives only helpers: a new MoneyFormatter, a new MenuReadyCaller and the activity's
     * KeyboardManager.
     */
    private CustomAmountActivity injectCustomAmountActivity(
        final CustomAmountActivity instance) {
      CustomAmountActivity_MembersInjector.injectMoneyFormatter(
          instance, new MoneyFormatter());
      CustomAmountActivity_MembersInjector.injectMenuReadyCaller(
          instance, new MenuReadyCaller());
      CustomAmountActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      return instance;
    }

    /**
     * Unlike the billing and facility screens, the diagnosis presenter is not cached per activity;
     * each injection builds a new one.
     */
    private DiagnosesActivity injectDiagnosesActivity(final DiagnosesActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      DiagnosesActivity_MembersInjector.injectDiagnosisPresenter(
          instance, diagnosesPresenter());
      return instance;
    }

    /**
     * Pairs a new DuplicateTimesPresenter with the activity's MessageDisplayer.
     */
    private DuplicateTimesActivity injectDuplicateTimesActivity(
        final DuplicateTimesActivity instance) {
      DuplicateTimesActivity_MembersInjector.injectPresenter(
          instance, duplicateTimesPresenter());
      DuplicateTimesActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Same selection-base injection as the other pickers, then the activity-scoped facilities
     * presenter.
     */
    private FacilitiesActivity injectFacilitiesActivity(FacilitiesActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      FacilitiesActivity_MembersInjector.injectFacilitiesPresenter(instance, facilitiesPresenterProvider.get());
      return instance;
    }

    private FeeModifiersActivity injectFeeModifiersActivity(FeeModifiersActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      FeeModifiersActivity_MembersInjector.injectFeeModifiersPresenter(instance, feeModifiersPresenterProvider.get());
      return instance;
    }

    /**
     * Does not go through the SelectionActivity injector; it receives its presenter and a search
     * setup through its own injector, and no KeyboardManager.
     */
    private FunctionalCentresActivity injectFunctionalCentresActivity(FunctionalCentresActivity instance) {
      FunctionalCentresActivity_MembersInjector.injectPresenter(instance, functionalCentresPresenterProvider.get());
      FunctionalCentresActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      return instance;
    }

    /**
     * Receives a new presenter, a new MenuReadyCaller and the activity's MessageDisplayer.
     */
    private GoSecureLoginActivity injectGoSecureLoginActivity(GoSecureLoginActivity instance) {
      GoSecureLoginActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      GoSecureLoginActivity_MembersInjector.injectPresenter(instance, goSecureLoginPresenter());
      GoSecureLoginActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    private GoSecureAccountCompleteActivity injectGoSecureAccountCompleteActivity(GoSecureAccountCompleteActivity instance) {
      GoSecureAccountCompleteActivity_MembersInjector.injectPresenter(instance, goSecureAccountCompletePresenter());
      return instance;
    }

    private GroupInviteActivity injectGroupInviteActivity(GroupInviteActivity instance) {
      GroupInviteActivity_MembersInjector.injectPresenter(instance, groupInvitePresenter());
      GroupInviteActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      GroupInviteActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Receives eight members, among them a new PatientsAdapter that needs the layout inflater, the
     * cached DeletePatientFromGroup and the shared UiPreferences.
     */
    private GroupPatientsActivity injectGroupPatientsActivity(GroupPatientsActivity instance) {
      GroupPatientsActivity_MembersInjector.injectDeletePatientFromGroup(instance, deletePatientFromGroupProvider.get());
      GroupPatientsActivity_MembersInjector.injectPatientAdapter(instance, patientsAdapter());
      GroupPatientsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      GroupPatientsActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      GroupPatientsActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      GroupPatientsActivity_MembersInjector.injectUiPreferences(instance, uiPreferencesProvider.get());
      GroupPatientsActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      GroupPatientsActivity_MembersInjector.injectGetProfile(instance, getProfile());
      return instance;
    }

    /**
     * Receives a fresh presenter and adapter with the activity's message displayer and loader
     * manager.
     */
    private GroupsActivity injectGroupsActivity(GroupsActivity instance) {
      GroupsActivity_MembersInjector.injectPresenter(instance, groupsPresenter());
      GroupsActivity_MembersInjector.injectGroupsAdapter(instance, groupsAdapter());
      GroupsActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      GroupsActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      GroupsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Receives a new Support as well as a presenter that carries its own DeviceSecurityHelper and
     * Login.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      LoginActivity_MembersInjector.injectSupport(instance, support());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      LoginActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      return instance;
    }

    /**
     * Receives a new presenter, the shared Analytics and a new MenuReadyCaller.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      MainActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      MainActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      return instance;
    }

    /**
     * The picker's presenter comes from the activity-scoped cache.
     */
    private NaturesOfInjuryActivity injectNaturesOfInjuryActivity(NaturesOfInjuryActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      NaturesOfInjuryActivity_MembersInjector.injectNaturesOfInjuryPresenter(instance, naturesOfInjuryPresenterProvider.get());
      return instance;
    }

    /**
     * Receives a new PasscodePresenter holding the shared AppLock.
     */
    private PasscodeBaseActivity injectPasscodeBaseActivity(PasscodeBaseActivity instance) {
      PasscodeBaseActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PasscodeBaseActivity_MembersInjector.injectPresenter(instance, passcodePresenter());
      return instance;
    }

    /**
     * Receives both the cached AddPatientsToGroup and GetGroups from the outer component and a new
     * PatientsAdapter.
     */
    private PatientsActivity injectPatientsActivity(PatientsActivity instance) {
      PatientsActivity_MembersInjector.injectPresenter(instance, patientsPresenter());
      PatientsActivity_MembersInjector.injectAddPatientsToGroup(instance, addPatientsToGroupProvider.get());
      PatientsActivity_MembersInjector.injectGetGroups(instance, getGroupsProvider.get());
      PatientsActivity_MembersInjector.injectPatientAdapter(instance, patientsAdapter());
      PatientsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      PatientsActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      PatientsActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PatientsActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }

    /**
     * Receives a new PatientCardPresenter with the activity's MessageDisplayer and the shared
     * Analytics.
     */
    private PatientCardActivity injectPatientCardActivity(PatientCardActivity instance) {
      PatientCardActivity_MembersInjector.injectPresenter(instance, patientCardPresenter());
      PatientCardActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PatientCardActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Receives seven members: a new presenter, activity-scoped loader, message displayer and
     * keyboard, and the shared DateTimeManager, ImageLoader and StringProvider.
     */
    private PatientEditActivity injectPatientEditActivity(PatientEditActivity instance) {
      PatientEditActivity_MembersInjector.injectPresenter(instance, patientEditPresenter());
      PatientEditActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PatientEditActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      PatientEditActivity_MembersInjector.injectDateTimeManager(instance, dateTimeManagerProvider.get());
      PatientEditActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      PatientEditActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      PatientEditActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
      return instance;
    }

    private PatientIssuesActivity injectPatientIssuesActivity(PatientIssuesActivity instance) {
      PatientIssuesActivity_MembersInjector.injectPresenter(instance, patientIssuesPresenter());
      PatientIssuesActivity_MembersInjector.injectAdapter(instance, patientIssuesAdapter());
      PatientIssuesActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Receives a new SavePatient and GetProfile tree with the shared ImageLoader and Analytics.
     */
    private PatientLabelActivity injectPatientLabelActivity(PatientLabelActivity instance) {
      PatientLabelActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PatientLabelActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      PatientLabelActivity_MembersInjector.injectGetProfile(instance, getProfile());
      PatientLabelActivity_MembersInjector.injectSavePatient(instance, savePatient());
      PatientLabelActivity_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
      PatientLabelActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }

    /**
     * The presenter holds the cached physician repository and rules, so a physician created here
     * is visible to the physicians picker through the same repository.
     */
    private PhysicianCreateActivity injectPhysicianCreateActivity(PhysicianCreateActivity instance) {
      PhysicianCreateActivity_MembersInjector.injectPresenter(instance, physicianCreatePresenter());
      PhysicianCreateActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
      return instance;
    }

    /**
     * Selection-base injection, then a new PhysiciansPresenter over the cached physician
     * repository.
     */
    private PhysiciansActivity injectPhysiciansActivity(PhysiciansActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      PhysiciansActivity_MembersInjector.injectPhysiciansPresenter(instance, physiciansPresenter());
      return instance;
    }

    /**
     * Receives a new ReAuthenticationPresenter with the activity's loader manager and message
     * displayer.
     */
    private ReAuthenticationActivity injectReAuthenticationActivity(ReAuthenticationActivity instance) {
      ReAuthenticationActivity_MembersInjector.injectPresenter(instance, reAuthenticationPresenter());
      ReAuthenticationActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      ReAuthenticationActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Receives a new RootedDevicePresenter and the activity's loader manager.
     */
    private RootedDeviceActivity injectRootedDeviceActivity(RootedDeviceActivity instance) {
      RootedDeviceActivity_MembersInjector.injectPresenter(instance, rootedDevicePresenter());
      RootedDeviceActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      return instance;
    }

    /**
     * Selection-base injection, then a new presenter over a fresh GetRuralPremiumLocations.
     */
    private RuralPremiumLocationsActivity injectRuralPremiumLocationsActivity(RuralPremiumLocationsActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      RuralPremiumLocationsActivity_MembersInjector.injectRuralPremiumLocationPresenter(instance, ruralPremiumLocationsPresenter());
      return instance;
    }

    /**
     * Receives a new SignUpFieldsPresenter and a new MenuReadyCaller.
     */
    private SignUpFieldsActivity injectSignUpFieldsActivity(SignUpFieldsActivity instance) {
      SignUpFieldsActivity_MembersInjector.injectPresenter(instance, signUpFieldsPresenter());
      SignUpFieldsActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      return instance;
    }

    /**
     * Receives a new SignUpPasswordPresenter together with a new MenuReadyCaller and the
     * activity's loader manager and message displayer.
     */
    private SignUpPasswordActivity injectSignUpPasswordActivity(SignUpPasswordActivity instance) {
      SignUpPasswordActivity_MembersInjector.injectPresenter(instance, signUpPasswordPresenter());
      SignUpPasswordActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      SignUpPasswordActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      SignUpPasswordActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Only the shared Analytics is injected into this activity.
     */
    private SignUpProvinceActivity injectSignUpProvinceActivity(SignUpProvinceActivity instance) {
      SignUpProvinceActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private SignUpSpecialitiesActivity injectSignUpSpecialitiesActivity(SignUpSpecialitiesActivity instance) {
      SignUpSpecialitiesActivity_MembersInjector.injectPresenter(instance, signUpSpecialitiesPresenter());
      SignUpSpecialitiesActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    private SignUpWelcomeActivity injectSignUpWelcomeActivity(SignUpWelcomeActivity instance) {
      SignUpWelcomeActivity_MembersInjector.injectPresenter(instance, signUpWelcomePresenter());
      return instance;
    }

    /**
     * Receives a new SignUpWelcomeOnPresenter and the activity's loader manager.
     */
    private SignUpWelcomeOnActivity injectSignUpWelcomeOnActivity(SignUpWelcomeOnActivity instance) {
      SignUpWelcomeOnActivity_MembersInjector.injectPresenter(instance, signUpWelcomeOnPresenter());
      SignUpWelcomeOnActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      return instance;
    }

    /**
     * Receives the cached DatabaseBootstrap, so the splash screen and BootstrapDatabaseGenerator
     * work on the same bootstrap object.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDatabaseBootstrap(instance, databaseBootstrapProvider.get());
      SplashActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      SplashActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }

    /**
     * Accepts the fragment but sets no members on it.
     */
    @Override
    public void inject(AddMenuFragment addMenuFragment) {
    }

    /**
     * Accepts the activity but sets no members on it.
     */
    @Override
    public void inject(OnSettingsActivity onSettingsActivity) {
    }

    /**
     * Receives a new TelehealthCalculatorPresenter and a new MoneyFormatter.
     */
    private TelehealthCalculatorActivity injectTelehealthCalculatorActivity(
        TelehealthCalculatorActivity instance) {
      TelehealthCalculatorActivity_MembersInjector.injectPresenter(
          instance, telehealthCalculatorPresenter());
      TelehealthCalculatorActivity_MembersInjector.injectMoneyFormatter(
          instance, new MoneyFormatter());
      return instance;
    }

    /**
     * Per-view component nested in ActivityComponentImpl. Unqualified names such as
     * claimFormHolderProvider, loaderManagerProvider, messageDisplayerProvider,
     * getActiveProvince() and searchPatients() resolve to the enclosing activity component, so
     * views share that activity's scoped objects. Outer names such as schedulersProvider and
     * getProfile() reach the application component.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<View> viewProvider;

      /**
       * Only the view binding needs setting up; everything else is pulled from the enclosing
       * components on demand.
       */
      private ViewComponentImpl(ViewModule viewModule) {
        initialize(viewModule);
      }

      /**
       * Built fresh per BillingGroupItemView with its own ClaimRules.
       */
      private BillingGroupItemPresenter billingGroupItemPresenter() {
        return new BillingGroupItemPresenter(DaggerApplicationComponent.this.claimRules());
      }

      /**
       * Combines the shared FeatureManager and schedulers with a fresh GetProfile tree and
       * ErrorHandler.
       */
      private ShowOnTelehealthCalculatorButton showOnTelehealthCalculatorButton() {
        return new ShowOnTelehealthCalculatorButton(
            featureManagerProvider.get(),
            getProfile(),
            schedulersProvider.get(),
            errorHandler());
      }

      /**
       * Uses the activity's ClaimFormHolder, so the billing item it adds lands in the same form
       * the claim activity and presenter hold.
       */
      private AddK083ABillingItemToClaim addK083ABillingItemToClaim() {
        return new AddK083ABillingItemToClaim(
            new BillingItemRepository(),
            errorHandler(),
            schedulersProvider.get(),
            claimFormHolderProvider.get());
      }

      /**
       * Takes the activity-scoped ClaimFormHolder, so the billing groups view edits the same form
       * as the claim screen it sits in.
       */
      private BillingGroupsPresenter billingGroupsPresenter() {
        return new BillingGroupsPresenter(
            claimFormHolderProvider.get(),
            DaggerApplicationComponent.this.claimRules(),
            dateTimeManagerProvider.get(),
            getCallInfo(),
            showOnTelehealthCalculatorButton(),
            addK083ABillingItemToClaim());
      }

      /**
       * Takes the cached GetAllPatientIssues from the application component.
       */
      private DashboardPresenter dashboardPresenter() {
        return new DashboardPresenter(
            getAllPatientIssuesProvider.get(),
            DaggerApplicationComponent.this.errorHandler());
      }

      /**
       * Built from the shared Gson, user settings, FeatureManager and schedulers.
       */
      private GetQuickBillingTemplates getQuickBillingTemplates() {
        return new GetQuickBillingTemplates(
            gsonProvider.get(),
            userSettingsPreferencesProvider.get(),
            featureManagerProvider.get(),
            schedulersProvider.get());
      }

      private GeneralQuickBillPresenter generalQuickBillPresenter() {
        return new GeneralQuickBillPresenter(getQuickBillingTemplates());
      }

      /**
       * Each GIM quick bill view gets a new GIMComplexConsultService, which saves through the
       * shared Sync.
       */
      private GimQuickBillPresenter gimQuickBillPresenter() {
        return new GimQuickBillPresenter(gimComplexConsultService());
      }

      /**
       * Uses the enclosing activity's goSecureService(), which builds a new service each call.
       */
      private GoSecureReminderPresenter goSecureReminderPresenter() {
        return new GoSecureReminderPresenter(goSecureService());
      }

      /**
       * Built fresh from the shared schedulers and API service.
       */
      private GetHelpContent getHelpContent() {
        return new GetHelpContent(
            schedulersProvider.get(),
            apiServiceProvider.get());
      }

      private HelpPresenter helpPresenter() {
        return new HelpPresenter(
            getHelpContent(),
            getActiveProvince(),
            DaggerApplicationComponent.this.errorHandler());
      }

      /**
       * Built from shared feature, settings and SyncUpdates objects, a new RecordRepository and a
       * fresh GetProfile tree.
       */
      private OnboardingService onboardingService() {
        return new OnboardingService(
            schedulersProvider.get(),
            featureManagerProvider.get(),
            userSettingsPreferencesProvider.get(),
            new RecordRepository(),
            getProfile(),
            syncUpdatesProvider.get());
      }

      private OnboardingPresenter onboardingPresenter() {
        return new OnboardingPresenter(onboardingService());
      }

      private SearchMainPresenter searchMainPresenter() {
        return new SearchMainPresenter(searchPatients());
      }

      /**
       * Reads new patient and record repositories and the cached group repository together with
       * the shared SyncUpdates.
       */
      private GetOldestUnsyncedLocalData getOldestUnsyncedLocalData() {
        return new GetOldestUnsyncedLocalData(
            syncUpdatesProvider.get(),
            new PatientRepository(),
            new RecordRepository(),
            groupRepositoryProvider.get(),
            schedulersProvider.get());
      }

      /**
       * Pairs the pending-upload count with the oldest unsynced data lookup, each built fresh for
       * this status.
       */
      private GetLocalChangesSyncStatus getLocalChangesSyncStatus() {
        return new GetLocalChangesSyncStatus(
            getAmountItemsPendingUploads(),
            getOldestUnsyncedLocalData());
      }

      private SyncStatusPresenter syncStatusPresenter() {
        return new SyncStatusPresenter(getLocalChangesSyncStatus());
      }

      /**
       * Caches the view from ViewModule for the lifetime of this view component.
       */
      private void initialize(final ViewModule viewModule) {
        this.viewProvider = DoubleCheck.provider(ViewModule_ViewFactory.create(viewModule));
      }

      /**
       * Returns the cached view supplied by ViewModule.
       */
      @Override
      public View view() {
        return this.viewProvider.get();
      }

      @Override
      public void inject(BillingGroupItemView billingGroupItemView) {
        injectBillingGroupItemView(billingGroupItemView);
      }

      @Override
      public void inject(BillingGroupsView billingGroupsView) {
        injectBillingGroupsView(billingGroupsView);
      }

      @Override
      public void inject(BillingItemView billingItemView) {
        injectBillingItemView(billingItemView);
      }

      /**
       * Accepts the view but sets no members on it.
       */
      @Override
      public void inject(DiagnosisItemView view) {
      }

      /**
       * Accepts the view but sets no members on it.
       */
      @Override
      public void inject(SimpleSectionItemView view) {
      }

      @Override
      public void inject(ClaimStatsView claimStatsView) {
        injectClaimStatsView(claimStatsView);
      }

      @Override
      public void inject(DashboardView dashboardView) {
        injectDashboardView(dashboardView);
      }

      @Override
      public void inject(DateInputView dateInputView) {
        injectDateInputView(dateInputView);
      }

      @Override
      public void inject(DuplicateTimesItemView duplicateTimesItemView) {
        injectDuplicateTimesItemView(duplicateTimesItemView);
      }

      @Override
      public void inject(EncounterItemView encounterItemView) {
        injectEncounterItemView(encounterItemView);
      }

      @Override
      public void inject(EncounterRecordItemView encounterRecordItemView) {
        injectEncounterRecordItemView(encounterRecordItemView);
      }

      @Override
      public void inject(GeneralQuickBillView generalQuickBillView) {
        injectGeneralQuickBillView(generalQuickBillView);
      }

      @Override
      public void inject(GimQuickBillView gimQuickBillView) {
        injectGimQuickBillView(gimQuickBillView);
      }

      @Override
      public void inject(GoSecureReminderView goSecureReminderView) {
        injectGoSecureReminderView(goSecureReminderView);
      }

      @Override
      public void inject(HelpItemView helpItemView) {
        injectHelpItemView(helpItemView);
      }

      @Override
      public void inject(HelpView helpView) {
        injectHelpView(helpView);
      }

      @Override
      public void inject(OnboardingCompleteDialogView onboardingCompleteDialogView) {
        injectOnboardingCompleteDialogView(onboardingCompleteDialogView);
      }

      @Override
      public void inject(OnboardingView onboardingView) {
        injectOnboardingView(onboardingView);
      }

      @Override
      public void inject(PatientInfoView patientInfoView) {
        injectPatientInfoView(patientInfoView);
      }

      @Override
      public void inject(QuickBillTemplateItemView quickBillTemplateItemView) {
        injectQuickBillTemplateItemView(quickBillTemplateItemView);
      }

      @Override
      public void inject(RecordItemView recordItemView) {
        injectRecordItemView(recordItemView);
      }

      @Override
      public void inject(SearchMainView searchMainView) {
        injectSearchMainView(searchMainView);
      }

      @Override
      public void inject(SyncStatusView syncStatusView) {
        injectSyncStatusView(syncStatusView);
      }

      @Override
      public void inject(TimeInputView timeInputView) {
        injectTimeInputView(timeInputView);
      }

      /**
       * Receives a new presenter, the shared StringProvider and a new MoneyFormatter.
       */
      private BillingGroupItemView injectBillingGroupItemView(BillingGroupItemView instance) {
        BillingGroupItemView_MembersInjector.injectPresenter(
            instance, billingGroupItemPresenter());
        BillingGroupItemView_MembersInjector.injectStringProvider(
            instance, stringProvider.get());
        BillingGroupItemView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

      /**
       * The presenter injected here shares the activity's ClaimFormHolder through
       * billingGroupsPresenter().
       */
      private BillingGroupsView injectBillingGroupsView(BillingGroupsView instance) {
        BillingGroupsView_MembersInjector.injectPresenter(
            instance, billingGroupsPresenter());
        BillingGroupsView_MembersInjector.injectStringProvider(
            instance, stringProvider.get());
        return instance;
      }

      private BillingItemView injectBillingItemView(BillingItemView instance) {
        BillingItemView_MembersInjector.injectMoneyFormatter(instance, new MoneyFormatter());
        return instance;
      }

      /**
       * Receives a fresh GetClaimStats, whose GetProfile tree is built anew, and a new
       * MoneyFormatter.
       */
      private ClaimStatsView injectClaimStatsView(ClaimStatsView instance) {
        ClaimStatsView_MembersInjector.injectGetClaimStats(
            instance, getClaimStats());
        ClaimStatsView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

      /**
       * Receives a new DashboardPresenter over the cached patient issue query.
       */
      private DashboardView injectDashboardView(DashboardView instance) {
        DashboardView_MembersInjector.injectPresenter(
            instance, dashboardPresenter());
        return instance;
      }

      private DateInputView injectDateInputView(DateInputView instance) {
        DateInputView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        return instance;
      }

      private DuplicateTimesItemView injectDuplicateTimesItemView(DuplicateTimesItemView instance) {
        DuplicateTimesItemView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        return instance;
      }

      /**
       * Receives the shared DateTimeManager and its own new ClaimRules.
       */
      private EncounterItemView injectEncounterItemView(EncounterItemView instance) {
        EncounterItemView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        EncounterItemView_MembersInjector.injectClaimRules(
            instance, claimRules());
        return instance;
      }

      private EncounterRecordItemView injectEncounterRecordItemView(
          EncounterRecordItemView instance) {
        EncounterRecordItemView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

      private GeneralQuickBillView injectGeneralQuickBillView(GeneralQuickBillView instance) {
        GeneralQuickBillView_MembersInjector.injectPresenter(
            instance, generalQuickBillPresenter());
        return instance;
      }

      /**
       * Receives a new presenter plus the enclosing activity's loader manager and message
       * displayer, so loading and messages appear on that activity.
       */
      private GimQuickBillView injectGimQuickBillView(GimQuickBillView instance) {
        GimQuickBillView_MembersInjector.injectPresenter(
            instance, gimQuickBillPresenter());
        GimQuickBillView_MembersInjector.injectLoaderManager(
            instance, loaderManagerProvider.get());
        GimQuickBillView_MembersInjector.injectMessageDisplayer(
            instance, messageDisplayerProvider.get());
        return instance;
      }

      private GoSecureReminderView injectGoSecureReminderView(GoSecureReminderView instance) {
        GoSecureReminderView_MembersInjector.injectPresenter(
            instance, goSecureReminderPresenter());
        return instance;
      }

      /**
       * Each help item gets a new Support built by the application component.
       */
      private HelpItemView injectHelpItemView(HelpItemView instance) {
        HelpItemView_MembersInjector.injectSupport(
            instance, support());
        return instance;
      }

      /**
       * Receives the activity's loader manager and a new HelpPresenter.
       */
      private HelpView injectHelpView(HelpView instance) {
        HelpView_MembersInjector.injectLoaderManager(
            instance, loaderManagerProvider.get());
        HelpView_MembersInjector.injectPresenter(
            instance, helpPresenter());
        return instance;
      }

      private OnboardingCompleteDialogView injectOnboardingCompleteDialogView(
          OnboardingCompleteDialogView instance) {
        OnboardingCompleteDialogView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

      /**
       * Receives a new MoneyFormatter and a new OnboardingPresenter.
       */
      private OnboardingView injectOnboardingView(OnboardingView instance) {
        OnboardingView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        OnboardingView_MembersInjector.injectPresenter(
            instance, onboardingPresenter());
        return instance;
      }

      /**
       * Receives a fresh GetProfile tree together with the shared DateTimeManager, ImageLoader and
       * StringProvider.
       */
      private PatientInfoView injectPatientInfoView(PatientInfoView instance) {
        PatientInfoView_MembersInjector.injectGetProfile(
            instance, getProfile());
        PatientInfoView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        PatientInfoView_MembersInjector.injectImageLoader(
            instance, imageLoaderProvider.get());
        PatientInfoView_MembersInjector.injectStringProvider(
            instance, stringProvider.get());
        return instance;
      }

      private QuickBillTemplateItemView injectQuickBillTemplateItemView(
          QuickBillTemplateItemView instance) {
        QuickBillTemplateItemView_MembersInjector.injectAnalytics(
            instance, analyticsProvider.get());
        return instance;
      }

      private RecordItemView injectRecordItemView(RecordItemView instance) {
        RecordItemView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        RecordItemView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        return instance;
      }

      /**
       * The presenter searches through the enclosing activity's searchPatients(), which builds new
       * repositories and mappers each time.
       */
      private SearchMainView injectSearchMainView(SearchMainView instance) {
        SearchMainView_MembersInjector.injectPresenter(
            instance, searchMainPresenter());
        SearchMainView_MembersInjector.injectAnalytics(
            instance, analyticsProvider.get());
        return instance;
      }

      /**
       * Receives a new SyncStatusPresenter built on the local changes status above.
       */
      private SyncStatusView injectSyncStatusView(SyncStatusView instance) {
        SyncStatusView_MembersInjector.injectPresenter(
            instance, syncStatusPresenter());
        return instance;
      }

      private TimeInputView injectTimeInputView(TimeInputView instance) {
        TimeInputView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        return instance;
      }
    }
    }
}
