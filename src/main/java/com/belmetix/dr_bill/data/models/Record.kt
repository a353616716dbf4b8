/*
 * Models one billing record that Sugar ORM stores in the RECORD table and that takes part in
 * syncing through SyncableModel. Lookup objects marked @Ignore are not stored; their setters copy
 * a code or value into a stored column. Private raw columns are read back as typed objects through
 * getters. Diagnoses set on the record wait in _diagnoses until save() writes the row, after which
 * afterSave() replaces its record_diagnosis links. The province picks which of the three
 * billing-item columns counts, and it also sets the default service location in init.
 */
package com.belmetix.dr_bill.data.models

import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.orm.SugarRecord
import com.orm.annotation.Ignore
import com.orm.annotation.Table
import java.util.Date
import java.util.UUID

/**
 * guid and encounterGuid get a fresh random UUID each time the constructor runs without them, but
 * the data class copy() passes the existing values on, so a copy shares both GUIDs with its
 * source.
 */
@Table(name = "RECORD")
data class Record(
    var id: Long? = null,
    @JvmField var guid: String = UUID.randomUUID().toString(),
    var record_id: Int? = null,
    var date_of_service: Date = Date(),
    var after_hours: Boolean = false,
    var call_out: Boolean = false,
    var call_time: Date? = null,
    var start_time: Date? = null,
    var end_time: Date? = null,
    var service_location: String = "I",
    override var sync_status: Int = 0,
    private var status: Int = 0,
    var deleted: Boolean = false,

    var billing_item: BcBillingItem? = null,
    var on_billing_item: OnBillingItem? = null,
    var ab_billing_item: AbBillingItem? = null,

    private var patient: Patient? = null,
    var note: String? = null,
    var user_id: Int? = null,
    private var amount_billed: Int? = null,
    var masterNumber: String? = null,

    var province: String = "BC",

    var timezone: String = DEFAULT_TIMEZONE_TZ,
    var patientAdmissionDate: Date? = null,

    var encounterGuid: String = UUID.randomUUID().toString(),
    var encounterNumber: Int? = null,
    var requiresManualReview: Boolean = false,

    var units: Int? = null,
    var cancellationNote: String? = null,
    var patientReferringPhysician: Physician? = null,

    private var recordTypeRawValue: String? = null,
    var wsbcClaimNumber: String? = null,
    var areaOfInjuryCode: String? = null,
    private var sideOfInjuryCode: String? = null,
    var natureOfInjuryCode: String? = null,
    var dateOfInjury: Date? = null,
    var businessArrangementValue: String? = null,

    var specialityCode: String? = null,
    var functionalCentreName: String? = null,
    var feeModifierCodes: String = "",

    var calls: Int? = null,
    var groupNumberValue: String? = null,
    var customAmountBilled: Int? = null,
    private var submissionCodeValue: String? = null,
    private var payeeNumberValue: String? = null,
    var ruralPremiumLocationCode: String? = null,
    override var syncStatusUpdatedAt: Date? = Date()
) : SyncableModel {

    // Diagnoses not yet written to record_diagnosis; stored on save
    @Ignore
    var _diagnoses: List<Diagnosis>? = null

    // The setter writes only areaOfInjuryCode, and setting null clears the code. Assigning the
    // code directly does not update this object, so the link runs one way only.
    @Ignore
    var areaOfInjury: AreaOfInjury? = null
        set(value) {
            field = value
            areaOfInjuryCode = value?.code
        }

    @Ignore
    var businessArrangement: BusinessArrangement? = null
        set(value) {
            field = value
            businessArrangementValue = value?.value
        }

    @Ignore
    var facility: Facility? = null
        set(value) {
            field = value
            masterNumber = value?.code
        }

    @Ignore
    var functionalCentre: FunctionalCentre? = null
        set(value) {
            field = value
            functionalCentreName = value?.name
        }

    @Ignore
    var groupNumber: GroupNumber? = null
        set(value) {
            field = value
            groupNumberValue = value?.value
        }

    @Ignore
    var natureOfInjury: NatureOfInjury? = null
        set(value) {
            field = value
            natureOfInjuryCode = value?.code
        }

    // The code is written before the field here, whereas the other setters write the field first;
    // the end state is the same.
    @Ignore
    var ruralPremiumLocation: RuralPremiumLocation? = null
        set(value) {
            ruralPremiumLocationCode = value?.code
            field = value
        }

    @Ignore
    var speciality: Speciality? = null
        set(value) {
            field = value
            specialityCode = value?.code
        }

    // Setting this list also rebuilds feeModifierCodes. Two modifiers whose codeWithSuffix values
    // are A and B give "A,B", and an empty list gives "".
    @Ignore
    var feeModifiers: List<AbFeeModifier> = listOf()
        set(value) {
            field = value
            feeModifierCodes = value.joinToString(",") { it.codeWithSuffix }
        }

    // Holds diagnoses already read from the database; the diagnoses getter treats an empty list as
    // not yet loaded.
    @Ignore
    private var loadedDiagnoses = listOf<Diagnosis>()

    // A null lookup also fails the province check, because null != province, so the default is
    // used. If ServiceLocation.default returns null, service_location keeps its value.
    init {
        // Keep the service location consistent with the record's province
        val serviceLocation = serviceLocationObject
        if (serviceLocation?.province != province) {
            // Same as the serviceLocationObject setter, which can't be called before its declaration.
            ServiceLocation.default(province)?.let { service_location = it.code }
        }
    }

    // A null or zero id both count as not saved.
    override val isSavedLocally: Boolean get() {
        return id?.let { it > 0 } ?: false
    }

    override val isSavedRemotely: Boolean get() {
        return record_id?.let { it > 0 } ?: false
    }

    // The flag is always set in memory. A record that already has a row is also updated by a
    // direct UPDATE on the deleted column alone, so no other column is rewritten. An unsaved
    // record only has its in-memory flag set.
    override fun markAsDeleted() {
        deleted = true
        if (isSavedLocally) {
            SugarRecord.executeQuery("UPDATE record SET deleted = 1 WHERE id = ?", id.toString())
        }
    }

    override fun remoteId(): Int? {
        return record_id
    }

    // afterSave runs after SugarRecord.save so that id has been assigned before the
    // record_diagnosis rows are keyed by it.
    override fun save(): Long {
        val recordId = SugarRecord.save(this)
        afterSave()

        return recordId
    }

    override fun updateSyncStatus(status: Int) {
        SyncableModel.updateSyncStatus(this, status)
    }

    // Reading diagnoses here may run a database query when this record is saved and its diagnoses
    // are not cached.
    override val data: String get() {
        return "Record{" +
            "guid=${guid}, " +
            "record_id=${record_id}, " +
            "date_of_service=${date_of_service}, " +
            "after_hours=${after_hours}, " +
            "call_out=${call_out}, " +
            "call_time=${call_time}, " +
            "start_time=${start_time}, " +
            "end_time=${end_time}, " +
            "service_location=${service_location}, " +
            "sync_status=${sync_status}, " +
            "status=${status}, " +
            "deleted=${deleted}, " +
            "billing_item=${billing_item?.code}, " +
            "on_billing_item=${on_billing_item?.code}, " +
            "ab_billing_item=${ab_billing_item?.code}, " +
            "note=${note}, " +
            "user_id=${user_id}, " +
            "amount_billed=${amount_billed}, " +
            "masterNumber=${masterNumber}, " +
            "province=${province}, " +
            "timezone=${timezone}, " +
            "patientAdmissionDate=${patientAdmissionDate}, " +
            "encounterGuid=${encounterGuid}, " +
            "encounterNumber=${encounterNumber}, " +
            "requiresManualReview=${requiresManualReview}, " +
            "units=${units}, " +
            "cancellationNote=${cancellationNote}, " +
            "patientReferringPhysician guid=${patientReferringPhysician?.guid}, " +
            "recordTypeRawValue=${recordTypeRawValue}, " +
            "wsbcClaimNumber=${wsbcClaimNumber}, " +
            "areaOfInjuryCode=${areaOfInjuryCode}, " +
            "sideOfInjuryCode=${sideOfInjuryCode}, " +
            "natureOfInjuryCode=${natureOfInjuryCode}, " +
            "dateOfInjury=${dateOfInjury}, " +
            "businessArrangementValue=${businessArrangementValue}, " +
            "specialityCode=${specialityCode}, " +
            "functionalCentreName=${functionalCentreName}, " +
            "feeModifierCodes=${feeModifierCodes}, " +
            "calls=${calls}, " +
            "groupNumberValue=${groupNumberValue}, " +
            "customAmountBilled=${customAmountBilled}, " +
            "submissionCode=${submissionCodeValue}, " +
            "payeeNumber=${payeeNumberValue}, " +
            "ruralPremiumLocationCode=${ruralPremiumLocationCode}, " +
            "facility=$facility, " +
            "functionalCentre=$functionalCentreName, " +
            "areaOfInjury=${areaOfInjuryCode}, " +
            "sideOfInjury=${sideOfInjuryCode}, " +
            "natureOfInjury=${natureOfInjuryCode}, " +
            "businessArrangement=${businessArrangementValue}, " +
            "speciality=${specialityCode}, " +
            "feeModifiers=$feeModifiers, " +
            "groupNumber=${groupNumber}, " +
            "ruralPremiumLocation=${ruralPremiumLocation}, " +
            "diagnoses=${diagnoses}, " +
            "patient=${patient?.data}}"
    }

    override fun apiEndPoint(): String {
        return API_END_POINT
    }

    fun getStatus(): PaymentStatus {
        return PaymentStatus.fromValue(status)
    }

    fun setStatus(status: PaymentStatus) {
        this.status = status.rawValue
    }

    // The getter checks sources in order: pending _diagnoses first, then an empty list for an
    // unsaved record, then the cache, which is filled by a join query. A saved record with no
    // diagnoses runs the query again on every read, because its empty cache looks unloaded.
    var diagnoses: List<Diagnosis>
    get() {
        _diagnoses?.let{
            return it
        }

        return if (id == null) {
            listOf<Diagnosis>()
        } else {
            if (loadedDiagnoses.isEmpty()) {
                this.loadedDiagnoses = SugarRecord.findWithQuery(
                    Diagnosis::class.java,
                    "select diagnosis.* from diagnosis JOIN record_diagnosis on diagnosis.id = record_diagnosis.diagnosis where record_diagnosis.record = ?",
                    id.toString()
                )
            }

            this.loadedDiagnoses
        }
    }

    set(value) {
        // Both the pending list and the cache are set, so reads see the new list at once and the
        // next save() rewrites the links.
        this._diagnoses = value
        this.loadedDiagnoses = value
    }

    var billingItemForProvince: BillingItem?
    get() {
        // Any province other than BC, AB or ON gives null, and amountBilled then falls through to
        // 0.
        return when (province) {
            "BC" -> billing_item
            "AB" -> ab_billing_item
            "ON" -> on_billing_item
            else -> null
        }
    }

    set(billingItem) {
        // Only the column that matches the item's type is assigned, and the other two keep their
        // items. Setting an AbBillingItem on a BC record stores it, but this getter will still
        // return billing_item. Null clears all three columns.
        when (billingItem) {
            is BcBillingItem -> billing_item = billingItem
            is OnBillingItem -> on_billing_item = billingItem
            is AbBillingItem -> ab_billing_item = billingItem
            null -> {
                billing_item = null
                on_billing_item = null
                ab_billing_item = null
            }
        }
    }

    var amountBilled: Int
    get() {
        // Values are taken in order: explicit amount, then custom amount, then item amount times
        // units. For example, with amount_billed and customAmountBilled null, an item amount of
        // 3000 and 2 units give 6000. With units null or 0 the result is 3000, and with no item it
        // is 0.
        return amount_billed ?: customAmountBilled ?: billingItemForProvince?.let {
            it.amount.times(getUnitsSafe())
        } ?: 0
    }

    set(amountBilled) {
        amount_billed = amountBilled
    }

    // Clearing this column lets the getter compute the amount again, but a non-null
    // customAmountBilled still takes precedence.
    fun resetGeneralAmountBilled() {
        amount_billed = null
    }

    var payeeNumber: PayeeNumber?
    get() {
        return PayeeNumber.of(payeeNumberValue)
    }

    set(payeeNumber) {
        this.payeeNumberValue = payeeNumber?.value
    }

    var sideOfInjury: SideOfInjury?
    get() {
        return SideOfInjury.Companion.fromRawValue(sideOfInjuryCode)
    }

    set(sideOfInjury) {
        sideOfInjuryCode = sideOfInjury?.rawValue
    }

    var patientPublic: Patient?
    get() {
        return patient
    }

    set(newPatient) {
        patient = newPatient

        // The admission date is copied only if none has been set, so a later patient change keeps
        // the first date.
        if (patientAdmissionDate == null) {
            patientAdmissionDate = newPatient?.admission_date
        }

        // The physician is adopted only when the record has none yet and that physician's province
        // equals the record's province.
        if (patientReferringPhysician == null && newPatient?.physician?.province == province) {
            patientReferringPhysician = newPatient?.physician
        }
    }

    var serviceLocationObject: ServiceLocation?
    get() {
        return ServiceLocation.Companion.fromCode(service_location)
    }

    set(serviceLocationObject) {
        // Null is ignored, so service_location can be replaced through this setter but never
        // cleared.
        serviceLocationObject?.let {
            service_location = it.code
        }
    }

    var submissionCode: BcSubmissionCode?
    get() {
        return BcSubmissionCode.fromCode(submissionCodeValue)
    }

    set(newSubmissionCode) {
        submissionCodeValue = newSubmissionCode?.code
    }

    var recordType: RecordType?
    get() {
        return RecordType.fromRawValue(recordTypeRawValue)
    }

    set(newRecordType) {
        recordTypeRawValue = newRecordType?.rawValue
    }

    // Missing or non-positive units count as 1, so the billing item amount is never multiplied by
    // zero or a negative number.
    private fun getUnitsSafe(): Int {
        units?.let { units ->
            if (units > 0) {
                return units
            }
        }

        return 1
    }

    // This does nothing unless diagnoses were set since the last save. If they were, every link
    // row for this id is deleted and one RecordDiagnosis is saved per diagnosis; an empty list
    // therefore removes all links.
    private fun afterSave() {
        _diagnoses?.let {
            SugarRecord.deleteAll(
                RecordDiagnosis::class.java,
                "record = ?",
                id.toString()
            )

            _diagnoses?.forEach { diagnosis ->
                RecordDiagnosis(this, diagnosis).save()
            }

            // The setter refreshes the cache but also sets _diagnoses again, so the next line must
            // clear it; otherwise each later save would rewrite the links.
            diagnoses = _diagnoses!!

            _diagnoses = null
        }
    }

    // The code goes through the SideOfInjury lookup, so what gets stored is the rawValue of the
    // match, or null if the lookup finds nothing.
    fun setSideOfInjuryCode(code: String) {
        sideOfInjury = SideOfInjury.Companion.fromRawValue(code)
    }

    enum class Sort {
        MOST_RECENT,
        PATIENT_LAST_NAME
    }

    companion object {
        private const val API_END_POINT = "billing_records"
        private const val DEFAULT_TIMEZONE_TZ = "America/Los_Angeles"
    }
}
