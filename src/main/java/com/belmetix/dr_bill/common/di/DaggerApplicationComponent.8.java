package com.belmetix.dr_bill.common.di;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.database.AbFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.BcFacilityRepository_Factory;
import com.belmetix.dr_bill.data.database.BillingItemRepository_Factory;
import com.belmetix.dr_bill.data.database.DiagnosisRepository_Factory;
import com.belmetix.dr_bill.data.database.FavouriteTransactionRepository_Factory;
import com.belmetix.dr_bill.data.database.OnFacilityRepository_Factory;
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences;
import com.belmetix.dr_bill.domain.GetAreasOfInjury;
import com.belmetix.dr_bill.domain.GetBillingItems;
import com.belmetix.dr_bill.domain.GetFacilities;
import com.belmetix.dr_bill.domain.GetFeeModifiers;
import com.belmetix.dr_bill.domain.GetFunctionalCentres;
import com.belmetix.dr_bill.domain.GetNaturesOfInjury;
import com.belmetix.dr_bill.domain.favourites.FavouritesController;
import com.belmetix.dr_bill.domain.favourites.FavouritesController_Factory;
import com.belmetix.dr_bill.ui.account.AccountActivity;
import com.belmetix.dr_bill.ui.account.AccountActivity_MembersInjector;
import com.belmetix.dr_bill.ui.agreement.AgreementActivity;
import com.belmetix.dr_bill.ui.agreement.AgreementActivity_MembersInjector;
import com.belmetix.dr_bill.ui.camera.CameraActivity;
import com.belmetix.dr_bill.ui.camera.CameraActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.ClaimActivity;
import com.belmetix.dr_bill.ui.claim.ClaimActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder;
import com.belmetix.dr_bill.ui.claim.ClaimFormHolder_Factory;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryPresenter;
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsPresenter;
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity;
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity;
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity;
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesPresenter;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersPresenter;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresPresenter;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryPresenter;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryPresenter_Factory;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity;
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity;
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity_MembersInjector;
import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.KeyboardManager_Factory;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.LoaderManager_Factory;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.MessageDisplayer_Factory;
import com.belmetix.dr_bill.ui.common.MoneyFormatter;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.common.StringProvider;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Top-level graph. Its providers are read by every ActivityComponentImpl, so they must be assigned
 * before any activity component is initialized.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<FavouritesPreferences> favouritesPreferencesProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  private Provider<Schedulers> schedulersProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<GetAreasOfInjury> getAreasOfInjuryProvider;

  private Provider<GetBillingItems> getBillingItemsProvider;

  private Provider<GetFacilities> getFacilitiesProvider;

  private Provider<GetFeeModifiers> getFeeModifiersProvider;

  private Provider<GetFunctionalCentres> getFunctionalCentresProvider;

  private Provider<GetNaturesOfInjury> getNaturesOfInjuryProvider;

  /**
   * Per-activity graph. Each DoubleCheck-wrapped provider here builds its object once per
   * ActivityComponentImpl, so every injection through this component shares that one instance.
   * Separate activity components never share them.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    private Provider<KeyboardManager> keyboardManagerProvider;

    private Provider<Activity> activityProvider;

    private Provider<LoaderManager> loaderManagerProvider;

    private Provider<MessageDisplayer> messageDisplayerProvider;

    private Provider<AreasOfInjuryPresenter> areasOfInjuryPresenterProvider;

    private Provider<FavouritesController> favouritesControllerProvider;

    private Provider<BillingItemsPresenter> billingItemsPresenterProvider;

    private Provider<ClaimFormHolder> claimFormHolderProvider;

    private Provider<FacilitiesPresenter> facilitiesPresenterProvider;

    private Provider<FeeModifiersPresenter> feeModifiersPresenterProvider;

    private Provider<FunctionalCentresPresenter> functionalCentresPresenterProvider;

    private Provider<LayoutInflater> layoutInflaterProvider;

    private Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider;

    /**
     * Each factory stores the provider reference it is given at this moment. A field that is still
     * null when read here stays null inside that factory, so the order of these assignments is
     * part of the wiring.
     */
    private void initialize(final ActivityModule module) {
      // activityProvider is assigned inside this argument list. That makes it non-null before the
      // LoaderManager and MessageDisplayer factories below read it. Moving either of those above
      // this statement would hand them null.
      this.keyboardManagerProvider =
          DoubleCheck.provider(
              KeyboardManager_Factory.create(
                  this.activityProvider =
                      DoubleCheck.provider(ActivityModule_ActivityFactory.create(module))));

      // Mixes the per-activity Activity provider with the application-wide Resources provider. The
      // outer provider is read through DaggerApplicationComponent.this and must already be set.
      this.loaderManagerProvider =
          DoubleCheck.provider(
              LoaderManager_Factory.create(
                  this.activityProvider, DaggerApplicationComponent.this.resourcesProvider));

      this.messageDisplayerProvider =
          DoubleCheck.provider(MessageDisplayer_Factory.create(this.activityProvider));

      // All presenters below are DoubleCheck-wrapped. One AreasOfInjuryActivity injection and any
      // later injection through the same component receive the same presenter.
      this.areasOfInjuryPresenterProvider =
          DoubleCheck.provider(
              AreasOfInjuryPresenter_Factory.create(
                  DaggerApplicationComponent.this.getAreasOfInjuryProvider));

      // Not wrapped in DoubleCheck, so every get() builds a new FavouritesController. The six
      // repository factories take no arguments and are created fresh here rather than held in
      // fields.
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

      // Gets its own FavouritesController, built once when this presenter is first created. It is
      // not the same instance that FacilitiesPresenter receives.
      this.billingItemsPresenterProvider =
          DoubleCheck.provider(
              BillingItemsPresenter_Factory.create(
                  DaggerApplicationComponent.this.getBillingItemsProvider,
                  this.favouritesControllerProvider));

      // No dependencies, but still scoped. Every ClaimActivity injected by this component sees the
      // same ClaimFormHolder.
      this.claimFormHolderProvider = DoubleCheck.provider(ClaimFormHolder_Factory.create());

      // Like BillingItemsPresenter, this takes a FavouritesController from the unscoped provider.
      // It gets a separate instance from the billing-items one.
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

      // Comes straight from ActivityModule. The module passed to initialize is the only source, so
      // a different module means a different inflater.
      this.layoutInflaterProvider =
          DoubleCheck.provider(ActivityModule_LayoutInflaterFactory.create(module));

      this.naturesOfInjuryPresenterProvider =
          DoubleCheck.provider(
              NaturesOfInjuryPresenter_Factory.create(
                  DaggerApplicationComponent.this.getNaturesOfInjuryProvider));
    }

    /**
     * Returns the same Activity on every call, because activityProvider is DoubleCheck-wrapped.
     * This requires initialize to have run first, or activityProvider is null.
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
     * Child view graphs hang off this activity component and can reach its scoped instances.
     */
    @Override
    public ViewComponent plus(final ViewModule module) {
      // Rejects a null module with a NullPointerException before any ViewComponentImpl is built.
      Preconditions.checkNotNull(module);
      return new ViewComponentImpl(module);
    }

    /**
     * Gets the KeyboardManager shared by this activity component, the same one the selection
     * screens receive.
     */
    private TimeEntryDialog injectTimeEntryDialog(final TimeEntryDialog instance) {
      TimeEntryDialog_MembersInjector.injectPresenter(instance, timeEntryPresenter());
      TimeEntryDialog_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      return instance;
    }

    /**
     * LoaderManager and MessageDisplayer are the component-wide instances. The presenter comes
     * from accountPresenter() instead of a cached provider field.
     */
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
     * SelectionActivity fields are set before the subclass fields. A fresh SearchUiSetup is
     * constructed for each injection rather than shared.
     */
    private AreasOfInjuryActivity injectAreasOfInjuryActivity(
        final AreasOfInjuryActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      // The scoped presenter is reused if this component injects another AreasOfInjuryActivity.
      AreasOfInjuryActivity_MembersInjector.injectAreasOfInjuryPresenter(
          instance, areasOfInjuryPresenterProvider.get());
      return instance;
    }

    private BillingItemsActivity injectBillingItemsActivity(final BillingItemsActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(
          instance, keyboardManagerProvider.get());
      // StringProvider comes from the application component, not from the activity-scoped set
      // built in initialize.
      BillingItemsActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.stringProvider.get());
      // Same scoped presenter, along with the FavouritesController it captured, on every injection
      // through this component.
      BillingItemsActivity_MembersInjector.injectBillingItemsPresenter(
          instance, billingItemsPresenterProvider.get());
      return instance;
    }

    /**
     * The error handler is obtained from the outer component's errorHandler() at injection time.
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
     * Several screens read ClaimFormHolder. ClaimActivity receives the component-wide instance, so
     * state kept in it outlives a single injection within this component.
     */
    private ClaimActivity injectClaimActivity(final ClaimActivity instance) {
      ClaimActivity_MembersInjector.injectPresenter(instance, claimPresenter());
      ClaimActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      ClaimActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      // A new MenuReadyCaller is constructed here. It is never shared with CustomAmountActivity or
      // another ClaimActivity.
      ClaimActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      ClaimActivity_MembersInjector.injectStringProvider(
          instance, DaggerApplicationComponent.this.stringProvider.get());
      ClaimActivity_MembersInjector.injectClaimFormHolder(
          instance, claimFormHolderProvider.get());
      return instance;
    }

    /**
     * DateTimeManager comes from the application-level provider. MoneyFormatter is constructed
     * fresh for this injection.
     */
    private ClaimsReportingActivity injectClaimsReportingActivity(
        final ClaimsReportingActivity instance) {
      ClaimsReportingActivity_MembersInjector.injectPresenter(
          instance, claimsReportingPresenter());
      ClaimsReportingActivity_MembersInjector.injectDateTimeManager(
          instance, DaggerApplicationComponent.this.dateTimeManagerProvider.get());
      ClaimsReportingActivity_MembersInjector.injectMoneyFormatter(
          instance, new MoneyFormatter());
      // getProfile() is called on the outer component each time this activity is injected.
      ClaimsReportingActivity_MembersInjector.injectGetProfile(
          instance, DaggerApplicationComponent.this.getProfile());
      return instance;
    }

    /**
     * Both MoneyFormatter and MenuReadyCaller are new per injection. Only KeyboardManager is
     * shared with other screens of this component.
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
     * Same SelectionActivity setup as the other selection screens. The diagnosis presenter comes
     * from diagnosesPresenter() rather than a scoped field.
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
     * Only MessageDisplayer is shared here. The presenter is obtained from
     * duplicateTimesPresenter() on each injection.
     */
    private DuplicateTimesActivity injectDuplicateTimesActivity(
        final DuplicateTimesActivity instance) {
      DuplicateTimesActivity_MembersInjector.injectPresenter(
          instance, duplicateTimesPresenter());
      DuplicateTimesActivity_MembersInjector.injectMessageDisplayer(
          instance, messageDisplayerProvider.get());
      return instance;
    }
  }

}
