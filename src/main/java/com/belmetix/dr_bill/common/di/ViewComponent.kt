/*
 * Declares a Dagger subcomponent scoped with PerView that injects dependencies into custom Android
 * views. It is built with a ViewModule wrapping one View, so every PerView-scoped binding,
 * including that View, is created once per component instance. A view calls the inject overload
 * for its own class, and Dagger fills that class's @Inject members from this component and its
 * parent graph. Supporting a new injected view needs a new inject overload here.
 */
package com.belmetix.dr_bill.common.di

import android.view.View
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupItemView
import com.belmetix.dr_bill.ui.claim.billinggroups.BillingGroupsView
import com.belmetix.dr_bill.ui.claim.billingitems.BillingItemView
import com.belmetix.dr_bill.ui.claim.diagnoses.DiagnosisItemView
import com.belmetix.dr_bill.ui.claim.duplicatetimes.DuplicateTimesItemView
import com.belmetix.dr_bill.ui.common.fields.DateInputView
import com.belmetix.dr_bill.ui.common.fields.TimeInputView
import com.belmetix.dr_bill.ui.common.lists.SimpleSectionItemView
import com.belmetix.dr_bill.ui.dashboard.ClaimStatsView
import com.belmetix.dr_bill.ui.dashboard.DashboardView
import com.belmetix.dr_bill.ui.dashboard.GoSecureReminderView
import com.belmetix.dr_bill.ui.dashboard.OnboardingCompleteDialogView
import com.belmetix.dr_bill.ui.dashboard.OnboardingView
import com.belmetix.dr_bill.ui.dashboard.SyncStatusView
import com.belmetix.dr_bill.ui.help.HelpItemView
import com.belmetix.dr_bill.ui.help.HelpView
import com.belmetix.dr_bill.ui.main.search.SearchMainView
import com.belmetix.dr_bill.ui.patientcard.EncounterItemView
import com.belmetix.dr_bill.ui.patientcard.EncounterRecordItemView
import com.belmetix.dr_bill.ui.patientcard.PatientInfoView
import com.belmetix.dr_bill.ui.patientcard.RecordItemView
import com.belmetix.dr_bill.ui.patientcard.gimquickbill.GimQuickBillView
import com.belmetix.dr_bill.ui.patientcard.quickbill.GeneralQuickBillView
import com.belmetix.dr_bill.ui.patientcard.quickbill.QuickBillTemplateItemView
import dagger.Subcomponent

/**
 * Component required to inject views
 */
@PerView
@Subcomponent(modules = [(ViewModule::class)])
interface ViewComponent {
    //Claim and common Layouts
    fun inject(view: BillingGroupItemView)
    /**
     * Dagger picks the overload by the argument's compile-time type and injects only the members
     * visible from that type, so each concrete view class keeps its own method.
     */
    fun inject(view: BillingGroupsView)
    fun inject(view: BillingItemView)
    fun inject(view: DiagnosisItemView)
    fun inject(view: DuplicateTimesItemView)
    fun inject(view: DateInputView)
    fun inject(view: TimeInputView)
    fun inject(view: SimpleSectionItemView)

    //Dashboard Layouts
    fun inject(view: ClaimStatsView)
    fun inject(view: DashboardView)
    fun inject(view: GoSecureReminderView)
    fun inject(view: OnboardingCompleteDialogView)
    fun inject(view: OnboardingView)
    fun inject(view: SyncStatusView)

    //Help Layouts
    fun inject(view: HelpItemView)
    fun inject(view: HelpView)

    //Search Layouts
    fun inject(view: SearchMainView)

    //PatientCard Layouts
    fun inject(view: EncounterItemView)
    fun inject(view: EncounterRecordItemView)
    fun inject(view: PatientInfoView)
    fun inject(view: RecordItemView)
    fun inject(view: GimQuickBillView)
    fun inject(view: GeneralQuickBillView)
    fun inject(view: QuickBillTemplateItemView)

    /**
     * Returns the View held by ViewModule; because that provider is PerView-scoped, repeated calls
     * on one component give the same instance.
     */
    fun view(): View
}
