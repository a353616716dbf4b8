package com.belmetix.dr_bill.common.di;

import android.content.Context;
import android.content.res.AssetManager;
import com.google.gson.Gson;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.AndroidApplication_MembersInjector;
import com.belmetix.dr_bill.background.LoggingService;
import com.belmetix.dr_bill.background.LoggingService_MembersInjector;
import com.belmetix.dr_bill.background.SyncAdapter;
import com.belmetix.dr_bill.background.SyncService;
import com.belmetix.dr_bill.background.SyncService_MembersInjector;
import com.belmetix.dr_bill.background.root.DetectAndHandleRootedDevice;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.FileHelper;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.common.PerformanceMonitor;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.common.logging.FileLoggingTree;
import com.belmetix.dr_bill.data.bootstrap.BootstrapDatabaseGenerator;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository;
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.BillingRuleRepository;
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.ItemCategoryRepository;
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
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
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper;
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper;
import com.belmetix.dr_bill.data.models.mappers.PatientMapper;
import com.belmetix.dr_bill.data.models.mappers.RailsTimezoneMapper;
import com.belmetix.dr_bill.data.models.mappers.RecordMapper;
import com.belmetix.dr_bill.data.models.mappers.RecordProvinceKindMapper;
import com.belmetix.dr_bill.data.preferences.AuthPreferences;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.LoggingPreferences;
import com.belmetix.dr_bill.data.preferences.MigrationPreferences;
import com.belmetix.dr_bill.data.preferences.PasscodePreferences;
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.GetCallInfo;
import com.belmetix.dr_bill.domain.GetFeeModifiers;
import com.belmetix.dr_bill.domain.UpdatePushToken;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.builders.ClaimBuilder;
import com.belmetix.dr_bill.domain.builders.RecordBoundEvaluator;
import com.belmetix.dr_bill.domain.claims.DuplicateRecord;
import com.belmetix.dr_bill.domain.claims.GetClaimStats;
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsultService;
import com.belmetix.dr_bill.domain.composers.RecordComposer;
import com.belmetix.dr_bill.domain.rules.ClaimRules;
import com.belmetix.dr_bill.domain.rules.PatientRules;
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap;
import com.belmetix.dr_bill.domain.sync.Sync;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;
import com.belmetix.dr_bill.push.NotificationBuilder;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;
import com.belmetix.dr_bill.ui.common.StringProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph behind ApplicationComponent. Accessors that call new hand out a fresh instance on
 * every call and share nothing with earlier callers. Accessors that read a Provider field return
 * whatever that Provider yields, so whether two callers see the same object depends on the
 * Provider, not on this class. Keep that split in mind before replacing one style with the other.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<AbFeeModifierRepository> abFeeModifierRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<AndroidApplication.Mode> applicationModeProvider;

  private Provider<AreaOfInjuryRepository> areaOfInjuryRepositoryProvider;

  private Provider<AssetManager> assetManagerProvider;

  private Provider<AuthPreferences> authPreferencesProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<BcBillingItemMapper> bcBillingItemMapperProvider;

  private Provider<BootstrapDatabaseGenerator> bootstrapDatabaseGeneratorProvider;

  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  private Provider<DetectAndHandleRootedDevice> detectAndHandleRootedDeviceProvider;

  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<DiagnosisCategoryRepository> diagnosisCategoryRepositoryProvider;

  private Provider<DiagnosisMapper> diagnosisMapperProvider;

  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<FileHelper> fileHelperProvider;

  private Provider<FileLoggingTree> fileLoggingTreeProvider;

  private Provider<FunctionalCentreRepository> functionalCentreRepositoryProvider;

  private Provider<GetFeeModifiers> getFeeModifiersProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<ItemCategoryRepository> itemCategoryRepositoryProvider;

  private Provider<JsonFileLoader> jsonFileLoaderProvider;

  private Provider<LoggingPreferences> loggingPreferencesProvider;

  private Provider<Logout> logoutProvider;

  private Provider<NatureOfInjuryRepository> natureOfInjuryRepositoryProvider;

  private Provider<NotificationBuilder> notificationBuilderProvider;

  private Provider<PasscodePreferences> passcodePreferencesProvider;

  private Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private Provider<PerformanceMonitor> performanceMonitorProvider;

  private Provider<PhysicianRepository> physicianRepositoryProvider;

  private Provider<ProfilesPreferences> profilesPreferencesProvider;

  private Provider<RailsTimezoneMapper> railsTimezoneMapperProvider;

  private Provider<RecordComposer> recordComposerProvider;

  private Provider<RecordProvinceKindMapper> recordProvinceKindMapperProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<SyncAdapter> syncAdapterProvider;

  private Provider<SyncPreferences> syncPreferencesProvider;

  private Provider<Sync> syncProvider;

  private Provider<SyncUpdates> syncUpdatesProvider;

  private Provider<UiPreferences> uiPreferencesProvider;

  private Provider<UpdatePushToken> updatePushTokenProvider;

  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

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
   * A new repository on every call, as with bcFacilityRepository(), billingItemRepository(),
   * billingRuleRepository(), diagnosisRepository(), onFacilityRepository() and recordRepository().
   * Nothing holds state across these calls at this level.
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
   * A new AlbertaDataBootstrap per call. It builds its own AbFacilityRepository directly instead
   * of going through abFacilityRepository(); both paths produce a new, unshared instance.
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

  @Override
  public AuthPreferences authTokenPreferences() {
    return authPreferencesProvider.get();
  }

  @Override
  public BcBillingItemMapper bcBillingItemMapper() {
    return bcBillingItemMapperProvider.get();
  }

  @Override
  public BcFacilityRepository bcFacilityRepository() {
    return new BcFacilityRepository();
  }

  @Override
  public BillingItemRepository billingItemRepository() {
    return new BillingItemRepository();
  }

  @Override
  public BillingRuleRepository billingRuleRepository() {
    return new BillingRuleRepository();
  }

  @Override
  public DeviceHasBiometrics deviceHasBiometrics() {
    return deviceHasBiometricsProvider.get();
  }

  /**
   * A fresh ClaimBuilder per call, and every helper built inline is fresh too. One call yields two
   * separate ClaimRules objects: one passed in directly and one created inside duplicateRecord().
   * Code that expects the builder and its DuplicateRecord to share a ClaimRules instance would be
   * wrong.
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
   * A new ClaimRules per call, built from whatever the StringProvider yields. patientRules()
   * follows the same pattern with PatientRules.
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

  @Override
  public DiagnosisRepository diagnosisRepository() {
    return new DiagnosisRepository();
  }

  /**
   * Builds a new DuplicateRecord, with its own new ClaimRules, on each call. Callers such as
   * claimBuilder() and gimComplexConsultServiceTest() therefore each get an independent copy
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

  @Override
  public GetCallInfo getCallInfo() {
    return new GetCallInfo(schedulersProvider.get(), getFeeModifiersProvider.get());
  }

  /**
   * RecordRepository is created inline rather than through recordRepository(); both give a fresh
   * instance.
   */
  @Override
  public GetClaimStats getClaimStats() {
    return new GetClaimStats(
        schedulersProvider.get(), getProfile(), syncUpdatesProvider.get(), new RecordRepository());
  }
  @Override
  public GIMComplexConsultService gimComplexConsultServiceTest() {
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
   * Not taken from a Provider. Each call builds new MigrationPreferences from the current
   * application context and mode, so the mode is read at call time.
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
   * Each mapper is new, but its Gson and ItemCategoryRepository come from Providers, so several
   * mappers may share those two.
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
   * A new PatientRepository goes into each mapper, while physician, group, issue, date-time and
   * Gson dependencies come from Providers.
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
   * Each RecordMapper gets its own new ServiceLocationRepository, BillingItemRepository and
   * MoneyFormatter. The remaining arguments come from Providers or errorHandler().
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

  @Override
  public RecordRepository recordRepository() {
    return new RecordRepository();
  }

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
   * Each call creates a separate ActivityComponentImpl bound to the given module; nothing is
   * cached between calls.
   */
  @Override
  public ActivityComponent plus(ActivityModule activityModule) {
    // A null module fails fast here with a NullPointerException, before any subcomponent is built.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  /**
   * Members are set one after another on the instance that was passed in, and the same instance is
   * returned. The inject(...) entry points discard that return value. Most dependencies are
   * resolved here with get() or a direct build, so they exist as soon as this method returns.
   */
  private AndroidApplication injectAndroidApplication(AndroidApplication instance) {
    // The Provider itself is handed over, not its value. No FileLoggingTree is built during
    // injection; the application decides when, and how often, to obtain one. Calling get() here
    // would build it eagerly on every injection.
    AndroidApplication_MembersInjector.injectFileLoggingTreeProvider(instance, fileLoggingTreeProvider);
    AndroidApplication_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    AndroidApplication_MembersInjector.injectErrorHandler(instance, errorHandler());
    AndroidApplication_MembersInjector.injectErrorReporting(instance, errorReporting());
    AndroidApplication_MembersInjector.injectSupport(instance, support());
    AndroidApplication_MembersInjector.injectAppLock(instance, appLockProvider.get());
    AndroidApplication_MembersInjector.injectPerformanceMonitor(instance, performanceMonitorProvider.get());
    // Passed as a Provider for the same reason: injecting the application must not build a
    // BootstrapDatabaseGenerator. Building one only happens when the application asks its
    // Provider.
    AndroidApplication_MembersInjector.injectBootstrapDbGeneratorProvider(instance, bootstrapDatabaseGeneratorProvider);
    AndroidApplication_MembersInjector.injectUpdatePushToken(instance, updatePushTokenProvider.get());
    AndroidApplication_MembersInjector.injectCleanOldUserData(instance, cleanOldUserData());
    // AuthenticationManager is also deferred behind its Provider, unlike appLock and
    // updatePushToken, which are resolved eagerly a few lines away.
    AndroidApplication_MembersInjector.injectAuthManagerProvider(instance, authenticationManagerProvider);
    AndroidApplication_MembersInjector.injectMonitorCertificatePinningResult(instance, monitorCertificatePinningResult());
    AndroidApplication_MembersInjector.injectDetectAndHandleRootedDevice(instance, detectAndHandleRootedDeviceProvider.get());
    return instance;
  }

  /**
   * LoggingAdapter comes from loggingAdapter() rather than a Provider field, so how it is shared
   * depends on that method.
   */
  private LoggingService injectLoggingService(LoggingService instance) {
    LoggingService_MembersInjector.injectLoggingAdapter(instance, loggingAdapter());
    return instance;
  }

  /**
   * SyncAdapter is resolved eagerly through its Provider when the service is injected, not when a
   * sync starts.
   */
  private SyncService injectSyncService(SyncService instance) {
    SyncService_MembersInjector.injectSyncAdapter(instance, syncAdapterProvider.get());
    return instance;
  }

  /**
   * Only SyncPreferences is set; the migration gets nothing else from this class.
   */
  private AlbertaMigration injectAlbertaMigration(AlbertaMigration instance) {
    AlbertaMigration_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
    return instance;
  }

  /**
   * Three members are set, in this order: the JSON loader, the sync preferences, then the sync
   * controller from bcFacilitySyncController().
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
   * Receives the NatureOfInjuryRepository from its Provider, the same binding
   * NatureOfInjuryMigration gets below.
   */
  private DeleteEncountersMigration injectDeleteEncountersMigration(DeleteEncountersMigration instance) {
    DeleteEncountersMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    DeleteEncountersMigration_MembersInjector.injectGson(instance, gsonProvider.get());
    DeleteEncountersMigration_MembersInjector.injectRepository(instance, natureOfInjuryRepositoryProvider.get());
    return instance;
  }

  private FavouritesMigration injectFavouritesMigration(FavouritesMigration instance) {
    FavouritesMigration_MembersInjector.injectNewPreferences(instance, favouritesPreferencesProvider.get());
    return instance;
  }

  /**
   * Same three members, with the same sources, as injectDeleteEncountersMigration: JSON loader,
   * Gson, then the NatureOfInjuryRepository.
   */
  private NatureOfInjuryMigration injectNatureOfInjuryMigration(NatureOfInjuryMigration instance) {
    NatureOfInjuryMigration_MembersInjector.injectJsonFileLoader(instance, jsonFileLoaderProvider.get());
    NatureOfInjuryMigration_MembersInjector.injectGson(instance, gsonProvider.get());
    NatureOfInjuryMigration_MembersInjector.injectRepository(instance, natureOfInjuryRepositoryProvider.get());
    return instance;
  }
}
