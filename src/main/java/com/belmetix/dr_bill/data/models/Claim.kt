/*
 * Holds the editable state of one billing claim: patient, service date, province, optional injury
 * and payment details, and the billing groups. The Mode records how the claim was opened, and
 * isNew and existingRecordIds are worked out from the mode and the groups. duplicateClaim returns
 * a data-class copy with a new list of copied groups, while other fields, such as patient and the
 * metadata list, stay shared with the original.
 */
package com.belmetix.dr_bill.data.models

import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import java.io.Serializable
import java.util.Date
import java.util.UUID

data class Claim(
    val mode: Mode,
    var userId: Long = 0,
    var patient: Patient? = null,
    var dateOfService: Date = Date(),
    var province: String = "BC",
    var timezone: String = "America/Los_Angeles",
    var encounterGuid: String = UUID.randomUUID().toString(),
    var metadata: MutableList<Metadata> = mutableListOf(),
    var diagnoses: List<Diagnosis> = mutableListOf(),

    var note: String? = null,
    var isAfterHours: Boolean = false,
    var isCallOut: Boolean = false,
    var callTime: Date? = null,

    var recordType: RecordType? = RecordType.Basic,
    var wsbcClaimNumber: String? = null,
    var areaOfInjury: AreaOfInjury? = null,
    var sideOfInjury: SideOfInjury? = null,
    var natureOfInjury: NatureOfInjury? = null,
    var dateOfInjury: Date? = null,
    var businessArrangement: BusinessArrangement? = null,
    var groupNumber: GroupNumber? = null,
    var payeeNumber: PayeeNumber? = null,

    var speciality: Speciality? = null,
    var patientAdmissionDate: Date? = null,
    var facility: Facility? = null,
    var functionalCentre: FunctionalCentre? = null,
    var requiresManualReview: Boolean? = null,
    var serviceLocation: ServiceLocation? = null,
    var submissionCode: BcSubmissionCode? = null,
    var ruralPremiumLocation: RuralPremiumLocation? = null,
    var patientReferringPhysician: Physician? = null,

    val billingGroups: MutableList<BillingGroup> = mutableListOf()
) : Serializable {

    /**
     * readResolve on the two objects makes deserialization return the existing singleton, so
     * equality checks against NewEncounter and AddRecords still hold after a claim is serialized
     * and read back.
     */
    sealed class Mode : Serializable {
        object NewEncounter: Mode() { private fun readResolve(): Any = NewEncounter }
        class EditEncounter(val isBound: Boolean): Mode()
        object AddRecords: Mode() { private fun readResolve(): Any = AddRecords }
        class EditRecord(val recordId: Long): Mode()
    }

    sealed class Metadata {
        object K083Calculator: Metadata()
    }

    /**
     * Only NewEncounter and AddRecords count as new; both edit modes give false.
     */
    val isNew: Boolean get() {
        return mode is Mode.NewEncounter || mode is Mode.AddRecords
    }

    val billingItems: List<BillingItem> get() {
        return billingGroups.map { it.billingItem }
    }

    /**
     * Only groups whose recordState is Existing contribute an ID; groups in any other state are
     * skipped.
     */
    val existingRecordIds: List<Long> get() {
        return billingGroups.map { it.recordState }.filterIsInstance<RecordState.Existing>()
            .map { it.recordId }
    }

    /**
     * duplicateClaim keeps the same encounterGuid, so a copy has its own GUID only once this is
     * called on it.
     */
    fun generateNewGuid() {
        encounterGuid = UUID.randomUUID().toString()
    }

    fun duplicateClaim(): Claim {
        return copy(
            billingGroups = billingGroups.map { it.copy() }.toMutableList()
        )
    }
}
