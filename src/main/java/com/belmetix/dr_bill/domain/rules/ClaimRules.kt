/*
 * Decides, from a claim's province code and edit mode, which billing fields are shown, required or
 * editable, and checks a claim into a list of localized problem messages. Province tests are exact
 * string matches against "BC", "AB" and "ON", so any other value falls into the generic branch of
 * each rule. The public need* predicates are reused by validate, so a field is reported missing
 * only under the same condition that marks it required. All messages come from the injected
 * StringProvider, some filled with the province-specific term for a billing item.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.age
import com.belmetix.dr_bill.common.hasDuplicates
import com.belmetix.dr_bill.data.models.AbBillingItem
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.BcBillingItem
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.BillingItem
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Encounter
import com.belmetix.dr_bill.data.models.PaymentStatus
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.ServiceLevel
import com.belmetix.dr_bill.data.models.ServicePlan
import com.belmetix.dr_bill.ui.common.StringProvider
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no state besides the string provider, so every answer depends only on the arguments passed
 * in.
 */
@Open
class ClaimRules @Inject constructor(private val strings: StringProvider) {

    /**
     * Returns true as soon as any single group qualifies, so a claim with no billing groups never
     * needs diagnoses.
     */
    fun needsDiagnoses(claim: Claim): Boolean {
        return claim.billingGroups.any {
            it.billingItem.needsDiagnosis() &&
                    // Alberta groups with anaesthetic fee modifiers need no diagnosis
                    !(claim.isAlberta &&
                            it.feeModifierBaseCodes.intersect(AbFeeModifier.ANAESTHETIC_CODES)
                                .isNotEmpty())
        }
    }

    /**
     * Uses the same group-by-group test as needsDiagnoses, applied to the referral requirement; it
     * also gates the missing-referral check in validate.
     */
    fun needsReferral(claim: Claim): Boolean {
        return claim.billingGroups.any {
            it.billingItem.needsReferral() &&
                    // Alberta groups with anaesthetic fee modifiers need no referral
                    !(claim.isAlberta &&
                            it.feeModifierBaseCodes.intersect(AbFeeModifier.ANAESTHETIC_CODES)
                                .isNotEmpty())
        }
    }

    /**
     * Either a billing item or the service location can force an admission date, and a null
     * service location counts as not requiring one.
     */
    fun needsAdmissionDate(claim: Claim): Boolean {
        return claim.billingItems.any { it.needsAdmissionDate() }
                || claim.serviceLocation?.requiresAdmissionDate == true
    }

    /**
     * Only BC keeps one start and end time for the whole claim; other provinces record times per
     * group.
     */
    fun hasGeneralStartAndEndTimes(province: String): Boolean {
        return province == "BC"
    }

    /**
     * Per-group time fields appear only outside BC, and only when needsStartAndEndTimes says the
     * group requires them.
     */
    fun hasGroupStartAndEndTimes(group: BillingGroup): Boolean {
        return !hasGeneralStartAndEndTimes(group.province) && needsStartAndEndTimes(group)
    }

    /**
     * In BC the claim-level times are required only for call-out or after-hours claims; validate
     * checks them on the first group.
     */
    fun needsStartAndEndTimesForBC(claim: Claim): Boolean {
        return claim.isCallOut || claim.isAfterHours
    }

    /**
     * Because && binds tighter than ||, this reads: the item needs times, or the item has an
     * Alberta after-hours code, or the group is Alberta with a CMGP fee modifier.
     */
    fun needsStartAndEndTimes(group: BillingGroup): Boolean {
        return group.billingItem.needsTimes() ||
                hasAutomaticFeeModifiers(group) ||
                group.isAlberta &&
                group.feeModifierBaseCodes.contains("CMGP")
    }

    /**
     * Call-out or after-hours records always need times. Otherwise the null check groups only with
     * the first two tests, so a record with no province billing item can still need times through
     * the Alberta CMGP modifier.
     */
    fun needsStartAndEndTimes(record: Record): Boolean {
        if (record.call_out || record.after_hours) {
            return true
        }

        val billingItem = record.billingItemForProvince
        return billingItem != null
                && (billingItem.needsTimes()
                || hasAutomaticFeeModifiers(record.province, billingItem))
                || record.isAlberta &&
                record.feeModifierCodes.contains("CMGP")
    }

