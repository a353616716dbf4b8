/*
 * Declares the activity-level Dagger graph, created by ApplicationComponent.plus(ActivityModule).
 * Each screen, fragment or dialog passed to one of its inject methods has its @Inject members
 * filled from the ActivityModule bindings and from every binding the parent application graph
 * offers. Bindings marked @PerActivity are created once per component instance. Objects injected
 * through the same component therefore share them, while a component built for another activity
 * gets its own. plus(ViewModule) extends this graph one level further, for views.
 */
package com.belmetix.dr_bill.common.di

import android.app.Activity

import com.belmetix.dr_bill.ui.account.AccountActivity
import com.belmetix.dr_bill.ui.account.OnSettingsActivity
import com.belmetix.dr_bill.ui.agreement.AgreementActivity
import com.belmetix.dr_bill.ui.camera.CameraActivity
import com.belmetix.dr_bill.ui.claim.ClaimActivity
import com.belmetix.dr_bill.ui.claim.areasofinjury.AreasOfInjuryActivity
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemsActivity
import com.belmetix.dr_bill.ui.claim.customamount.CustomAmountActivity
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosesActivity
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesActivity
import com.belmetix.dr_bill.ui.claim.facilities.FacilitiesActivity
import com.belmetix.dr_bill.ui.claim.feemodifiers.FeeModifiersActivity
import com.belmetix.dr_bill.ui.claim.functionalcentres.FunctionalCentresActivity
import com.belmetix.dr_bill.ui.claim.naturesofinjury.NaturesOfInjuryActivity
import com.belmetix.dr_bill.ui.claim.physicians.PhysicianCreateActivity
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity
import com.belmetix.dr_bill.ui.claim.rurallocations.RuralPremiumLocationsActivity
import com.belmetix.dr_bill.ui.claimsreporting.ClaimsReportingActivity
import com.belmetix.dr_bill.ui.common.fields.timeentry.TimeEntryDialog
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureAccountCompleteActivity
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity
import com.belmetix.dr_bill.ui.groupinvite.GroupInviteActivity
import com.belmetix.dr_bill.ui.groups.GroupsActivity
import com.belmetix.dr_bill.ui.issues.PatientIssuesActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import com.belmetix.dr_bill.ui.main.AddMenuFragment
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.passcode.PasscodeBaseActivity
import com.belmetix.dr_bill.ui.patientcard.PatientCardActivity
import com.belmetix.dr_bill.ui.patientedit.PatientEditActivity
import com.belmetix.dr_bill.ui.patientlabel.PatientLabelActivity
import com.belmetix.dr_bill.ui.patients.GroupPatientsActivity
import com.belmetix.dr_bill.ui.patients.PatientsActivity
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity
import com.belmetix.dr_bill.ui.signup.SignUpFieldsActivity
import com.belmetix.dr_bill.ui.signup.SignUpPasswordActivity
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity
import com.belmetix.dr_bill.ui.signup.SignUpSpecialitiesActivity
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeActivity
import com.belmetix.dr_bill.ui.signup.SignUpWelcomeOnActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity
import com.belmetix.dr_bill.ui.telehealthcalculator.TelehealthCalculatorActivity

import dagger.Subcomponent

/**
 * Activity-scoped component. Views bound to the activity get their own [ViewComponent] through [plus].
 */
@PerActivity
@Subcomponent(modules =
[(ActivityModule::class)])
/**
 * Dagger picks each inject overload by the declared parameter type, so a target needs an overload
 * for its exact class or for a supertype. Through a supertype overload, only the members declared
 * on that supertype and above are injected.
 */
interface ActivityComponent {

    fun inject(activity: CameraActivity)

    fun inject(activity: ClaimActivity)

    fun inject(activity: DuplicateTimesActivity)

    fun inject(activity: ClaimsReportingActivity)

    fun inject(activity: LoginActivity)

    fun inject(activity: PatientsActivity)

    fun inject(fragment: AddMenuFragment)

    fun inject(activity: NaturesOfInjuryActivity)

    fun inject(activity: MainActivity)

    fun inject(activity: PatientEditActivity)

    fun inject(activity: PhysiciansActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: PhysicianCreateActivity)

    fun inject(activity: SignUpWelcomeActivity)

    fun inject(activity: FacilitiesActivity)

    fun inject(activity: SignUpSpecialitiesActivity)

    fun inject(activity: SignUpPasswordActivity)

    fun inject(activity: AgreementActivity)

    fun inject(activity: ReAuthenticationActivity)

    fun inject(activity: SignUpProvinceActivity)

    fun inject(activity: CustomAmountActivity)

    fun inject(activity: SignUpFieldsActivity)

    fun inject(activity: DiagnosesActivity)

    fun inject(activity: AreasOfInjuryActivity)

    fun inject(activity: SignUpWelcomeOnActivity)

    fun inject(activity: FunctionalCentresActivity)

    fun inject(activity: AccountActivity)

    fun inject(activity: BillingItemsActivity)

    fun inject(activity: GoSecureLoginActivity)

    fun inject(activity: PasscodeBaseActivity)

    fun inject(activity: OnSettingsActivity)

    fun inject(activity: PatientIssuesActivity)

    fun inject(activity: TelehealthCalculatorActivity)

    fun inject(activity: RootedDeviceActivity)

    fun inject(activity: RuralPremiumLocationsActivity)

    fun inject(activity: GroupInviteActivity)

    fun inject(activity: GroupsActivity)

    fun inject(activity: GroupPatientsActivity)

    fun inject(activity: PatientLabelActivity)

    fun inject(activity: PatientCardActivity)

    fun inject(activity: FeeModifiersActivity)

    /**
     * The dialog shares the activity-scoped instances of whichever activity's component performs
     * the injection.
     */
    fun inject(dialog: TimeEntryDialog)

    fun inject(activity: GoSecureAccountCompleteActivity)

    fun activity(): Activity

    /**
     * Each call builds a new ViewComponent child. The child sees this graph's bindings, including
     * the activity-scoped ones, plus those of the given ViewModule.
     */
    fun plus(viewModule: ViewModule): ViewComponent
}
