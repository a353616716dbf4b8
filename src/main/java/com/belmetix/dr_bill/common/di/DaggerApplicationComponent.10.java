package com.belmetix.dr_bill.common.di;
import android.view.View;
import com.google.gson.Gson;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.GroupRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AddK083ABillingItemToClaim;
import com.belmetix.dr_bill.domain.GetHelpContent;
import com.belmetix.dr_bill.domain.OnboardingService;
import com.belmetix.dr_bill.domain.ShowOnTelehealthCalculatorButton;
import com.belmetix.dr_bill.domain.claims.quickbill.GetQuickBillingTemplates;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;
import com.belmetix.dr_bill.domain.sync.GetLocalChangesSyncStatus;
import com.belmetix.dr_bill.domain.sync.GetOldestUnsyncedLocalData;
import com.belmetix.dr_bill.domain.sync.SyncUpdates;
import com.belmetix.dr_bill.ui.account.OnSettingsActivity;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder;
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
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;
import com.belmetix.dr_bill.ui.common.StringProvider;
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
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity;
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide object graph. Each field is a Provider, so whether get() hands back a shared
 * instance or a new one is decided where the field is assigned, not where it is read.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Gson> gsonProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<SyncUpdates> syncUpdatesProvider;

  private Provider<GroupRepository> groupRepositoryProvider;

  private Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  private Provider<ImageLoader> imageLoaderProvider;


  /**
   * Per-activity graph. It is a non-static inner class, so it reads the application providers
   * through the enclosing instance, and its own three providers are shared by every view component
   * created under it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * These are per-activity dependencies, so every view in the same activity sees the same
     * MessageDisplayer, ClaimFormHolder and LoaderManager that these providers return.
     */
    private Provider<MessageDisplayer> messageDisplayerProvider;

    private Provider<ClaimFormHolder> claimFormHolderProvider;

    private Provider<LoaderManager> loaderManagerProvider;

    /**
     * AddMenuFragment receives nothing from this graph; calling this method leaves the fragment
     * unchanged.
     */
    @Override
    public void inject(AddMenuFragment addMenuFragment) {
    }

    /**
     * OnSettingsActivity likewise receives no members here.
     */
    @Override
    public void inject(OnSettingsActivity onSettingsActivity) {
    }

    /**
     * The presenter and a new MoneyFormatter are built on every call. Injecting the same activity
     * twice replaces both rather than reusing them.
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
     * Per-view graph. It is nested inside ActivityComponentImpl, so it can reach activity-scoped
     * providers such as claimFormHolderProvider as well as the application providers.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private Provider<View> viewProvider;

      /**
       * initialize must run before view() or any presenter factory touches viewProvider. Doing it
       * in the constructor means no caller can observe a null provider.
       */
      private ViewComponentImpl(ViewModule viewModule) {
        initialize(viewModule);
      }

      /**
       * Presenter factories here are unscoped. Each call builds a fresh presenter, so two views
       * injected from the same component never share presenter state.
       */
      private BillingGroupItemPresenter billingGroupItemPresenter() {
        return new BillingGroupItemPresenter(DaggerApplicationComponent.this.claimRules());
      }

      private ShowOnTelehealthCalculatorButton showOnTelehealthCalculatorButton() {
        return new ShowOnTelehealthCalculatorButton(
            featureManagerProvider.get(),
            getProfile(),
            schedulersProvider.get(),
            errorHandler());
      }

      /**
       * A new BillingItemRepository is built for each use case. The claim form holder comes from
       * the activity provider, so the item is added to the claim shared by that activity.
       */
      private AddK083ABillingItemToClaim addK083ABillingItemToClaim() {
        return new AddK083ABillingItemToClaim(
            new BillingItemRepository(),
            errorHandler(),
            schedulersProvider.get(),
            claimFormHolderProvider.get());
      }

      /**
       * This also builds new ShowOnTelehealthCalculatorButton and AddK083ABillingItemToClaim
       * instances. The presenter therefore owns its own copies of both use cases.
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

      private DashboardPresenter dashboardPresenter() {
        return new DashboardPresenter(
            getAllPatientIssuesProvider.get(),
            DaggerApplicationComponent.this.errorHandler());
      }

      /**
       * Templates are read through the shared Gson and user settings. Only the
       * GetQuickBillingTemplates wrapper itself is new per call.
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

      private GimQuickBillPresenter gimQuickBillPresenter() {
        return new GimQuickBillPresenter(gimComplexConsultServiceTest());
      }

      private GoSecureReminderPresenter goSecureReminderPresenter() {
        return new GoSecureReminderPresenter(goSecureService());
      }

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
       * OnboardingService gets a fresh RecordRepository but the shared SyncUpdates from the
       * application graph.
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
       * Patient and record repositories are created with new here, while the group repository
       * comes from a provider. Any state kept inside those repositories is therefore not shared
       * across calls.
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
       * The sync status combines a pending-upload count with the oldest unsynced data. Both pieces
       * are built fresh for each SyncStatusPresenter.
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
       * DoubleCheck caches the first value from the factory. After that, every view() call on this
       * component returns that same View instance.
       */
      private void initialize(final ViewModule viewModule) {
        this.viewProvider = DoubleCheck.provider(ViewModule_ViewFactory.create(viewModule));
      }

      /**
       * This returns the cached View. The ViewModule factory runs at most once per
       * ViewComponentImpl.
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
       * DiagnosisItemView and SimpleSectionItemView have no injected members, so these overloads
       * do nothing.
       */
      @Override
      public void inject(DiagnosisItemView view) {
      }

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
       * The members-injection helpers set fields on an already constructed view. Those fields stay
       * unset until the view calls inject, so they cannot be used from the view's constructor.
       * Each helper returns its argument, but the inject overloads ignore that value.
       */
      private BillingGroupItemView injectBillingGroupItemView(BillingGroupItemView instance) {
        // This gets a new BillingGroupItemPresenter for every item view, so item views in a list
        // each keep separate presenter state.
        BillingGroupItemView_MembersInjector.injectPresenter(
            instance, billingGroupItemPresenter());
        BillingGroupItemView_MembersInjector.injectStringProvider(
            instance, stringProvider.get());
        BillingGroupItemView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

      /**
       * The presenter is built from the activity's ClaimFormHolder. All group views in one
       * activity therefore edit the same claim form.
       */
      private BillingGroupsView injectBillingGroupsView(BillingGroupsView instance) {
        BillingGroupsView_MembersInjector.injectPresenter(
            instance, billingGroupsPresenter());
        BillingGroupsView_MembersInjector.injectStringProvider(
            instance, stringProvider.get());
        return instance;
      }

      /**
       * Every view gets its own MoneyFormatter instead of a shared one.
       */
      private BillingItemView injectBillingItemView(BillingItemView instance) {
        BillingItemView_MembersInjector.injectMoneyFormatter(instance, new MoneyFormatter());
        return instance;
      }

      /**
       * getClaimStats() is called once per injection, so each ClaimStatsView holds its own
       * reference.
       */
      private ClaimStatsView injectClaimStatsView(ClaimStatsView instance) {
        ClaimStatsView_MembersInjector.injectGetClaimStats(
            instance, getClaimStats());
        ClaimStatsView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        return instance;
      }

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
       * The loader and message displayer come from activity-level providers, so they are shared
       * with every other view in the activity. Only the presenter is specific to this view.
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

      private HelpItemView injectHelpItemView(HelpItemView instance) {
        HelpItemView_MembersInjector.injectSupport(
            instance, support());
        return instance;
      }

      /**
       * The loader manager is injected before the presenter is built. It is the activity's
       * instance, not one created for this view.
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
       * The formatter is assigned before the presenter is created. onboardingPresenter() also
       * builds a new OnboardingService with its own RecordRepository.
       */
      private OnboardingView injectOnboardingView(OnboardingView instance) {
        OnboardingView_MembersInjector.injectMoneyFormatter(
            instance, new MoneyFormatter());
        OnboardingView_MembersInjector.injectPresenter(
            instance, onboardingPresenter());
        return instance;
      }

      /**
       * PatientInfoView draws on four shared providers plus getProfile(). If any of these
       * providers fails, the view is left partly injected, because earlier fields stay assigned.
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

      /**
       * Analytics is the application instance, shared by all template items and by SearchMainView.
       */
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
       * searchMainPresenter() builds a new presenter, and with it a new searchPatients() result,
       * on each injection.
       */
      private SearchMainView injectSearchMainView(SearchMainView instance) {
        SearchMainView_MembersInjector.injectPresenter(
            instance, searchMainPresenter());
        SearchMainView_MembersInjector.injectAnalytics(
            instance, analyticsProvider.get());
        return instance;
      }

      /**
       * Each injection also rebuilds the whole sync-status chain: the presenter,
       * GetLocalChangesSyncStatus and GetOldestUnsyncedLocalData.
       */
      private SyncStatusView injectSyncStatusView(SyncStatusView instance) {
        SyncStatusView_MembersInjector.injectPresenter(
            instance, syncStatusPresenter());
        return instance;
      }

      /**
       * Date and time input views share the application DateTimeManager, so they all read time the
       * same way.
       */
      private TimeInputView injectTimeInputView(TimeInputView instance) {
        TimeInputView_MembersInjector.injectDateTimeManager(
            instance, dateTimeManagerProvider.get());
        return instance;
      }
    }
  }
}
