package com.belmetix.dr_bill.common.di;
import android.view.LayoutInflater;
import com.belmetix.dr_bill.AndroidApplication;
import com.belmetix.dr_bill.background.BackgroundServicesSetup;
import com.belmetix.dr_bill.common.Analytics;
import com.belmetix.dr_bill.common.FeatureManager;
import com.belmetix.dr_bill.common.Schedulers;
import com.belmetix.dr_bill.data.api.ApiService;
import com.belmetix.dr_bill.data.database.BillingItemRepository;
import com.belmetix.dr_bill.data.database.GroupInviteRepository;
import com.belmetix.dr_bill.data.database.PatientIssueRepository;
import com.belmetix.dr_bill.data.database.PatientRepository;
import com.belmetix.dr_bill.data.database.PhysicianRepository;
import com.belmetix.dr_bill.data.database.RecordRepository;
import com.belmetix.dr_bill.data.preferences.UiPreferences;
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences;
import com.belmetix.dr_bill.domain.AppLock;
import com.belmetix.dr_bill.domain.GetPhysicians;
import com.belmetix.dr_bill.domain.auth.AuthenticationManager;
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics;
import com.belmetix.dr_bill.domain.auth.Logout;
import com.belmetix.dr_bill.domain.claims.EncounterMapper;
import com.belmetix.dr_bill.domain.claims.GetPatientRecords;
import com.belmetix.dr_bill.domain.composers.RecordComposer;
import com.belmetix.dr_bill.domain.groups.AcceptGroupInvite;
import com.belmetix.dr_bill.domain.groups.DeleteGroup;
import com.belmetix.dr_bill.domain.groups.GetGroupInvitesPending;
import com.belmetix.dr_bill.domain.groups.GetGroups;
import com.belmetix.dr_bill.domain.groups.RejectGroupInvite;
import com.belmetix.dr_bill.domain.logs.UploadLogs;
import com.belmetix.dr_bill.domain.patients.DismissPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetAllPatientIssues;
import com.belmetix.dr_bill.domain.patients.GetPatientIssues;
import com.belmetix.dr_bill.domain.patients.ResolvePatientIssues;
import com.belmetix.dr_bill.domain.patients.SavePatient;
import com.belmetix.dr_bill.domain.rules.PhysicianRules;
import com.belmetix.dr_bill.domain.rules.SignUpFieldsRules;
import com.belmetix.dr_bill.domain.signup.GetSignUpSpecialities;
import com.belmetix.dr_bill.domain.signup.Register;
import com.belmetix.dr_bill.domain.sync.Sync;
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreatePresenter;
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansPresenter;
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsPresenter;
import com.belmetix.dr_bill.ui.common.StringProvider;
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

import javax.inject.Provider;

