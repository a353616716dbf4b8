package com.belmetix.dr_bill.common.di;

import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.DateTimeManager;
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap;
import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.domain.groups.AddPatientsToGroup;
import com.belmetix.dr_bill.domain.groups.DeletePatientFromGroup;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesPresenter;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersPresenter;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresPresenter;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryPresenter;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity_MembersInjector;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.common.ImageLoader;
import com.belmetix.dr_bill.ui.common.KeyboardManager;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.belmetix.dr_bill.ui.common.MenuReadyCaller;
import com.belmetix.dr_bill.ui.common.MessageDisplayer;
import com.belmetix.dr_bill.ui.common.SearchUiSetup;
import com.belmetix.dr_bill.ui.common.StringProvider;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompleteActivity;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompleteActivity_MembersInjector;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity;
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity_MembersInjector;
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity;
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity_MembersInjector;
import com.belmetix.dr_bill.ui.groups.GroupsActivity;
import com.belmetix.dr_bill.ui.groups.GroupsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity;
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.login.LoginActivity;
import com.belmetix.dr_bill.ui.login.LoginActivity_MembersInjector;
import com.belmetix.dr_bill.ui.main.MainActivity;
import com.belmetix.dr_bill.ui.main.MainActivity_MembersInjector;
import com.belmetix.dr_bill.ui.passcode.PasscodeBaseActivity;
import com.belmetix.dr_bill.ui.passcode.PasscodeBaseActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity;
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity;
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity;
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity;
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.patients.PatientsActivity;
import com.belmetix.dr_bill.ui.patients.PatientsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity;
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity_MembersInjector;
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity;
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity_MembersInjector;
import com.belmetix.dr_bill.ui.selection.SelectionActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity;
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpPasswordActivity;
import com.belmetix.dr_bill.ui.signup.SignUpPasswordActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity;
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity;
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeActivity;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeActivity_MembersInjector;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity;
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity_MembersInjector;
import com.belmetix.dr_bill.ui.splash.SplashActivity;
import com.belmetix.dr_bill.ui.splash.SplashActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Application-wide object graph. The Provider fields below hold bindings shared by every activity
 * graph built from this component, so each activity asks the same provider rather than building
 * its own.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * None of these Provider fields has an initialiser. They must all be assigned before any inject
   * method runs, because calling get() on an unassigned one throws NullPointerException.
   */
  private Provider<AddPatientsToGroup> addPatientsToGroupProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<DatabaseBootstrap> databaseBootstrapProvider;

  private Provider<DateTimeManager> dateTimeManagerProvider;

  private Provider<DeletePatientFromGroup> deletePatientFromGroupProvider;

  private Provider<GetGroups> getGroupsProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<UiPreferences> uiPreferencesProvider;

  /**
   * Non-static inner class, so each instance is tied to one ApplicationComponent and reads the
   * outer Provider fields, for example analyticsProvider and uiPreferencesProvider, directly.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Providers for activity-level objects, used only by the inject methods of this class. They
     * are never null-checked, so they must be assigned before the first inject call.
     */
    private Provider<FacilitiesPresenter> facilitiesPresenterProvider;

    private Provider<FeeModifiersPresenter> feeModifiersPresenterProvider;

    private Provider<FunctionalCentresPresenter> functionalCentresPresenterProvider;

    private Provider<KeyboardManager> keyboardManagerProvider;

    private Provider<LoaderManager> loaderManagerProvider;

    private Provider<MessageDisplayer> messageDisplayerProvider;

    private Provider<NaturesOfInjuryPresenter> naturesOfInjuryPresenterProvider;

    /**
     * Every inject method follows the same contract. It writes members into the passed activity in
     * place and returns that same instance, never a copy. Each get() runs at injection time, and
     * whether repeated calls give back one shared instance depends on how that provider was built,
     * not on this code.
     */
    private FacilitiesActivity injectFacilitiesActivity(FacilitiesActivity instance) {
      // The SelectionActivity members go in first and the screen's own presenter goes in last. The
      // same order is used for fee modifiers, natures of injury, physicians and rural premium
      // locations. Keep that order if a new selection screen is added.
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      FacilitiesActivity_MembersInjector.injectFacilitiesPresenter(instance, facilitiesPresenterProvider.get());
      return instance;
    }

    private FeeModifiersActivity injectFeeModifiersActivity(FeeModifiersActivity instance) {
      // Each activity gets its own SearchUiSetup through the constructor here, so state held in
      // one is never shared with another screen.
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      FeeModifiersActivity_MembersInjector.injectFeeModifiersPresenter(instance, feeModifiersPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike the other list screens, this one goes through its own injector only. It receives a
     * presenter and a SearchUiSetup but no KeyboardManager.
     */
    private FunctionalCentresActivity injectFunctionalCentresActivity(FunctionalCentresActivity instance) {
      FunctionalCentresActivity_MembersInjector.injectPresenter(instance, functionalCentresPresenterProvider.get());
      FunctionalCentresActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      return instance;
    }

    private GoSecureLoginActivity injectGoSecureLoginActivity(GoSecureLoginActivity instance) {
      // A fresh MenuReadyCaller is created per activity. The same holds for MainActivity and the
      // sign-up fields and password screens, so menu-ready state stays per screen.
      GoSecureLoginActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      // Presenters obtained through a method call, rather than through a provider field, are
      // fetched once per injection. Each activity instance gets the result of its own call.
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
     * Both patient list screens call patientsAdapter() and errorHandler() separately. Each
     * activity receives the value from its own call, and this code does not hand one activity's
     * object to the other.
     */
    private GroupPatientsActivity injectGroupPatientsActivity(GroupPatientsActivity instance) {
      GroupPatientsActivity_MembersInjector.injectDeletePatientFromGroup(instance, deletePatientFromGroupProvider.get());
      GroupPatientsActivity_MembersInjector.injectPatientAdapter(instance, patientsAdapter());
      GroupPatientsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      GroupPatientsActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      GroupPatientsActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      // Only the group patients screen receives UiPreferences. PatientsActivity does not.
      GroupPatientsActivity_MembersInjector.injectUiPreferences(instance, uiPreferencesProvider.get());
      GroupPatientsActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      GroupPatientsActivity_MembersInjector.injectGetProfile(instance, getProfile());
      return instance;
    }

    private GroupsActivity injectGroupsActivity(GroupsActivity instance) {
      GroupsActivity_MembersInjector.injectPresenter(instance, groupsPresenter());
      GroupsActivity_MembersInjector.injectGroupsAdapter(instance, groupsAdapter());
      GroupsActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      GroupsActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      GroupsActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      LoginActivity_MembersInjector.injectSupport(instance, support());
      LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
      LoginActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      return instance;
    }

    /**
     * Analytics and MessageDisplayer come from providers, but MenuReadyCaller is always
     * constructed here. Swapping it for a provider would change whether screens share one
     * instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      MainActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      MainActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      return instance;
    }

    private NaturesOfInjuryActivity injectNaturesOfInjuryActivity(NaturesOfInjuryActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      NaturesOfInjuryActivity_MembersInjector.injectNaturesOfInjuryPresenter(instance, naturesOfInjuryPresenterProvider.get());
      return instance;
    }

    /**
     * Only the base passcode members are set here: the message displayer and the presenter. A
     * subclass passed in receives nothing beyond these two.
     */
    private PasscodeBaseActivity injectPasscodeBaseActivity(PasscodeBaseActivity instance) {
      PasscodeBaseActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PasscodeBaseActivity_MembersInjector.injectPresenter(instance, passcodePresenter());
      return instance;
    }

    /**
     * This is the widest injection, with eight members. The group use cases AddPatientsToGroup and
     * GetGroups come from application-level providers, so they are shared with the rest of the app
     * graph.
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

    private PatientCardActivity injectPatientCardActivity(PatientCardActivity instance) {
      PatientCardActivity_MembersInjector.injectPresenter(instance, patientCardPresenter());
      PatientCardActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      PatientCardActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Date, image and string helpers come from application-level providers. Keyboard, loader and
     * message helpers come from this activity graph's providers.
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
     * This screen has no presenter. It is handed the profile and save-patient objects and an error
     * handler directly.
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

    private PhysicianCreateActivity injectPhysicianCreateActivity(PhysicianCreateActivity instance) {
      PhysicianCreateActivity_MembersInjector.injectPresenter(instance, physicianCreatePresenter());
      PhysicianCreateActivity_MembersInjector.injectStringProvider(instance, stringProvider.get());
      return instance;
    }

    /**
     * Same selection-screen order as above, but the presenter comes from physiciansPresenter()
     * instead of a provider field. RuralPremiumLocationsActivity does the same.
     */
    private PhysiciansActivity injectPhysiciansActivity(PhysiciansActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      PhysiciansActivity_MembersInjector.injectPhysiciansPresenter(instance, physiciansPresenter());
      return instance;
    }

    private ReAuthenticationActivity injectReAuthenticationActivity(ReAuthenticationActivity instance) {
      ReAuthenticationActivity_MembersInjector.injectPresenter(instance, reAuthenticationPresenter());
      ReAuthenticationActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      ReAuthenticationActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    private RootedDeviceActivity injectRootedDeviceActivity(RootedDeviceActivity instance) {
      RootedDeviceActivity_MembersInjector.injectPresenter(instance, rootedDevicePresenter());
      RootedDeviceActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      return instance;
    }

    private RuralPremiumLocationsActivity injectRuralPremiumLocationsActivity(RuralPremiumLocationsActivity instance) {
      SelectionActivity_MembersInjector.injectSearchUiSetup(instance, new SearchUiSetup());
      SelectionActivity_MembersInjector.injectKeyboardManager(instance, keyboardManagerProvider.get());
      RuralPremiumLocationsActivity_MembersInjector.injectRuralPremiumLocationPresenter(instance, ruralPremiumLocationsPresenter());
      return instance;
    }

    private SignUpFieldsActivity injectSignUpFieldsActivity(SignUpFieldsActivity instance) {
      SignUpFieldsActivity_MembersInjector.injectPresenter(instance, signUpFieldsPresenter());
      SignUpFieldsActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      return instance;
    }

    private SignUpPasswordActivity injectSignUpPasswordActivity(SignUpPasswordActivity instance) {
      SignUpPasswordActivity_MembersInjector.injectPresenter(instance, signUpPasswordPresenter());
      SignUpPasswordActivity_MembersInjector.injectMenuReadyCaller(instance, new MenuReadyCaller());
      SignUpPasswordActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      SignUpPasswordActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      return instance;
    }

    /**
     * Only analytics is injected here. This screen gets no presenter and no message displayer.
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

    private SignUpWelcomeOnActivity injectSignUpWelcomeOnActivity(SignUpWelcomeOnActivity instance) {
      SignUpWelcomeOnActivity_MembersInjector.injectPresenter(instance, signUpWelcomeOnPresenter());
      SignUpWelcomeOnActivity_MembersInjector.injectLoaderManager(instance, loaderManagerProvider.get());
      return instance;
    }

    /**
     * DatabaseBootstrap is the only bootstrap dependency in this graph and is injected only into
     * the splash screen, so any start-up database work reached through it depends on this screen
     * being injected.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDatabaseBootstrap(instance, databaseBootstrapProvider.get());
      SplashActivity_MembersInjector.injectMessageDisplayer(instance, messageDisplayerProvider.get());
      SplashActivity_MembersInjector.injectErrorHandler(instance, errorHandler());
      return instance;
    }
  }
}
