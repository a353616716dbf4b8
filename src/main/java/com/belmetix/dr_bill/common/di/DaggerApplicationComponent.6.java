package com.belmetix.dr_bill.common.di;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import com.belmetix.dr_bill.background.root.RootModule;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.JsonFileLoader;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.api.GsonModule;
import com.belmetix.dr_bill.data.database.AbFacilityRepository;
import com.belmetix.dr_bill.data.database.BcFacilityRepository;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.BillingRuleRepository;
import com.belmetix.dr_bill.data.database.DiagnosisRepository;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository;
import com.belmetix.dr_bill.data.database.OnFacilityRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.database.ServiceLocationRepository;
import com.belmetix.dr_bill.data.database.migrations.OnBillingItemPremiumMigration;
import com.belmetix.dr_bill.data.database.migrations.OnBillingItemPremiumMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.OnFacilitiesMigration;
import com.belmetix.dr_bill.data.database.migrations.OnFacilitiesMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.PhysicianSyncTimestampMigration;
import com.belmetix.dr_bill.data.database.migrations.PhysicianSyncTimestampMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.ResyncRecordsForRuralPremiumLocationMigration;
import com.belmetix.dr_bill.data.database.migrations.ResyncRecordsForRuralPremiumLocationMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.SetBcBillingItemsNeedsFacilityMigration;
import com.belmetix.dr_bill.data.database.migrations.SetBcBillingItemsNeedsFacilityMigration_MembersInjector;
import com.belmetix.dr_bill.data.database.migrations.UpdateOnBillingItemsToGetAllowCustomAmount;
import com.belmetix.dr_bill.data.database.migrations.UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences;
import com.belmetix.dr_bill.data.preferences.SyncPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AgreementsService;
import com.belmetix.dr_bill.domain.AppEnvironment;
import com.belmetix.dr_bill.domain.GetBillingSkills;
import com.belmetix.dr_bill.domain.GetBusinessArrangements;
import com.belmetix.dr_bill.domain.GetDiagnoses;
import com.belmetix.dr_bill.domain.GetGroupNumbers;
import com.belmetix.dr_bill.domain.GetPayeeNumbers;
import com.belmetix.dr_bill.domain.GetServiceLocations;
import com.belmetix.dr_bill.domain.GoSecureService;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.claims.CanSaveClaim;
import com.belmetix.dr_bill.domain.claims.ClaimsReportService;
import com.belmetix.dr_bill.domain.claims.DeleteClaim;
import com.belmetix.dr_bill.domain.claims.EncounterMapper;
import com.belmetix.dr_bill.domain.claims.GetClaimDefaults;
import com.belmetix.dr_bill.domain.claims.SaveClaim;
import com.belmetix.dr_bill.domain.claims.SaveRecord;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;
import com.belmetix.dr_bill.domain.groups.CreateGroup;
import com.belmetix.dr_bill.domain.groups.CreateGroupInvite;
import com.belmetix.dr_bill.domain.patients.SaveMissingPatients;
import com.belmetix.dr_bill.domain.patients.SearchPatients;
import com.belmetix.dr_bill.domain.rules.BillingRuleEngine;
import com.belmetix.dr_bill.domain.rules.BillingRuleEvaluator;
import com.belmetix.dr_bill.domain.rules.GoSecureRules;
import com.belmetix.dr_bill.domain.settings.GetActiveProvince;
import com.belmetix.dr_bill.domain.settings.GetServicePlan;
import com.belmetix.dr_bill.domain.sync.GetEntityList;
import com.belmetix.dr_bill.domain.sync.Sync;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;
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
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
    private Provider<Context> applicationContextProvider;

    private Provider<Resources> resourcesProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<FavouritesPreferences> favouritesPreferencesProvider;

    private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

    private Provider<DateTimeManager> dateTimeManagerProvider;

    private Provider<GetEntityList> getEntityListProvider;

    private Provider<Logout> logoutProvider;

    private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

    private Provider<GoSecurePreferences> goSecurePreferencesProvider;

    private Provider<Schedulers> schedulersProvider;

    private Provider<ApiService> apiServiceProvider;

    private Provider<Sync> syncProvider;

    private Provider<AppEnvironment> appEnvironmentProvider;

    private Provider<CreateGroupInvite> createGroupInviteProvider;

    private Provider<SyncUpdates> syncUpdatesProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<JsonFileLoader> jsonFileLoaderProvider;

    /**
     * Each inject method sets the dependencies on an instance that already exists and returns that
     * same instance, so callers can construct, inject and use it in one expression.
     */
    private OnBillingItemPremiumMigration injectOnBillingItemPremiumMigration(OnBillingItemPremiumMigration instance) {
        // A new BillingItemRepository is created for every migration instance injected here. It is
        // not shared with any other repository.
        OnBillingItemPremiumMigration_MembersInjector.injectBillingItemRepository(instance, new BillingItemRepository());
        return instance;
    }

    /**
     * Every value is fetched from its provider or factory at injection time. The migration keeps
     * whatever was current when it was injected, not a live lookup.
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
     * Four separate members are set, one after another, before the instance is handed back. The
     * object is only fully usable after this method returns.
     */
    private UpdateOnBillingItemsToGetAllowCustomAmount injectUpdateOnBillingItemsToGetAllowCustomAmount(UpdateOnBillingItemsToGetAllowCustomAmount instance) {
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectOnBillingItemSyncController(instance, onBillingItemSyncController());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectGetEntityList(instance, getEntityListProvider.get());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectOnBillingItemMapper(instance, onBillingItemMapper());
        UpdateOnBillingItemsToGetAllowCustomAmount_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
        return instance;
    }

    public static final class Builder {
        private ApplicationModule applicationModule;
        private GsonModule gsonModule;
        private RootModule rootModule;

        /**
         * The constructor is private, so only the enclosing component can create a Builder.
         */
        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // Null is rejected at the setter, so a null argument never reaches build() and never
            // triggers the default for that module.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Passing a module here replaces the default new GsonModule() that build() would otherwise
         * create.
         */
        public Builder gsonModule(GsonModule gsonModule) {
            this.gsonModule = Preconditions.checkNotNull(gsonModule);
            return this;
        }

        /**
         * Passing a module here replaces the default new RootModule() that build() would otherwise
         * create.
         */
        public Builder rootModule(RootModule rootModule) {
            this.rootModule = Preconditions.checkNotNull(rootModule);
            return this;
        }

        /**
         * Only applicationModule is mandatory. If it was never set, checkBuilderRequirement throws
         * before any component exists. The other two modules fall back to fresh default instances.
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
     * This is a non-static inner class, so its factory methods read the enclosing component's
     * providers (schedulers, preferences, api, analytics) directly. It is bound to that one
     * component instance.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
        private Provider<LayoutInflater> layoutInflaterProvider;

        private Provider<Activity> activityProvider;

        private Provider<MessageDisplayer> messageDisplayerProvider;

        private Provider<LoaderManager> loaderManagerProvider;

        private Provider<FavouritesController> favouritesControllerProvider;

        private Provider<KeyboardManager> keyboardManagerProvider;

        private Provider<ClaimFormHolder> claimFormHolderProvider;

        private Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider;

        private Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider;

        private Provider<FacilitiesPresenter> facilitiesPresenterProvider;

        private Provider<BillingItemsPresenter> billingItemsPresenterProvider;

        private Provider<FeeModifiersPresenter> feeModifiersPresenterProvider;

        private Provider<FunctionalCentresPresenter> functionalCentresPresenterProvider;

        /**
         * initialize runs here, before any factory method can be reached, because the factory
         * methods read the activity-level provider fields.
         */
        private ActivityComponentImpl(ActivityModule activityModule) {

            initialize(activityModule);

        }

        private TimeEntryPresenter timeEntryPresenter() {
            return new TimeEntryPresenter(dateTimeManagerProvider.get(), getLatestRecord());
        }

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
         * The declared return type is Object, so a caller must cast the result to use it as an
         * image processor.
         */
        private Object cameraImageProcessor() {
            return CameraImageProcessor_Factory.newInstance(applicationContextProvider.get(), schedulersProvider.get());
        }

        private GetServicePlan getServicePlan() {
            return new GetServicePlan(schedulersProvider.get(), userSettingsPreferencesProvider.get());
        }

        private GetServiceLocations getServiceLocations() {
            return new GetServiceLocations(schedulersProvider.get(), new ServiceLocationRepository());
        }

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

        private CanSaveClaim canSaveClaim() {
            return new CanSaveClaim(schedulersProvider.get(), userSettingsPreferencesProvider.get(), claimRules());
        }

        /**
         * A new RecordRepository and a new PatientRepository are created for each SaveClaim.
         * Nothing here shares them with other use cases.
         */
        private SaveClaim saveClaim() {
            return new SaveClaim(schedulersProvider.get(), new RecordRepository(), new PatientRepository(), syncProvider.get(), analyticsProvider.get(), errorHandler());
        }

        private DeleteClaim deleteClaim() {
            return new DeleteClaim(schedulersProvider.get(), getRecord(), getEncounterRecords(), syncProvider.get(), analyticsProvider.get());
        }

        private BillingRuleEvaluator billingRuleEvaluator() {
            return new BillingRuleEvaluator(new RecordRepository());
        }

        /**
         * This builds two separate RecordRepository instances: one passed to the engine directly
         * and one inside its BillingRuleEvaluator.
         */
        private BillingRuleEngine billingRuleEngine() {
            return new BillingRuleEngine(new BillingRuleRepository(), billingRuleEvaluator(), new RecordRepository(), resourcesProvider.get(), analyticsProvider.get());
        }

        private GetClaimDefaults getClaimDefaults() {
            return new GetClaimDefaults(getLatestRecord(), getProfile());
        }

        /**
         * Every call assembles a new presenter graph. The RecordRepository count alone is three:
         * one in saveClaim and two in billingRuleEngine. Only values obtained through a provider's
         * get() can come from outside this call.
         */
        private ClaimPresenter claimPresenter() {
            return new ClaimPresenter(getPatient(), getProfile(), getServicePlan(), getServiceLocations(), getBusinessArrangements(), getGroupNumbers(), getPayeeNumbers(), getBillingSkills(), canSaveClaim(), claimRules(), saveClaim(), deleteClaim(), billingRuleEngine(), claimFormHolderProvider.get(), claimBuilder(), getClaimDefaults(), getDuplicates(), errorHandler());
        }

        /**
         * Each report service gets its own RecordRepository, separate from the ones the claim
         * presenter creates.
         */
        private ClaimsReportService claimsReportService() {
            return new ClaimsReportService(schedulersProvider.get(), new RecordRepository());
        }

        private ClaimsReportingPresenter claimsReportingPresenter() {
            return new ClaimsReportingPresenter(claimsReportService(), getProfile(), new EncounterMapper());
        }

        private GetDiagnoses getDiagnoses() {
            return new GetDiagnoses(schedulersProvider.get(), new DiagnosisRepository(), new BillingItemRepository());
        }

        /**
         * All six repositories are created with new on each call. Two controllers built from this
         * method never share a repository object.
         */
        private FavouritesController favouritesController() {
            return new FavouritesController(schedulersProvider.get(), favouritesPreferencesProvider.get(), new FavouriteTransactionRepository(), new DiagnosisRepository(), new BillingItemRepository(), new BcFacilityRepository(), new OnFacilityRepository(), new AbFacilityRepository(), analyticsProvider.get());
        }

        /**
         * This presenter ends up with two DiagnosisRepository and two BillingItemRepository
         * instances: one of each from getDiagnoses and one of each from favouritesController.
         */
        private DiagnosesPresenter diagnosesPresenter() {
            return new DiagnosesPresenter(getDiagnoses(), favouritesController());
        }

        private SaveRecord saveRecord() {
            return new SaveRecord(syncProvider.get(), errorHandler());
        }

        private DuplicateTimesPresenter duplicateTimesPresenter() {
            // getRecord() and saveRecord() are obtained separately, so the record lookup and the
            // save path do not share an object created in this method.
            return new DuplicateTimesPresenter(getRecord(), saveRecord(), errorHandler());
        }

        private GetActiveProvince getActiveProvince() {
            return new GetActiveProvince(schedulersProvider.get(), userSettingsPreferencesProvider.get());
        }

        private GoSecureService goSecureService() {
            // getActiveProvince() is built fresh for each GoSecureService. It reads
            // userSettingsPreferences, the same source that getServicePlan and canSaveClaim use.
            return new GoSecureService(schedulersProvider.get(), apiServiceProvider.get(), getActiveProvince(), goSecurePreferencesProvider.get());
        }

        private GoSecureRules goSecureRules() {
            return new GoSecureRules(errorHandler());
        }

        /**
         * errorHandler() is called twice for one login presenter, once directly and once through
         * goSecureRules().
         */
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
            return new SearchPatients(schedulersProvider.get(), new PatientRepository(), apiServiceProvider.get(), saveMissingPatients(), patientMapper());
        }

        /**
         * Three PatientRepository instances are created per adapter: one for the adapter, one in
         * searchPatients and one in saveMissingPatients.
         */
        private PatientsAdapter patientsAdapter() {
            return new PatientsAdapter(layoutInflaterProvider.get(), resourcesProvider.get(), new PatientRepository(), searchPatients(), dateTimeManagerProvider.get(), schedulersProvider.get());
        }

        private CreateGroup createGroup() {
            return new CreateGroup(schedulersProvider.get(), syncProvider.get(), analyticsProvider.get());
        }
    }
}
