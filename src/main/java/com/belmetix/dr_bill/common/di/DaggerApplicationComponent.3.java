package com.belmetix.dr_bill.common.di;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import androidx.biometric.BiometricManager;
import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.background.root.RootModule;
import com.belmetix.dr_bill.common.Anonimizer_Factory;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.DateTimeManager_Factory;
import com.belmetix.dr_bill.common.ErrorReporting;
import com.belmetix.dr_bill.common.ErrorReporting_Factory;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.FeatureManager_Factory;
import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.FileHelper_Factory;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.common.JsonFileLoader_Factory;
import com.belmetix.dr_bill.common.NetworkSecurity;
import com.belmetix.dr_bill.common.NetworkSecurity_Factory;
import com.belmetix.dr_bill.common.Schedulers_Factory;
import com.belmetix.dr_bill.common.Support;
import com.belmetix.dr_bill.common.Support_Factory;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.common.errors.ErrorHandler_Factory;
import com.belmetix.dr_bill.common.errors.RecordsWithWrongServiceLocation_Factory;
import com.belmetix.dr_bill.common.errors.ReportFavouriteSyncError_Factory;
import com.belmetix.dr_bill.common.errors.ReportLocalSyncError_Factory;
import com.belmetix.dr_bill.common.errors.ReportSyncControllerError_Factory;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.api.AuthInterceptor;
import com.belmetix.dr_bill.data.api.AuthInterceptor_Factory;
import com.belmetix.dr_bill.data.api.GsonModule;
import com.belmetix.dr_bill.data.api.GsonModule_GsonFactory;
import com.belmetix.dr_bill.data.api.UnauthorizedInterceptor_Factory;
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor;
import com.belmetix.dr_bill.data.api.mock.MockServerInterceptor_Factory;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap_Factory;
import com.belmetix.dr_bill.data.database.AbFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierDescriptionRepository_Factory;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository_Factory;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository_Factory;
import com.belmetix.dr_bill.data.database.BcFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.BillingItemRepository_Factory;
import com.belmetix.dr_bill.data.database.BillingRuleRepository_Factory;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository_Factory;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository_Factory;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;
import com.belmetix.dr_bill.data.database.GroupInviteRepository_Factory;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.GroupRepository_Factory;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository_Factory;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository_Factory;
import com.belmetix.dr_bill.data.database.OnFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.PatientIssueRepository_Factory;
import com.belmetix.dr_bill.data.database.PatientRepository_Factory;
import com.belmetix.dr_bill.data.database.PhysicianRepository_Factory;
import com.belmetix.dr_bill.data.database.RecordRepository_Factory;
import com.belmetix.dr_bill.data.database.RuralPremiumLocationRepository_Factory;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository_Factory;
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.AbBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.GroupMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RailsTimezoneMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.RecordProvinceKindMapper_Factory;
import com.belmetix.dr_bill.data.models.mappers.ServiceLocationMapper_Factory;
import com.belmetix.dr_bill.data.preferences.AuthPreferences;
import com.belmetix.dr_bill.data.preferences.AuthPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences_Factory;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.SyncPreferences_Factory;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences_Factory;
import com.belmetix.dr_bill.domain.AppEnvironment;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.AppLock_Factory;
import com.belmetix.dr_bill.domain.DeleteEntity;
import com.belmetix.dr_bill.domain.DeleteEntity_Factory;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads;
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads_Factory;
import com.belmetix.dr_bill.domain.GetFacilities;
import com.belmetix.dr_bill.domain.GetFacilities_Factory;
import com.belmetix.dr_bill.domain.GetFeeModifiers;
import com.belmetix.dr_bill.domain.GetFeeModifiers_Factory;
import com.belmetix.dr_bill.domain.GetFunctionalCentres;
import com.belmetix.dr_bill.domain.GetFunctionalCentres_Factory;
import com.belmetix.dr_bill.domain.GetProfile;
import com.belmetix.dr_bill.domain.GetProfile_Factory;
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations;
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations_Factory;
import com.belmetix.dr_bill.domain.PasscodeService_Factory;
import com.belmetix.dr_bill.domain.UpdatePushToken_Factory;
import com.belmetix.dr_bill.domain.UploadEntity_Factory;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager_Factory;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics_Factory;
import com.belmetix.dr_bill.domain.composers.RecordComposer_Factory;
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel_Factory;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication;
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication_Factory;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper;
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper_Factory;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase;
import com.belmetix.dr_bill.domain.sync.DownloadDatabase_Factory;
import com.belmetix.dr_bill.domain.sync.GetEntityList;
import com.belmetix.dr_bill.domain.sync.GetEntityList_Factory;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads;
import com.belmetix.dr_bill.domain.sync.LogAmountPendingUploads_Factory;
import com.belmetix.dr_bill.domain.sync.SyncLocalChanges_Factory;
import com.belmetix.dr_bill.domain.sync.SyncUpdates_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierDescriptionSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbFeeModifierSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.AbPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BcPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.BillingRuleSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisCategorySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.DiagnosisSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupInviteSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.GroupSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController;
import com.belmetix.dr_bill.domain.sync.controllers.ItemCategorySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController;
import com.belmetix.dr_bill.domain.sync.controllers.OnBillingItemSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnFacilitySyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.OnPhysicianSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.PatientSyncController_Factory;
import com.belmetix.dr_bill.domain.sync.controllers.RecordSyncController_Factory;
import com.belmetix.dr_bill.push.NotificationBuilder;
import com.belmetix.dr_bill.push.NotificationBuilder_Factory;
import com.belmetix.dr_bill.ui.common.MoneyFormatter_Factory;
import com.belmetix.dr_bill.ui.common.StringProvider_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider per binding. Every field is assigned once, in initialize, and the graph is
 * wired only through these providers.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Application> applicationProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<AndroidApplication.Mode> applicationModeProvider;

  private Provider<AuthPreferences> authPreferencesProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<AppEnvironment> appEnvironmentProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<AndroidApplication> androidApplicationProvider;

  private Provider<JsonFileLoader> jsonFileLoaderProvider;

  private Provider<MockServerInterceptor> mockServerInterceptorProvider;

  private Provider<NetworkSecurity> networkSecurityProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<AbFeeModifierRepository> abFeeModifierRepositoryProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  private Provider<AbBillingItemMapper> abBillingItemMapperProvider;

  private Provider<AbBillingItemSyncController> abBillingItemSyncControllerProvider;

  private Provider<AbFacilitySyncController> abFacilitySyncControllerProvider;

  private Provider<AbFeeModifierDescriptionRepository> abFeeModifierDescriptionRepositoryProvider;

  private Provider<AbFeeModifierDescriptionSyncController> abFeeModifierDescriptionSyncControllerProvider;

  private Provider<AbFeeModifierSyncController> abFeeModifierSyncControllerProvider;

  private Provider<AbPhysicianSyncController> abPhysicianSyncControllerProvider;

  private Provider<BcBillingItemSyncController> bcBillingItemSyncControllerProvider;

  private Provider<BcFacilitySyncController> bcFacilitySyncControllerProvider;

  private Provider<BcPhysicianSyncController> bcPhysicianSyncControllerProvider;

  private Provider<BillingRuleSyncController> billingRuleSyncControllerProvider;

  private Provider<ErrorReporting> errorReportingProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider;

  private Provider<DiagnosisCategorySyncController> diagnosisCategorySyncControllerProvider;

  private Provider<DiagnosisMapper> diagnosisMapperProvider;

  private Provider<DiagnosisSyncController> diagnosisSyncControllerProvider;

  private Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  private Provider<GroupInviteSyncController> groupInviteSyncControllerProvider;

  private Provider<GroupSyncController> groupSyncControllerProvider;

  private Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  private Provider<ItemCategorySyncController> itemCategorySyncControllerProvider;

  private Provider<OnBillingItemMapper> onBillingItemMapperProvider;

  private Provider<OnBillingItemSyncController> onBillingItemSyncControllerProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<DownloadDatabase> downloadDatabaseProvider;

  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private Provider<DeleteEntity> deleteEntityProvider;

  private Provider<BiometricManager> biometricManagerProvider;

  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<CheckAndroidAuthentication> checkAndroidAuthenticationProvider;

  private Provider<DeviceSecurityHelper> deviceSecurityHelperProvider;

  private Provider<Support> supportProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private Provider<BcBillingItemMapper> bcBillingItemMapperProvider;

  private Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private Provider<GetProfile> getProfileProvider;

  private Provider<GetFacilities> getFacilitiesProvider;

  private Provider<GetFeeModifiers> getFeeModifiersProvider;

  private Provider<GetEntityList> getEntityListProvider;

  private Provider<GetAmountItemsPendingUploads> getAmountItemsPendingUploadsProvider;

  private Provider<LogAmountPendingUploads> logAmountPendingUploadsProvider;

  private Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  private Provider<GetRuralPremiumLocations> getRuralPremiumLocationsProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Creates the providers in dependency order; each provider is built only after the
   * providers it depends on.
   */
  private void initialize(final ApplicationModule applicationModuleParam,
      final GsonModule gsonModuleParam, final RootModule rootModuleParam) {
    // ServiceLocationMapper is not wrapped in DoubleCheck, so each get() yields a new mapper. A
    // fresh ServiceLocationRepository factory is made for it here and again wherever
    // ServiceLocationRepository_Factory.create() appears below.
    this.serviceLocationMapperProvider = ServiceLocationMapper_Factory.create(ServiceLocationRepository_Factory.create());
    // Gson is wrapped in DoubleCheck, so the first get() builds it and every later get() returns
    // that same instance. Preferences, repositories, mappers, sync controllers and Retrofit
    // therefore all share one Gson. Its factory receives serviceLocationMapperProvider, so the
    // line above must stay before this one.
    this.gsonProvider = DoubleCheck.provider(GsonModule_GsonFactory.create(gsonModuleParam, serviceLocationMapperProvider));
    this.applicationContextProvider = DoubleCheck.provider(ApplicationModule_ApplicationContextFactory.create(applicationModuleParam));
    this.resourcesProvider = DoubleCheck.provider(ApplicationModule_ResourcesFactory.create(applicationModuleParam));
    this.notificationBuilderProvider = DoubleCheck.provider(NotificationBuilder_Factory.create(applicationContextProvider, resourcesProvider));
    this.schedulersProvider = DoubleCheck.provider(Schedulers_Factory.create());
    this.applicationModeProvider = DoubleCheck.provider(ApplicationModule_ApplicationModeFactory.create(applicationModuleParam));
    // AuthPreferences is keyed by context and application mode. PushToken, UserSettings, Profiles,
    // Passcode, Sync and Favourites preferences take the same pair, so both providers must be
    // assigned before any of them.
    this.authPreferencesProvider = DoubleCheck.provider(AuthPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(authPreferencesProvider));
    this.pushTokenPreferencesProvider = DoubleCheck.provider(PushTokenPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.appEnvironmentProvider = DoubleCheck.provider(ApplicationModule_AppEnvironmentFactory.create(applicationModuleParam));
    // The auth interceptor reads the same scoped AuthPreferences that AuthenticationManager uses.
    // Both therefore see one stored state.
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(authPreferencesProvider, appEnvironmentProvider));
    this.androidApplicationProvider = DoubleCheck.provider(ApplicationModule_AndroidApplicationFactory.create(applicationModuleParam));
    // UnauthorizedInterceptor depends on androidApplicationProvider, so it must follow the line
    // above.
    this.unauthorizedInterceptorProvider = DoubleCheck.provider(UnauthorizedInterceptor_Factory.create(androidApplicationProvider));
    this.jsonFileLoaderProvider = DoubleCheck.provider(JsonFileLoader_Factory.create());
    this.userSettingsPreferencesProvider = DoubleCheck.provider(UserSettingsPreferences_Factory.create(applicationContextProvider, applicationModeProvider, gsonProvider));
    // The mock-server interceptor needs UserSettingsPreferences, which needs Gson. The order is
    // Gson, then user settings, then this interceptor.
    this.mockServerInterceptorProvider = DoubleCheck.provider(MockServerInterceptor_Factory.create(jsonFileLoaderProvider, userSettingsPreferencesProvider));
    this.networkSecurityProvider = DoubleCheck.provider(NetworkSecurity_Factory.create(applicationContextProvider));
    // The OkHttp client is built from the mode, the auth, unauthorized and mock-server
    // interceptors, NetworkSecurity and the environment. All six of those providers must be
    // assigned above this line; a field read before its assignment is still null when captured
    // here. Because of DoubleCheck, Retrofit and ApiService see only one client.
    this.okHttpClientProvider = DoubleCheck.provider(ApplicationModule_OkHttpClientFactory.create(applicationModuleParam, applicationModeProvider, authInterceptorProvider, unauthorizedInterceptorProvider, mockServerInterceptorProvider, networkSecurityProvider, appEnvironmentProvider));
    // Retrofit takes the same Gson and Schedulers providers as the rest of the graph, so API
    // parsing matches the Gson used for local JSON.
    this.retrofitProvider = DoubleCheck.provider(ApplicationModule_RetrofitFactory.create(applicationModuleParam, okHttpClientProvider, gsonProvider, schedulersProvider, appEnvironmentProvider));
    // ApiService is scoped through DoubleCheck, so every sync controller, UpdatePushToken,
    // UploadEntity and DeleteEntity calls into the same service instance.
    this.apiServiceProvider = DoubleCheck.provider(ApplicationModule_ApiServiceFactory.create(applicationModuleParam, retrofitProvider));
    this.updatePushTokenProvider = DoubleCheck.provider(UpdatePushToken_Factory.create(schedulersProvider, authenticationManagerProvider, pushTokenPreferencesProvider, apiServiceProvider));
    this.abFeeModifierRepositoryProvider = DoubleCheck.provider(AbFeeModifierRepository_Factory.create());
    this.applicationProvider = DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleParam));
    // Anonimizer_Factory.create() is passed inline and is not scoped. FeatureManager and
    // ErrorReporting each receive their own factory for it.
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
    // CheckAndroidAuthentication and PasscodeService are not scoped, so each get() creates a new
    // instance. Those instances still share the scoped DeviceHasBiometrics and
    // PasscodePreferences.
    this.checkAndroidAuthenticationProvider = CheckAndroidAuthentication_Factory.create(deviceHasBiometricsProvider);
    this.passcodeServiceProvider = PasscodeService_Factory.create(passcodePreferencesProvider, schedulersProvider, checkAndroidAuthenticationProvider);
    // AppLock is scoped while PasscodeService is not. The single AppLock keeps whatever
    // PasscodeService it obtains from this provider, which may differ from instances obtained
    // elsewhere.
    this.appLockProvider = DoubleCheck.provider(AppLock_Factory.create(androidApplicationProvider, passcodeServiceProvider));
    this.areaOfInjuryRepositoryProvider = DoubleCheck.provider(AreaOfInjuryRepository_Factory.create(jsonFileLoaderProvider, gsonProvider));
    this.itemCategoryRepositoryProvider = DoubleCheck.provider(ItemCategoryRepository_Factory.create());
    this.bcBillingItemMapperProvider = DoubleCheck.provider(BcBillingItemMapper_Factory.create(gsonProvider, itemCategoryRepositoryProvider));
    // The three facility repositories are created from inline, unscoped factories, and
    // GetFacilities itself is unscoped. Each GetFacilities can therefore hold repositories
    // distinct from those given to the facility sync controllers.
    this.getFacilitiesProvider = GetFacilities_Factory.create(schedulersProvider, BcFacilityRepository_Factory.create(), OnFacilityRepository_Factory.create(), AbFacilityRepository_Factory.create());
    this.getFunctionalCentresProvider = GetFunctionalCentres_Factory.create(schedulersProvider, functionalCentreRepositoryProvider);
    this.natureOfInjuryRepositoryProvider = DoubleCheck.provider(NatureOfInjuryRepository_Factory.create());
    this.getRuralPremiumLocationsProvider = GetRuralPremiumLocations_Factory.create(schedulersProvider, ruralPremiumLocationRepositoryProvider);
    // GetProfile depends on the GetFacilities, GetFunctionalCentres and GetRuralPremiumLocations
    // providers assigned just above, so it must stay after them.
    this.getProfileProvider = GetProfile_Factory.create(schedulersProvider, userSettingsPreferencesProvider, profilesPreferencesProvider, getFacilitiesProvider, getFunctionalCentresProvider, getRuralPremiumLocationsProvider, syncUpdatesProvider);
    this.abFeeModifierDescriptionRepositoryProvider = DoubleCheck.provider(AbFeeModifierDescriptionRepository_Factory.create());
    this.getFeeModifiersProvider = DoubleCheck.provider(GetFeeModifiers_Factory.create(schedulersProvider, abFeeModifierRepositoryProvider, abFeeModifierDescriptionRepositoryProvider));
    // RecordComposer is scoped, so its single instance is built once from the use-case providers
    // above. Because GetFacilities and the other use cases are unscoped, it does not share their
    // instances with other consumers.
    this.recordComposerProvider = DoubleCheck.provider(RecordComposer_Factory.create(getFacilitiesProvider, getFunctionalCentresProvider, ServiceLocationRepository_Factory.create(), areaOfInjuryRepositoryProvider, natureOfInjuryRepositoryProvider, getProfileProvider, getFeeModifiersProvider, getRuralPremiumLocationsProvider));
    this.physicianRepositoryProvider = DoubleCheck.provider(PhysicianRepository_Factory.create());
    this.stringProvider = DoubleCheck.provider(StringProvider_Factory.create(applicationContextProvider, resourcesProvider));
    this.syncPreferencesProvider = DoubleCheck.provider(SyncPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.getEntityListProvider = DoubleCheck.provider(GetEntityList_Factory.create());
    // ErrorReporting and ErrorHandler are unscoped, so every consumer gets its own ErrorHandler.
    // All of them read the same scoped UserSettingsPreferences.
    this.errorReportingProvider = ErrorReporting_Factory.create(userSettingsPreferencesProvider, Anonimizer_Factory.create());
    this.errorHandlerProvider = ErrorHandler_Factory.create(errorReportingProvider, userSettingsPreferencesProvider);
    // ReportSyncControllerError wraps errorHandlerProvider, so the error chain must be assigned
    // before DownloadDatabase takes it.
    this.reportSyncControllerErrorProvider = ReportSyncControllerError_Factory.create(errorHandlerProvider);
    this.dateTimeManagerProvider = DoubleCheck.provider(DateTimeManager_Factory.create());
    // AbBillingItemMapper is unscoped, unlike the Bc billing, diagnosis and On billing mappers
    // that are passed their repositories. It needs the scoped DateTimeManager assigned on the line
    // above.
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
    // DiagnosisMapper and DiagnosisCategorySyncController share the one scoped
    // DiagnosisCategoryRepository. Categories written by one sync controller are therefore visible
    // to the mapper used by the other.
    this.diagnosisMapperProvider = DoubleCheck.provider(DiagnosisMapper_Factory.create(gsonProvider, diagnosisCategoryRepositoryProvider));
    this.diagnosisSyncControllerProvider = DiagnosisSyncController_Factory.create(apiServiceProvider, diagnosisMapperProvider);
    this.groupInviteRepositoryProvider = DoubleCheck.provider(GroupInviteRepository_Factory.create());
    this.groupInviteSyncControllerProvider = GroupInviteSyncController_Factory.create(apiServiceProvider, gsonProvider, groupInviteRepositoryProvider);
    this.groupSyncControllerProvider = GroupSyncController_Factory.create(apiServiceProvider);
    // ItemCategoryRepository is scoped and also feeds the Bc and On billing item mappers. Item
    // category sync and billing item mapping share one repository instance.
    this.itemCategorySyncControllerProvider = ItemCategorySyncController_Factory.create(apiServiceProvider, itemCategoryRepositoryProvider);
    this.onBillingItemMapperProvider = OnBillingItemMapper_Factory.create(gsonProvider, itemCategoryRepositoryProvider);
    this.onBillingItemSyncControllerProvider = OnBillingItemSyncController_Factory.create(apiServiceProvider, onBillingItemMapperProvider);
    this.onFacilitySyncControllerProvider = OnFacilitySyncController_Factory.create(apiServiceProvider, gsonProvider, OnFacilityRepository_Factory.create());
    this.onPhysicianSyncControllerProvider = OnPhysicianSyncController_Factory.create(apiServiceProvider, gsonProvider, physicianRepositoryProvider);
    this.groupRepositoryProvider = DoubleCheck.provider(GroupRepository_Factory.create());
    this.patientIssueRepositoryProvider = DoubleCheck.provider(PatientIssueRepository_Factory.create());
    // PatientMapper is unscoped, and its PatientRepository comes from an inline factory. The
    // patient sync controller and UploadEntity each get their own mapper, but both share the
    // scoped physician, group and patient issue repositories.
    this.patientMapperProvider = PatientMapper_Factory.create(PatientRepository_Factory.create(), physicianRepositoryProvider, groupRepositoryProvider, patientIssueRepositoryProvider, dateTimeManagerProvider, gsonProvider);
    this.patientSyncControllerProvider = PatientSyncController_Factory.create(apiServiceProvider, patientMapperProvider, applicationContextProvider);
    this.railsTimezoneMapperProvider = DoubleCheck.provider(RailsTimezoneMapper_Factory.create());
    this.recordProvinceKindMapperProvider = DoubleCheck.provider(RecordProvinceKindMapper_Factory.create());
    // RecordMapper is unscoped and receives an inline MoneyFormatter factory. It is used both by
    // the record sync controller and by UploadEntity.
    this.recordMapperProvider = RecordMapper_Factory.create(ServiceLocationRepository_Factory.create(), physicianRepositoryProvider, BillingItemRepository_Factory.create(), dateTimeManagerProvider, railsTimezoneMapperProvider, recordProvinceKindMapperProvider, MoneyFormatter_Factory.create(), errorHandlerProvider);
    this.recordSyncControllerProvider = RecordSyncController_Factory.create(apiServiceProvider, recordMapperProvider);
    // DownloadDatabase takes 19 sync controller providers. Every one of them must be assigned
    // above this line, because a provider still null at this point stays null inside the scoped
    // instance. Controllers are unscoped, so each get() from DownloadDatabase builds a new
    // controller.
    this.downloadDatabaseProvider = DoubleCheck.provider(DownloadDatabase_Factory.create(schedulersProvider, syncUpdatesProvider, syncPreferencesProvider, getEntityListProvider, reportSyncControllerErrorProvider, errorHandlerProvider, abBillingItemSyncControllerProvider, abFacilitySyncControllerProvider, abFeeModifierDescriptionSyncControllerProvider, abFeeModifierSyncControllerProvider, abPhysicianSyncControllerProvider, bcBillingItemSyncControllerProvider, bcFacilitySyncControllerProvider, bcPhysicianSyncControllerProvider, billingRuleSyncControllerProvider, diagnosisCategorySyncControllerProvider, diagnosisSyncControllerProvider, groupInviteSyncControllerProvider, groupSyncControllerProvider, itemCategorySyncControllerProvider, onBillingItemSyncControllerProvider, onFacilitySyncControllerProvider, onPhysicianSyncControllerProvider, patientSyncControllerProvider, recordSyncControllerProvider));
    // DatabaseBootstrap depends on the scoped DownloadDatabase and SyncPreferences, so it must
    // come after both.
    this.databaseBootstrapProvider = DoubleCheck.provider(DatabaseBootstrap_Factory.create(applicationContextProvider, schedulersProvider, fileHelperProvider, syncPreferencesProvider, downloadDatabaseProvider));
    this.favouritesPreferencesProvider = DoubleCheck.provider(FavouritesPreferences_Factory.create(applicationContextProvider, applicationModeProvider));
    this.uploadPatientByLabelProvider = DoubleCheck.provider(UploadPatientByLabel_Factory.create(apiServiceProvider));
    // UploadEntity reuses the patient and record mapper providers that download sync uses. The
    // mappers themselves are rebuilt on each get() because they are unscoped.
    this.uploadEntityProvider = UploadEntity_Factory.create(schedulersProvider, apiServiceProvider, uploadPatientByLabelProvider, patientMapperProvider, recordMapperProvider, GroupMapper_Factory.create(), errorHandlerProvider);
    this.deleteEntityProvider = DeleteEntity_Factory.create(schedulersProvider, apiServiceProvider);
    // DeviceSecurityHelper and Support are unscoped. Each LogAmountPendingUploads therefore holds
    // its own Support instance.
    this.deviceSecurityHelperProvider = DeviceSecurityHelper_Factory.create(applicationContextProvider, applicationModeProvider);
    this.supportProvider = Support_Factory.create(applicationProvider, deviceSecurityHelperProvider);
    // RecordRepository_Factory.create() and PatientRepository_Factory.create() are called again
    // here, giving factories separate from those passed to the mappers and to SyncLocalChanges.
    // GroupRepository, by contrast, is the one scoped instance.
    this.getAmountItemsPendingUploadsProvider = GetAmountItemsPendingUploads_Factory.create(syncUpdatesProvider, RecordRepository_Factory.create(), PatientRepository_Factory.create(), groupRepositoryProvider, schedulersProvider, errorHandlerProvider);
    this.logAmountPendingUploadsProvider = LogAmountPendingUploads_Factory.create(supportProvider, getAmountItemsPendingUploadsProvider, errorHandlerProvider);
    this.reportLocalSyncErrorProvider = ReportLocalSyncError_Factory.create(errorHandlerProvider);
    this.recordsWithWrongServiceLocationProvider = RecordsWithWrongServiceLocation_Factory.create(errorHandlerProvider, RecordRepository_Factory.create());
    // SyncLocalChanges is the end of the local upload chain. It needs UploadEntity, DeleteEntity,
    // LogAmountPendingUploads, ReportLocalSyncError and RecordsWithWrongServiceLocation, all of
    // which are assigned in the lines directly above.
    this.syncLocalChangesProvider = SyncLocalChanges_Factory.create(uploadEntityProvider, deleteEntityProvider, groupRepositoryProvider, PatientRepository_Factory.create(), RecordRepository_Factory.create(), logAmountPendingUploadsProvider, reportLocalSyncErrorProvider, recordsWithWrongServiceLocationProvider);
    this.reportFavouriteSyncErrorProvider = ReportFavouriteSyncError_Factory.create(errorHandlerProvider);
  }
}
