/*
 * Builds a Claim for each way a claim screen can open and returns it as an RxJava Single run on
 * the injected schedulers. A new encounter starts from the active profile and an optional patient.
 * It gets profile and patient defaults, then diagnoses, then values from the last record, then the
 * template. The duplicate, edit and add-records modes load stored records instead, keeping only
 * the first emission of each source. Their values are copied onto a fresh Claim in a fixed order:
 * basic values first, then boundable values, then billing groups. Billing groups read the
 * province, timezone and mode already set on the claim.
 */
package com.belmetix.dr_bill.domain.builders

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.DiagnosisRepository
import com.belmetix.dr_bill.data.models.BillingTemplate
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordState
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.ServiceLocation
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.extensions.fillWithPatientDefault
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.claims.DuplicateRecord
import com.belmetix.dr_bill.domain.claims.GetEncounterRecords
import com.belmetix.dr_bill.domain.claims.GetRecord
import com.belmetix.dr_bill.domain.patients.GetPatient
import com.belmetix.dr_bill.domain.rules.ClaimRules

import javax.inject.Inject

import rx.Single

/**
 * Helpful class for preparing and binding a Claim in various states of completion
 */
@Open
class ClaimBuilder @Inject constructor(
        private val schedulers: Schedulers,
        private val getProfile: GetProfile,
        private val getPatient: GetPatient,
        private val getRecord: GetRecord,
        private val getEncounterRecords: GetEncounterRecords,
        private val diagnosisRepository: DiagnosisRepository,
        private val recordBoundEvaluator: RecordBoundEvaluator,
        private val duplicateRecord: DuplicateRecord,
        private val applyTemplateToClaim: ApplyTemplateToClaim,
        private val setClaimValuesWithLastRecord: SetClaimValuesWithLastRecord,
        private val claimRules: ClaimRules) {

    /**
     * Carries the profile and optional patient from the zip into the step that builds the claim.
     */
    data class NewEncounterInfo(val profile: Profile, val patient: Patient?)

    /**
     * @param patientId the ID of the patient
     * @param template the template to apply to the new claim
     */
    fun buildNewEncounter(patientId: Long? = null, template: BillingTemplate? = null): Single<Claim> {
        val activeSingle = getProfile.getActiveSingle()
        /**
         * Without an ID, or when the lookup gives back no Single, a Single of null stands in, so
         * the zip below still emits with a null patient.
         */
        val patientSingle = if (patientId != null) getPatient.getSingle(patientId) ?: Single.just(null)
        else Single.just(null)

        /**
         * The zip waits for both sources. Initial values are set before diagnoses, and last-record
         * values before the template. So the template, applied last in doOnSuccess, can change
         * anything the earlier steps set.
         */
        return Single.zip(activeSingle, patientSingle, { profile: Profile, patient: Patient? -> NewEncounterInfo(profile, patient) })
                .flatMap { info ->
                    val claim = Claim(Claim.Mode.NewEncounter)
                    setInitialValues(claim, info.profile, info.patient)
                    Single.just(claim)
                            .flatMap { setNewDiagnoses(it, info.profile, info.patient) }
                }
                .flatMap { setClaimValuesWithLastRecord.set(it) }
                .doOnSuccess { applyTemplateToClaim.apply(it, template) }
                .compose(schedulers.applyForSingle())
    }

    /**
     * Creates a new encounter populated with basic patient information and billing group values from the record
     *
     * @param recordIdToDuplicate the ID of the record to duplicate in the new encounter
     */
    fun buildNewEncounterFromDuplicate(recordIdToDuplicate: Long): Single<Claim> {
        // The duplicated record feeds all three setters. Its billing group is built with
        // NewEncounter mode because the claim is created before setBillingGroup reads claim.mode.
        return duplicateRecord.duplicate(recordIdToDuplicate)
                .map {
                    val claim = Claim(Claim.Mode.NewEncounter)
                    setBasicValues(claim, it)
                    setBoundableValues(claim, it)
                    // Must follow setBasicValues, since each BillingGroup copies the claim's
                    // province and timezone.
                    setBillingGroup(claim, it)
                    claim
                }
                .compose(schedulers.applyForSingle())
    }

    /**
     * Creates an edit encounter populated with the first of many records and billing groups of any records
     */
    fun buildEditEncounter(encounterGuid: String): Single<Claim> {
        return getEncounterRecords(encounterGuid)
                .map {
                    // Boundness is judged over all records of the encounter, while only the first
                    // record supplies the shared values. An empty list makes first() throw, which
                    // fails the Single.
                    val isBound = recordBoundEvaluator.evaluate(it)
                    val claim = Claim(Claim.Mode.EditEncounter(isBound))
                    setBasicValues(claim, it.first())
                    setBoundableValues(claim, it.first())
                    // Unlike the single-record builders, every record in the encounter becomes a
                    // billing group here.
                    setBillingGroups(claim, it)
                    claim
                }
                .compose(schedulers.applyForSingle())
    }

    /**
     * Creates an add-records-to-encounter claim populated with the first of many records from an encounter
     */
    fun buildAddRecordsToEncounter(encounterGuid: String): Single<Claim> {
        return getEncounterRecords(encounterGuid)
                .map {
                    val isBound = recordBoundEvaluator.evaluate(it)
                    val claim = Claim(Claim.Mode.AddRecords)
                    setBasicValues(claim, it.first())
                    // Boundable values are copied only when the records are bound. Otherwise the
                    // claim keeps Claim's own defaults for them, and no billing groups are added
                    // in this mode.
                    if (isBound) {
                        setBoundableValues(claim, it.first())
                    }
                    claim
                }
                .compose(schedulers.applyForSingle())
    }

    /**
     * Creates an edit-record claim populated with a single record
     *
     * @param recordId the ID of the record to bind to the claim
     */
    fun buildEditRecord(recordId: Long): Single<Claim> {
        return getRecord(recordId)
                .map {
                    // The mode carries the record ID, so later steps know which record is being
                    // edited.
                    val claim = Claim(Claim.Mode.EditRecord(recordId))
                    setBasicValues(claim, it)
                    setBoundableValues(claim, it)
                    setBillingGroup(claim, it)
                    claim
                }
                .compose(schedulers.applyForSingle())
    }

    private fun getRecord(recordId: Long): Single<Record> {
        // Only the first emission is used. If the source completes without emitting, toSingle
        // turns that into an error.
        return getRecord.get(recordId)
                .take(1)
                .toSingle()
    }

    private fun getEncounterRecords(encounterGuid: String): Single<List<Record>> {
        // As with getRecord, only the first list emitted is used.
        return getEncounterRecords.get(encounterGuid)
                .take(1)
                .toSingle()
    }

    /**
     * Default location per province code. Any other code, such as "QC", gives null and leaves the
     * claim without a service location unless the profile has one.
     */
    private fun getDefaultServiceLocation(province: String): ServiceLocation? {
        return when (province) {
            "BC" -> {
                ServiceLocation.BCHospitalInpatient
            }
            "AB" -> {
                ServiceLocation.ABFacility
            }
            "ON" -> {
                ServiceLocation.ONHospitalInPatient
            }
            else -> {
                null
            }
        }
    }

    internal fun setNewDiagnoses(claim: Claim, profile: Profile, patient: Patient?): Single<Claim> {
        // The patient's last diagnoses take priority. Only when they are null or blank does the
        // profile's default diagnosis code apply. Both lookups use the profile's province.
        return if (patient != null && patient.last_diagnoses != null && !patient.last_diagnoses.isNullOrBlank()) {
            diagnosisRepository.listWithIds(profile.province, patient.last_diagnoses)
                    .map { claim.diagnoses = it; claim }
                    .toSingle()
        } else if (profile.defaultDiagnosisCode != null) {
            diagnosisRepository.getByCode(profile.province, profile.defaultDiagnosisCode)
                    .map {
                        // When the default code matches no diagnosis, the claim's diagnoses are
                        // left unchanged rather than cleared.
                        if (it != null) {
                            claim.diagnoses = listOf(it)
                        }
                        claim
                    }.toSingle()
        } else {
            // With neither a patient history nor a profile default, the claim passes through
            // untouched.
            Single.just(claim)
        }
    }

    /**
     * Mutates the claim in place. The timezone is set before dateOfService because the date is
     * computed in claim.timezone. An empty profile timezone keeps whatever timezone the claim
     * already had.
     */
    internal fun setInitialValues(claim: Claim, profile: Profile, patient: Patient?) {
        claim.province = profile.province
        claim.userId = profile.userId
        if (profile.timezone.isNotEmpty()) {
            claim.timezone = profile.timezone
        }
        claim.fillWithPatientDefault(patient)
        // The profile default wins. For example, a profile in "BC" with no default location gets
        // BCHospitalInpatient.
        claim.serviceLocation = profile.defaultServiceLocation
                ?: getDefaultServiceLocation(profile.province)
        claim.dateOfService = CalendarUtils.dateForTimezone(claim.timezone)
        claim.recordType = RecordType.Basic
        claim.businessArrangement = profile.businessArrangements.current
        claim.groupNumber = profile.groupNumbers.current
        claim.ruralPremiumLocation = profile.defaultRuralPremiumLocation
        // Speciality is only defaulted for Alberta profiles. Elsewhere it stays as Claim sets it.
        if (profile.province == "AB") {
            claim.speciality = profile.specialities.current
        }
    }

    private fun setBasicValues(claim: Claim, record: Record) {
        // A record without a user ID throws here. Inside the callers' map this surfaces as an
        // error of the returned Single rather than a crash at the call site.
        claim.userId = record.user_id?.toLong() ?: throw NullPointerException("The record user ID was null while building the claim")
        claim.patient = record.patientPublic
        claim.dateOfService = record.date_of_service
        claim.province = record.province
        claim.timezone = record.timezone
        claim.encounterGuid = record.encounterGuid
        claim.patientAdmissionDate = record.patientAdmissionDate
        claim.patientReferringPhysician = record.patientReferringPhysician
        claim.speciality = record.speciality
    }

    /**
     * These fields are copied in every mode except add-records, where they are copied only for
     * bound encounters.
     */
    private fun setBoundableValues(claim: Claim, record: Record) {
        claim.diagnoses = record.diagnoses
        claim.note = record.note
        claim.isAfterHours = record.after_hours
        claim.isCallOut = record.call_out
        claim.callTime = record.call_time
        claim.recordType = record.recordType
        claim.wsbcClaimNumber = record.wsbcClaimNumber
        claim.areaOfInjury = record.areaOfInjury
        claim.sideOfInjury = record.sideOfInjury
        claim.natureOfInjury = record.natureOfInjury
        claim.dateOfInjury = record.dateOfInjury
        claim.businessArrangement = record.businessArrangement
        claim.groupNumber = record.groupNumber
        claim.payeeNumber = record.payeeNumber
        claim.facility = record.facility
        claim.functionalCentre = record.functionalCentre
        claim.requiresManualReview = record.requiresManualReview
        claim.serviceLocation = record.serviceLocationObject
        claim.submissionCode = record.submissionCode
        claim.ruralPremiumLocation = record.ruralPremiumLocation
    }

    private fun setBillingGroup(claim: Claim, record: Record) {
        setBillingGroups(claim, listOf(record))
    }

    private fun setBillingGroups(claim: Claim, records: List<Record>) {
        // The list is cleared first, so rebuilding never appends duplicates to groups already on
        // the claim.
        claim.billingGroups.clear()
        // Records without a billing item for the province are skipped. For example, three records
        // where one lacks an item yield two groups.
        claim.billingGroups.addAll(records.mapNotNull {
            it.billingItemForProvince?.let { billingItem ->
                BillingGroup(
                        billingItem = billingItem,
                        province = claim.province,
                        timezone = claim.timezone,
                        claimMode = claim.mode,
                        recordState = RecordState.getState(it),
                        startTime = it.start_time,
                        endTime = it.end_time,
                        units = it.units,
                        feeModifiers = it.feeModifiers,
                        calls = it.calls,
                        customAmount = it.customAmountBilled
                )
            }
        })
        // Units are dropped for any group the claim rules say does not need them, so stored units
        // do not carry into those groups.
        claim.billingGroups.forEach {
            if (!claimRules.needsUnits(it)) {
                it.units = null
            }
        }
    }
}
