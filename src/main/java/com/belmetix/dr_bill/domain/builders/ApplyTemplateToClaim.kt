/*
 * Copies a billing template onto a claim: its billing groups, its diagnoses and its referring
 * physician. Each code is looked up for the claim's province, and billing items are also looked up
 * for the date of service. A null template leaves the claim unchanged. Each part replaces the
 * claim's value only when the template supplies a non-empty list or a physician number, and codes
 * that do not resolve are dropped without error.
 */
package com.belmetix.dr_bill.domain.builders

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.DiagnosisRepository
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Diagnosis

import javax.inject.Inject

@Open
class ApplyTemplateToClaim @Inject constructor(
        private val billingItemRepository: BillingItemRepository,
        private val diagnosisRepository: DiagnosisRepository,
        private val physicianRepository: PhysicianRepository
) {

    fun apply(claim: Claim, billingTemplate: BillingTemplate? = null) {
        billingTemplate?.run {
            applyGroups(claim, this.template.billingGroups)
            applyDiagnoses(claim, this.template.diagnoses)
            applyReferringPhysician(claim, this.template.referringPhysician)
        }
    }

    private fun applyGroups(claim: Claim, templateGroups: List<BillingTemplate.Template.BillingGroup>?) {
        // Example: template codes A, B and C, where B has no billing item for this province and
        // date, leave the claim with groups for A and C. If no code resolves, the claim's groups
        // end up empty.
        if (templateGroups != null && templateGroups.isNotEmpty()) {
            val groups = mutableListOf<BillingGroup>()
            templateGroups.forEach {
                val billingItem = billingItemRepository.getByCodeBlocking(claim.province, it.code, claim.dateOfService)
                if (billingItem != null) {
                    groups.add(BillingGroup(claim, billingItem))
                }
            }
            // The existing list is mutated in place instead of being reassigned.
            claim.billingGroups.clear()
            claim.billingGroups.addAll(groups)
        }
    }

    private fun applyDiagnoses(claim: Claim, templateDiagnoses: List<String>?) {
        if (templateDiagnoses != null && templateDiagnoses.isNotEmpty()) {
            val diagnoses = mutableListOf<Diagnosis>()
            templateDiagnoses.forEach {
                val diagnosis = diagnosisRepository.getByCodeBlocking(claim.province, it)
                if (diagnosis != null) {
                    diagnoses.add(diagnosis)
                }
            }
            // Unlike the groups, the diagnoses are replaced by assigning a new list.
            claim.diagnoses = diagnoses
        }
    }

    private fun applyReferringPhysician(claim: Claim, referringPhysicianNumber: String?) {
        referringPhysicianNumber?.let {
            // If no physician matches, the claim keeps its current referring physician.
            physicianRepository.get(claim.province, it)?.let { physician ->
                claim.patientReferringPhysician = physician
            }
        }
    }
}
