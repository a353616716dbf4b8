/*
 * Loads a patient's GIM complex consult, drives the quick-bill view from the result, and turns
 * follow-up clicks into service calls. start must run before any click handler, because it sets
 * the lateinit view. The consult that start caches decides which click handlers do anything. The
 * initial load and every follow-up call go into one CompositeSubscription, and stop clears it, so
 * results that arrive after stop are dropped. A consult that is not applicable, or a load error,
 * only hides the view.
 */
package com.belmetix.dr_bill.ui.patientcard.gimquickbill

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsult
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsult.Applicable.SpecialFollowUp.Type.HOSPITAL_VISIT
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsult.Applicable.SpecialFollowUp.Type.OFFICE_VISIT
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsultService

import javax.inject.Inject

import rx.Single
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class GimQuickBillPresenter @Inject constructor(
        private val gimComplexConsultService: GIMComplexConsultService
) {
    interface View {
        fun setIsEnabled(enabled: Boolean)
        fun showComplexConsult(record: Record)
        fun setFollowUpLabel(stringRes: Int)
        fun showNormalFollowUp(code: String)
        fun showHospitalFollowUp(code: String)
        fun showOfficeFollowUp(code: String)
        fun setIsFollowingUp(isLoading: Boolean)
        fun notifyFollowUpCreated(followUp: Record)
    }

    private lateinit var view: View
    private val subscriptions = CompositeSubscription()
    /**
     * Stays null until a load succeeds. The click handlers cast this value and return silently
     * when it is null or of the wrong subtype.
     */
    private var complexConsult: GIMComplexConsult? = null

    fun start(view: View, patient: Patient) {
        this.view = view

        gimComplexConsultService
                .get(patient)
                .subscribe({ consult ->
                    complexConsult = consult
                    val isApplicable = consult is GIMComplexConsult.Applicable
                    view.setIsEnabled(isApplicable)
                    (consult as? GIMComplexConsult.Applicable)
                            ?.also(this::showQuickBill)
                }, {
                    // Errors are swallowed after hiding the view, and complexConsult keeps
                    // whatever value it had before.
                    view.setIsEnabled(false)
                })
                .addTo(subscriptions)
    }

    fun stop() {
        // clear, unlike unsubscribe, leaves the CompositeSubscription usable, so start can be
        // called again after stop.
        subscriptions.clear()
    }

    fun onNormalFollowUpClick() {
        // Only a NormalFollowUp consult can produce a normal follow-up, so in any other state the
        // click is ignored.
        val complexConsult = complexConsult as? GIMComplexConsult.Applicable.NormalFollowUp ?: return
        val followUpCall = gimComplexConsultService.normalFollowUp(complexConsult)
        followUp(followUpCall)
    }

    fun onOfficeFollowUpClick() {
        // Office and hospital clicks both need a SpecialFollowUp consult and differ only in the
        // Type passed to the service.
        val complexConsult = complexConsult as? GIMComplexConsult.Applicable.SpecialFollowUp ?: return
        val followUpCall = gimComplexConsultService.specialFollowUp(complexConsult, OFFICE_VISIT)
        followUp(followUpCall)
    }

    fun onHospitalFollowUpClick() {
        val complexConsult = complexConsult as? GIMComplexConsult.Applicable.SpecialFollowUp ?: return
        val followUpCall = gimComplexConsultService.specialFollowUp(complexConsult, HOSPITAL_VISIT)
        followUp(followUpCall)
    }

    private fun showQuickBill(complexConsult: GIMComplexConsult.Applicable) {
        view.showComplexConsult(complexConsult.record)

        when (complexConsult) {
            is GIMComplexConsult.Applicable.NormalFollowUp -> {
                view.setFollowUpLabel(R.string.quick_bill_label_normal)
                view.showNormalFollowUp(complexConsult.followUpCode)
            }
            is GIMComplexConsult.Applicable.SpecialFollowUp -> {
                view.setFollowUpLabel(R.string.quick_bill_label_recent)
                // getValue throws NoSuchElementException for a missing key, so a SpecialFollowUp
                // must carry codes for both OFFICE_VISIT and HOSPITAL_VISIT.
                view.showOfficeFollowUp(complexConsult.followUpCodes.getValue(OFFICE_VISIT))
                view.showHospitalFollowUp(complexConsult.followUpCodes.getValue(HOSPITAL_VISIT))
            }
        }

    }

    private fun followUp(followUpCall: Single<Record>) {
        // The loader goes up before subscribing and comes down on both success and error.
        view.setIsFollowingUp(true)

        followUpCall
                .subscribe({ followUp ->
                    view.setIsFollowingUp(false)
                    view.notifyFollowUpCreated(followUp)
                }, {
                    view.setIsFollowingUp(false)
                })
                .addTo(subscriptions)
    }
}