/*
 * Wires the application's dependencies: provider fields and the activity-level
 * factory methods that build presenters, adapters and use cases from them.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each field is read through get() at the moment a graph is built, so whether two consumers
   * share an instance depends on how the provider was bound, not on these fields.
   */
  private Provider<Schedulers> schedulersProvider;

  private Provider<ApiService> apiServiceProvider;

  private Provider<UserSettingsPreferences> userSettingsPreferencesProvider;

  private Provider<RecordComposer> recordComposerProvider;

  private Provider<Sync> syncProvider;

  private Provider<UiPreferences> uiPreferencesProvider;

  private Provider<PhysicianRepository> physicianRepositoryProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<StringProvider> stringProvider;

  private Provider<DismissPatientIssues> dismissPatientIssuesProvider;

  private Provider<ResolvePatientIssues> resolvePatientIssuesProvider;

  private Provider<GetGroups> getGroupsProvider;

  private Provider<GroupInviteRepository> groupInviteRepositoryProvider;

  private Provider<RejectGroupInvite> rejectGroupInviteProvider;

  private Provider<AcceptGroupInvite> acceptGroupInviteProvider;

  private Provider<UploadLogs> uploadLogsProvider;

  private Provider<BackgroundServicesSetup> backgroundServicesSetupProvider;

  private Provider<GetAllPatientIssues> getAllPatientIssuesProvider;

  private Provider<AppLock> appLockProvider;

  private Provider<PhysicianRules> physicianRulesProvider;

  private Provider<DeviceHasBiometrics> deviceHasBiometricsProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<FeatureManager> featureManagerProvider;

  private Provider<PatientIssueRepository> patientIssueRepositoryProvider;

  private Provider<Logout> logoutProvider;

  /**
   * Passed into SignUpWelcomeOnPresenter, so every presenter built in one process sees the mode
   * this provider yields.
   */
  private Provider<AndroidApplication.Mode> applicationModeProvider;

  /**
   * An inner class rather than a static one, so every factory method can reach the outer providers
   * through DaggerApplicationComponent.this; an activity component therefore cannot outlive the
   * application component that created it.
   */
  private final class ActivityComponentImpl implements ActivityComponent {
    /**
     * The only activity-level provider shown. The adapters below take their inflater from it,
     * while everything else comes from the application component.
     */
    private Provider<LayoutInflater> layoutInflaterProvider;

    /**
     * Builds a fresh DeleteGroup on every call; the schedulers and sync it wraps come from the
     * outer providers.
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
     * Argument order must match the GroupsPresenter constructor. Several use cases are constructed
     * here per call, while the invite reject and accept use cases and getGroups come from outer
     * providers.
     */
    private GroupsPresenter groupsPresenter() {
      return new GroupsPresenter(DaggerApplicationComponent.this.getGroupsProvider.get(),
          createGroup(), deleteGroup(), getGroupInvitesPending(),
          DaggerApplicationComponent.this.rejectGroupInviteProvider.get(),
          DaggerApplicationComponent.this.acceptGroupInviteProvider.get(),
          DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Uses the activity's inflater, so an adapter built here belongs to the activity that owns
     * this component.
     */
    private GroupsAdapter groupsAdapter() {
      return new GroupsAdapter(layoutInflaterProvider.get());
    }

    private LoginPresenter loginPresenter() {
      return new LoginPresenter(DaggerApplicationComponent.this.deviceSecurityHelper(),
          DaggerApplicationComponent.this.authenticationManagerProvider.get(),
          DaggerApplicationComponent.this.featureManagerProvider.get(),
          DaggerApplicationComponent.this.login(), DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Mixes provider lookups, outer factory methods and this component's own getActiveProvince(),
     * so one MainPresenter depends on both component levels.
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
     * The passcode service and the biometrics check are obtained separately from appLock, so the
     * presenter receives each piece independently.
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

    /**
     * RecordRepository and PatientRepository are created with new on every call, so each
     * GetPatientRecords gets its own repository objects rather than sharing them through a
     * provider.
     */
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
     * Calls getPatientRecords(), getPatientIssues() and saveRecord() afresh, so each
     * PatientCardPresenter holds use cases no other presenter shares. The final argument must stay
     * saveRecord() to match the constructor order.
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
     * Takes errorHandler() directly, unlike most use cases here, which take only schedulers and a
     * data source.
     */
    private SavePatient savePatient() {
      return new SavePatient(DaggerApplicationComponent.this.schedulersProvider.get(),
          DaggerApplicationComponent.this.syncProvider.get(),
          DaggerApplicationComponent.this.analyticsProvider.get(),
          DaggerApplicationComponent.this.errorHandler());
    }

    /**
     * Gets its own SavePatient instance each time it is built.
     */
    private PatientEditPresenter patientEditPresenter() {
      return new PatientEditPresenter(DaggerApplicationComponent.this.getPatient(),
          DaggerApplicationComponent.this.getProfile(), DaggerApplicationComponent.this.patientRules(),
          savePatient());
    }

    private PatientIssuesPresenter patientIssuesPresenter() {
      return new PatientIssuesPresenter(DaggerApplicationComponent.this.getAllPatientIssuesProvider.get());
    }

    /**
     * Same inflater source as groupsAdapter; both adapters are tied to this activity.
     */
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
     * Built from both login() and logoutProvider, so one presenter can authenticate again or sign
     * out. It also receives the pending-upload count use case and appLock.
     */
    private ReAuthenticationPresenter reAuthenticationPresenter() {
      return new ReAuthenticationPresenter(DaggerApplicationComponent.this.login(),
          DaggerApplicationComponent.this.logoutProvider.get(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.getAuthenticatedUser(),
          DaggerApplicationComponent.this.appLockProvider.get(),
          DaggerApplicationComponent.this.getAmountItemsPendingUploads());
    }

    private RootedDevicePresenter rootedDevicePresenter() {
      return new RootedDevicePresenter(DaggerApplicationComponent.this.logoutProvider.get(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.authenticationManagerProvider.get());
    }

    private RuralPremiumLocationsPresenter ruralPremiumLocationsPresenter() {
      return new RuralPremiumLocationsPresenter(DaggerApplicationComponent.this.getRuralPremiumLocations());
    }

    /**
     * PhysicianRules comes from the outer provider and is wrapped here, so sign-up field checks
     * reuse the same physician rule set used by PhysicianCreatePresenter.
     */
    private SignUpFieldsRules signUpFieldsRules() {
      return new SignUpFieldsRules(DaggerApplicationComponent.this.physicianRulesProvider.get());
    }

    /**
     * Combines two rule objects, signUpFieldsRules() and goSecureRules(), plus the feature
     * manager; all four arguments are positional.
     */
    private SignUpFieldsPresenter signUpFieldsPresenter() {
      return new SignUpFieldsPresenter(DaggerApplicationComponent.this.featureManagerProvider.get(),
          DaggerApplicationComponent.this.analyticsProvider.get(), signUpFieldsRules(),
          goSecureRules());
    }

    /**
     * Talks to ApiService directly with no repository in between, so registration needs network
     * access.
     */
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
      return new SignUpWelcomeOnPresenter(DaggerApplicationComponent.this.analyticsProvider.get(),
          goSecureService(), DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.login(),
          DaggerApplicationComponent.this.applicationModeProvider.get());
    }

    /**
     * BillingItemRepository is created with new per presenter rather than taken from a provider.
     */
    private TelehealthCalculatorPresenter telehealthCalculatorPresenter() {
      return new TelehealthCalculatorPresenter(new BillingItemRepository(),
          DaggerApplicationComponent.this.errorHandler(),
          DaggerApplicationComponent.this.analyticsProvider.get());
    }
  }
}
