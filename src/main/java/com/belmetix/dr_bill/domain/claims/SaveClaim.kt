/*
 * Turns a Claim into saved records, marks them for upload and then updates the claim's patient.
 * The claim mode decides the path: new records are built from each billing group, or existing
 * records are loaded and overwritten. The call order is fixed: build or update, mark, log, track,
 * save records, save patient, then request a local-changes sync.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Analytics.Event.NewRecordCreated
import com.belmetix.dr_bill.common.CalendarUtils
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.AbFeeModifier
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordState
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync

import javax.inject.Inject

import rx.Completable
import rx.Single

@Open
class SaveClaim @Inject constructor(
    private val schedulers: Schedulers,
    private val recordRepository: RecordRepository,
    private val patientRepository: PatientRepository,
    private val sync: Sync,
    private val analytics: Analytics,
    private val errorHandler: ErrorHandler
) {
    /**
     * The sync request runs only after both the record save and the patient save have completed.
     * An error in any earlier step skips it.
     */
    fun save(claim: Claim): Completable {
        return buildOrUpdateRecords(claim)
            .doOnSuccess {
                it.forEach { record ->
                    record.updateSyncStatus(SyncableModel.NEED_UPLOAD)
                    errorHandler.logBreadcrumb("Claim Saved: ${record.data}")
                }
            }
            .doOnSuccess { records -> sendAnalyticsEvents(records, claim.metadata) }
            .flatMapCompletable { recordRepository.save(it) }
            .andThen(updatePatientIfNeeded(claim))
            .doOnCompleted { sync.requestLocalChangesSync() }
            .compose(schedulers.applyForCompletable())
    }

    /**
     * NewEncounter and AddRecords create one record per billing group. EditEncounter refreshes the
     * base values and copies the bound values only when the mode is bound. EditRecord also copies
     * the values of the billing group whose Existing recordId matches the record. A record with no
     * matching group keeps its old group values.
     */
    private fun buildOrUpdateRecords(claim: Claim): Single<List<Record>> {
        return when (claim.mode) {
            is Claim.Mode.NewEncounter -> buildNewRecords(claim)
            is Claim.Mode.AddRecords -> buildNewRecords(claim)
            is Claim.Mode.EditEncounter -> getExistingRecords(claim)
                .doOnSuccess { records ->
                    checkIfNewEncounterIsNeeded(claim, records)
                    // This runs after checkIfNewEncounterIsNeeded, so the claim's values as left
                    // by that check are the ones copied into every record.
                    records.forEach { setRecordBaseValues(it, claim) }
                    if (claim.mode.isBound) {
                        records.forEach { setRecordBoundableValues(it, claim) }
                    }
                }
            is Claim.Mode.EditRecord -> getExistingRecords(claim)
                .doOnSuccess { records ->
                    checkIfNewEncounterIsNeeded(claim, records)
                    records.forEach { record ->
                        setRecordBaseValues(record, claim)
                        setRecordBoundableValues(record, claim)
                        (claim.billingGroups)
                            .find { (it.recordState as? RecordState.Existing)?.recordId == record.id }
                            ?.let { setRecordGroupValues(record, it) }
                    }
                }
        }
    }

    private fun buildNewRecords(claim: Claim): Single<List<Record>> {
        return Single.fromCallable { claim.billingGroups.map { buildNewRecord(claim, it) } }
    }

    private fun buildNewRecord(claim: Claim, billingGroup: BillingGroup): Record {
        return Record().also { record ->
            setRecordBaseValues(record, claim)
            setRecordBoundableValues(record, claim)
            setRecordGroupValues(record, billingGroup)
        }
    }

    /**
     * encounterNumber is cleared on every call, so an edited record never keeps its earlier
     * number.
     */
    private fun setRecordBaseValues(record: Record, claim: Claim) {
        record.date_of_service = claim.dateOfService
        record.province = claim.province
        record.timezone = claim.timezone
        record.patientPublic = claim.patient
        record.user_id = claim.userId.toInt()
        record.encounterGuid = claim.encounterGuid
        record.encounterNumber = null
        // unbound
        record.patientAdmissionDate = claim.patientAdmissionDate
        record.patientReferringPhysician = claim.patientReferringPhysician
    }

    private fun setRecordBoundableValues(record: Record, claim: Claim) {
        record.diagnoses = claim.diagnoses
        record.serviceLocationObject = claim.serviceLocation
        record.facility = claim.facility
        record.functionalCentre = claim.functionalCentre
        record.after_hours = claim.isAfterHours
        record.call_out = claim.isCallOut
        record.call_time = claim.callTime
        record.note = claim.note
        record.recordType = claim.recordType
        record.wsbcClaimNumber = claim.wsbcClaimNumber
        record.areaOfInjury = claim.areaOfInjury
        record.sideOfInjury = claim.sideOfInjury
        record.natureOfInjury = claim.natureOfInjury
        record.dateOfInjury = claim.dateOfInjury
        record.businessArrangement = claim.businessArrangement
        record.groupNumberValue = claim.groupNumber?.value
        record.payeeNumber = claim.payeeNumber
        record.speciality = claim.speciality
        record.submissionCode = claim.submissionCode
        record.ruralPremiumLocation = claim.ruralPremiumLocation
    }

    private fun setRecordGroupValues(record: Record, billingGroup: BillingGroup) {
        record.billingItemForProvince = billingGroup.billingItem
        record.start_time = billingGroup.startTime
        record.end_time = billingGroup.endTime
        record.customAmountBilled = billingGroup.customAmount
        // This runs after customAmountBilled is assigned, so the reset takes the new custom amount
        // into account.
        record.resetGeneralAmountBilled()
        record.units = billingGroup.units
        // after-hours modifiers are left out
        record.feeModifiers = billingGroup.feeModifiers.filter { it.code !in AbFeeModifier.AFTER_HOURS_CODES }
        record.calls = billingGroup.calls
    }

    /**
     * Only the repository's first emission is used. If the repository completes without emitting,
     * toSingle fails the save with an error.
     */
    private fun getExistingRecords(claim: Claim): Single<List<Record>> {
        return recordRepository.get(claim.existingRecordIds).take(1).toSingle()
    }

    /**
     * first() throws on an empty list. For example, an edit that moves the date of service, or
     * switches to another patient id, calls generateNewGuid. When both match the first record, the
     * guid is left as it is.
     */
    private fun checkIfNewEncounterIsNeeded(claim: Claim, existingRecords: List<Record>) {
        if (existingRecords.first().patientPublic?.id != claim.patient?.id
            || claim.dateOfService != existingRecords.first().date_of_service) {
            claim.generateNewGuid()
        }
    }

    /**
     * Only records not yet saved remotely are tracked. A record whose billing code is not K083A,
     * including one with no billing item, gets None. A K083A record gets Calculator when any
     * metadata entry is K083Calculator, and Manual otherwise.
     */
    private fun sendAnalyticsEvents(records: List<Record>, claimMetadata: List<Claim.Metadata>) {
        records
            .filter { !it.isSavedRemotely }
            .forEach {
                val method = when {
                    it.billingItemForProvince?.code != "K083A" -> NewRecordCreated.Method.None
                    claimMetadata.any { metadata -> metadata is Claim.Metadata.K083Calculator } -> NewRecordCreated.Method.Calculator
                    else -> NewRecordCreated.Method.Manual
                }
                analytics.track(NewRecordCreated(method, it.guid))
            }
    }

    private fun updatePatientIfNeeded(claim: Claim): Completable {
        // defer delays reading and changing the patient until subscription, so the work runs only
        // after the record save completes, not when andThen receives the Completable. A null
        // patient makes !! throw, and the Completable then fails.
        return Completable.defer {
            val patient = claim.patient!!
            var hasUpdates = false

            // For existing claims, only allow the patient's admission date to be advanced
            if (patient.admission_date == null || (claim.isNew && claim.patientAdmissionDate != null && patient.admission_date != claim.patientAdmissionDate)) {
                patient.admission_date = claim.patientAdmissionDate
                hasUpdates = true
            } else if (!claim.isNew && claim.patientAdmissionDate?.after(patient.admission_date) == true) {
                patient.admission_date = claim.patientAdmissionDate
                hasUpdates = true
            }

            if (claim.isNew && claim.patientReferringPhysician != null && patient.physician != claim.patientReferringPhysician) {
                patient.physician = claim.patientReferringPhysician
                hasUpdates = true
            }

            // updated_at and the last diagnoses are set on every save. A change to only these
            // fields leaves the sync status untouched, because hasUpdates stays false.
            patient.updated_at = CalendarUtils.dateForTimezone(claim.timezone) // consider patient "touched"
            patient.setLastDiagnoses(claim.diagnoses)

            if (hasUpdates) {
                patient.updateSyncStatus(SyncableModel.NEED_UPLOAD)
            }

            errorHandler.logBreadcrumb("Patient saved after claim created: ${patient.data}")
            // The patient is saved whether or not hasUpdates is true. Only the NEED_UPLOAD mark
            // depends on it.
            patientRepository.save(patient).toCompletable()
        }
    }
}