    fun needsUnits(claim: Claim): Boolean {
        return claim.billingItems.any { it.needsUnits() }
    }

    fun needsUnits(record: Record): Boolean {
        // A record whose province billing item is null needs no units.
        return record.billingItemForProvince?.needsUnits() ?: false
    }

    fun needsUnits(group: BillingGroup): Boolean {
        return group.billingItem.needsUnits()
    }

    /**
     * Either the service location's master-number flag or any billing item can require a facility;
     * hasFacility and hasFunctionalCentre build on this result.
     */
    fun needsFacility(claim: Claim): Boolean {
        return claim.serviceLocation?.requiresMasterNumber == true
                || claim.billingItems.any { it.needsFacility() }
    }

    fun needsFunctionalCentre(claim: Claim): Boolean {
        return claim.facility?.needsFunctionalCentre == true
    }

    fun needToCheckForDuplicate(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    private fun needsCallTime(claim: Claim): Boolean {
        return claim.isCallOut
    }

    fun canDelete(claim: Claim): Boolean {
        return claim.mode is Claim.Mode.EditEncounter || claim.mode is Claim.Mode.EditRecord
    }

    fun needsDeletionExplanation(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    /**
     * BC claims are limited to one billing group; other provinces have no practical limit, so
     * canAddGroup stops them only by mode.
     */
    private fun getMaxBillingGroups(claim: Claim): Int {
        return if (claim.isBritishColumbia) 1 else Int.MAX_VALUE
    }

    /**
     * Ontario allows one diagnosis, every other province three.
     */
    fun getMaxDiagnoses(claim: Claim): Int {
        return if (claim.isOntario) 1 else 3
    }

    fun hasNote(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    fun hasPremiumFields(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    /**
     * Non-BC claims and claims without billing items allow neither premium and carry an empty
     * message.
     */
    fun getPremiumsState(claim: Claim): PremiumsState {
        if (!claim.isBritishColumbia || claim.billingItems.isEmpty()) {
            return PremiumsState(allowsContinuingCare = false, allowsCallOut = false)
        }

        val item = claim.billingItems.first()

        // An item blocks a premium only if it is a BcBillingItem whose flag is exactly false;
        // other item types and null flags count as allowing it.
        val allowsContinuingCare =
            claim.billingItems.all { (it as? BcBillingItem)?.allowsContinuingCare != false }
        val allowsCallOut =
            claim.billingItems.all { (it as? BcBillingItem)?.allowsCallOut != false }

        // Example: if call-out is blocked but continuing care is allowed, the message holds only
        // the call-out text; if both are blocked, the two texts are joined by a newline. Both
        // texts name the first item's code, whichever item blocked the premium.
        var message = ""
        if (!allowsContinuingCare) {
            message += strings.get(R.string.claim_continuing_care_not_billable, item.code)
        }
        if (!allowsContinuingCare && !allowsCallOut) {
            message += "\n"
        }
        if (!allowsCallOut) {
            message += strings.get(R.string.claim_call_out_not_billable, item.code)
        }

        return PremiumsState(allowsContinuingCare, allowsCallOut, message)
    }

    /**
     * Ontario always shows the facility field; elsewhere it appears only when needsFacility
     * requires it.
     */
    fun hasFacility(claim: Claim): Boolean {
        return claim.isOntario || needsFacility(claim)
    }

    fun hasFunctionalCentre(claim: Claim): Boolean {
        return claim.isAlberta && needsFacility(claim)
    }

    /**
     * BC and Ontario offer their workers' compensation record type besides Basic; every other
     * province offers Basic only.
     */
    fun getTypes(claim: Claim): List<RecordType> {
        return when {
            claim.isBritishColumbia -> listOf(
                RecordType.Basic,
                RecordType.WSBC
            )
            claim.isOntario -> listOf(
                RecordType.Basic,
                RecordType.ONWCB
            )
            else -> {
                listOf(RecordType.Basic)
            }
        }
    }

    fun hasBusinessArrangement(claim: Claim): Boolean {
        return claim.isAlberta
    }

    fun needsSpeciality(claim: Claim): Boolean {
        return claim.isAlberta
    }

    fun hasFeeModifiers(group: BillingGroup): Boolean {
        return group.isAlberta
    }

    fun hasAutomaticFeeModifiers(group: BillingGroup): Boolean {
        return hasAutomaticFeeModifiers(group.province, group.billingItem)
    }

    /**
     * Only Alberta items whose code is in AbBillingItem.AFTER_HOURS_CODES get automatic fee
     * modifiers, which in turn make times required through needsStartAndEndTimes.
     */
    fun hasAutomaticFeeModifiers(province: String, billingItem: BillingItem): Boolean {
        return province == "AB" && isAutomaticFeeModifiers(billingItem.code)
    }

    private fun isAutomaticFeeModifiers(billingCode: String): Boolean {
        return billingCode in AbBillingItem.AFTER_HOURS_CODES
    }

    /**
     * The NBTR and NBPG modifiers carry a numeric suffix that validate requires to be between 1
     * and 99.
     */
    fun needsNumberOfTrays(group: BillingGroup): Boolean {
        return group.isAlberta && group.feeModifierBaseCodes.contains("NBTR")
    }

    fun needsNumberOfPatientsInGroup(group: BillingGroup): Boolean {
        return group.isAlberta && group.feeModifierBaseCodes.contains("NBPG")
    }

    /**
     * Amount fields exist only for BC and Ontario groups; a custom amount also needs the item's
     * allowsCustomAmount to be exactly true, so null means no.
     */
    fun hasAmount(group: BillingGroup): Boolean {
        return group.isBritishColumbia || group.isOntario
    }

    fun canSetCustomAmount(group: BillingGroup): Boolean {
        return hasAmount(group) && group.billingItem.allowsCustomAmount == true
    }

    /**
     * A null service plan never matches the self service level, so no submission code is shown.
     */
    fun hasSubmissionCode(claim: Claim, servicePlan: ServicePlan?): Boolean {
        return claim.isBritishColumbia &&
                servicePlan?.serviceLevel == ServiceLevel.Self.value
    }

    fun hasPayeeNumber(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    fun hasRuralPremiumLocation(claim: Claim): Boolean {
        return claim.isBritishColumbia
    }

    /**
     * New groups can be added only outside the two edit modes, and in BC only while the claim has
     * no group yet.
     */
    fun canAddGroup(claim: Claim): Boolean {
        return claim.mode !is Claim.Mode.EditEncounter &&
                claim.mode !is Claim.Mode.EditRecord &&
                claim.billingGroups.size < getMaxBillingGroups(claim)
    }

    /**
     * Groups can be removed in every mode except EditRecord.
     */
    fun canRemoveGroup(mode: Claim.Mode): Boolean {
        return mode !is Claim.Mode.EditRecord
    }

    /**
     * AddRecords mode fixes the date of service and the patient; all other modes allow editing
     * them.
     */
    fun canEditDateOfService(claim: Claim): Boolean {
        return claim.mode !is Claim.Mode.AddRecords
    }

    fun canEditPatient(claim: Claim): Boolean {
        return claim.mode !is Claim.Mode.AddRecords
    }

    fun canEditGroups(claim: Claim): Boolean {
        return claim.mode !is Claim.Mode.EditEncounter
    }

    fun canEditBoundableValues(claim: Claim): Boolean {
        // isBound is read only when the mode is EditEncounter, thanks to short-circuiting.
        return claim.mode !is Claim.Mode.EditEncounter ||
                claim.mode.isBound
    }

    /**
     * Ontario records can be saved only as Pending or Refused, Alberta and BC records in any
     * status except the four listed, and records of any other province never.
     */
    fun canSaveRecordWithStatus(province: String, status: PaymentStatus): Boolean {
        return when (province) {
            "ON" -> status in listOf(PaymentStatus.Pending, PaymentStatus.Refused)
            "AB", "BC" -> status !in listOf(
                PaymentStatus.OnHold,
                PaymentStatus.Approved,
                PaymentStatus.Cancelled,
                PaymentStatus.Submitted,
            )
            else -> false
        }
    }

    /**
     * Only K083A is exempt from the duplicate-code check in validate.
     */
    fun canBeDuplicated(billingItem: BillingItem): Boolean {
        return billingItem.code == "K083A"
    }

    /**
     * Checks run in a fixed order and every problem found is collected, so several messages can
     * come back at once; an empty list means the claim passed.
     */
    fun validate(claim: Claim): List<String> {
        val problems = arrayListOf<String>()

        // Without a patient the remaining checks are skipped, so the result is this single
        // message.
        if (claim.patient == null) {
            problems.add(strings.get(R.string.claim_patient_missing))
            return problems
        }
        if (claim.patientReferringPhysician == null && needsReferral(claim)) {
            problems.add(strings.get(R.string.claim_patient_referral_missing))
        }
        if (claim.patientAdmissionDate == null && needsAdmissionDate(claim)) {
            problems.add(strings.get(R.string.claim_patient_admission_date_missing))
        }
        validatePatientGender(claim)?.let { problems.add(it) }
        validatePatientAge(claim)?.let { problems.add(it) }
        // One message covers all items not valid on the date of service, however many there are.
        if (claim.billingItems.any { !it.isValidForDate(claim.dateOfService) }) {
            val billingItemTerm = claim.billingItemTerm
            problems.add(strings.get(R.string.claim_billing_item_date_invalid,
                billingItemTerm, billingItemTerm))
        }
        if (claim.billingItems.isEmpty()) {
            problems.add(strings.get(R.string.claim_billing_item_missing,
                strings.getWithProvince(claim.province, "billing_item")
            ))
        }

        // Example: codes K083A, K083A, A001 pass, while A001, A001 produce the duplicate message.
        val billingCodes = claim.billingItems
            // Codes that may be billed more than once are left out of the duplicate check
            .filterNot { canBeDuplicated(it) }
            .map { it.code }
        if (billingCodes.hasDuplicates()) {
            problems.add(strings.get(R.string.claim_billing_item_duplicated,
                strings.getWithProvince(claim.province, "billing_item")
            ))
        }

        // An EditEncounter claim that is not bound stops here, after the patient and billing-item
        // checks, so the diagnosis, facility, injury and time rules are not applied to it.
        if (claim.mode is Claim.Mode.EditEncounter &&
            !claim.mode.isBound
        ) {
            return problems
        }

        if (claim.diagnoses.isEmpty() && needsDiagnoses(claim)) {
            problems.add(
                strings.get(R.string.claim_diagnosis_missing)
            )
        }
        if (needsFacility(claim) && claim.facility == null) {
            problems.add(strings.get(R.string.claim_facility_missing))
        }
        if (needsFunctionalCentre(claim) && claim.functionalCentre == null) {
            problems.add(strings.get(R.string.claim_functional_centre_missing))
        }
        if (needsCallTime(claim) && claim.callTime == null) {
            problems.add(strings.get(R.string.claim_call_time_missing))
        }
        // Injury details are required only for the WSBC record type; other record types skip this
        // block entirely.
        if (claim.recordType == RecordType.WSBC) {
            if (claim.areaOfInjury == null) {
                problems.add(strings.get(R.string.claim_area_of_injury_missing))
            }
            if (claim.sideOfInjury == null) {
                problems.add(strings.get(R.string.claim_side_of_injury_missing))
            }
            if (claim.natureOfInjury == null) {
                problems.add(strings.get(R.string.claim_nature_of_injury_missing))
            }
            if (claim.dateOfInjury == null) {
                problems.add(strings.get(R.string.claim_date_of_injury_missing))
            }
            // A null or empty claim number passes, and matches needs the whole string to fit, so
            // nine digits fail.
            claim.wsbcClaimNumber?.let {
                // A non-empty claim number must consist of exactly eight digits
                if (it.isNotEmpty()
                    && "\\d{8}".toRegex().matches(it).not()
                ) {
                    problems.add(strings.get(R.string.claim_wsbc_number_invalid))
                }
            }
        }
        if (needsSpeciality(claim) && claim.speciality == null) {
            problems.add(strings.get(R.string.claim_speciality_missing))
        }

        // BC claim-level times are stored on the first group, so only that group is checked; a
        // claim with no groups skips this check.
        val firstGroup = claim.billingGroups.firstOrNull()

        if (firstGroup != null &&
            needsStartAndEndTimesForBC(claim) &&
            (firstGroup.startTime == null || firstGroup.endTime == null)
        ) {
            problems.add(strings.get(R.string.claim_times_missing))
        }

        // Each group adds its own messages, so two groups missing times give the times message
        // twice.
        for (item in claim.billingGroups) {
            if (needsStartAndEndTimes(item) &&
                (item.startTime == null || item.endTime == null)
            ) {
                problems.add(strings.get(R.string.claim_times_missing))
            }

            val units = item.units
            // Null or zero units fail; any value from 1 up passes.
            if (needsUnits(item) && (units == null || units < 1)) {
                problems.add(strings.get(R.string.claim_units_invalid))
            }

            if (needsNumberOfTrays(item)) {
                // Example: a suffix of 0 or 100, or no suffix at all, adds the tray message, while
                // 1 through 99 pass.
                val number = item.getFeeModifierSuffix("NBTR")
                if (number == null || number < 1 || number > 99) {
                    problems.add(strings.get(R.string.claim_number_of_trays_invalid))
                }
            }

            if (needsNumberOfPatientsInGroup(item)) {
                val number = item.getFeeModifierSuffix("NBPG")
                if (number == null || number < 1 || number > 99) {
                    problems.add(strings.get(R.string.claim_number_of_patients_in_group_invalid))
                }
            }

            // Groups without call info skip the call-count check. Missing calls count as 0 and ask
            // for calls; with maximumCount 3, entering 4 gives the above-max message.
            val callInfo = item.callInfo
            if (callInfo != null) {
                val calls = item.calls ?: 0
                if (calls < 1) {
                    problems.add(strings.get(R.string.claim_calls_required))
                } else if (calls > callInfo.maximumCount) {
                    problems.add(strings.get(R.string.claim_calls_above_max))
                }
            }
        }
        return problems
    }

    /**
     * Returns a message for the first billing item whose non-blank gender restriction differs from
     * the patient's gender, ignoring case; a patient without a gender, or items without
     * restrictions, pass.
     */
    private fun validatePatientGender(claim: Claim): String? {
        val gender = claim.patient?.gender ?: return null
        val genders = claim.billingItems.map { it.genderRestriction() }
        genders.forEach { restriction ->
            if (restriction.isNullOrBlank()) return@forEach
            if (restriction.lowercase(Locale.getDefault()) != gender.lowercase(Locale.getDefault())) {
                return strings.get(
                    R.string.claim_patient_gender_restriction,
                    strings.getWithProvince(claim.province, "billing_item")
                )
            }
        }

        return null
    }

    /**
     * Bounds are inclusive: with min 18 and max 65, ages 18 and 65 pass while 17 or 66 return the
     * message. A missing date of birth skips the check, and a null bound skips that side.
     */
    private fun validatePatientAge(claim: Claim): String? {
        val dateOfBirth = claim.patient?.date_of_birth ?: return null
        val age = dateOfBirth.age()
        for (billingItem in claim.billingItems) {
            val min = billingItem.minAge()
            val max = billingItem.maxAge()
            if ((min != null && age < min) || (max != null && age > max)) {
                return strings.get(
                    R.string.claim_patient_age_restriction,
                    strings.getWithProvince(claim.province, "billing_item")
                )
            }
        }
        return null
    }

    fun canAddClaimToEncounter(encounter: Encounter): Boolean {
        return false
    }

    fun canEditEncounter(encounter: Encounter): Boolean {
        return false
    }

    private val Claim.isBritishColumbia: Boolean
        get() = province == "BC"

    private val Claim.isOntario: Boolean
        get() = province == "ON"

    private val Claim.isAlberta: Boolean
        get() = province == "AB"

    private val Record.isBritishColumbia: Boolean
        get() = province == "BC"

    private val Record.isOntario: Boolean
        get() = province == "ON"

    private val Record.isAlberta: Boolean
        get() = province == "AB"

    private val BillingGroup.isBritishColumbia: Boolean
        get() = province == "BC"

    private val BillingGroup.isOntario: Boolean
        get() = province == "ON"

    private val BillingGroup.isAlberta: Boolean
        get() = province == "AB"

    private val Encounter.isBritishColumbia: Boolean
        get() = province == "BC"

    /**
     * Gives the province-specific word for a billing item, passed twice into the date-invalid
     * message.
     */
    private val Claim.billingItemTerm
        get() = strings.getWithProvince(province, "billing_item")

    /**
     * Holds the result of getPremiumsState; the message stays empty when both premiums are
     * allowed.
     */
    data class PremiumsState(
        val allowsContinuingCare: Boolean,
        val allowsCallOut: Boolean,
        val message: String = ""
    )
}
