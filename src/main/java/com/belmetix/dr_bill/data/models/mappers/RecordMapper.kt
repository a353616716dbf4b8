/*
 * Converts billing Record objects to and from the server's JSON shape. toJson writes a record's
 * fields as one object, choosing the key names for location, facility number and billing item by
 * the province codes "AB", "BC" and "ON", and wraps the result under "billing_record". save finds
 * or creates a Record by the JSON "guid" and hands it to update. update copies fields back,
 * resolves the physician, service location, billing item, patient and diagnoses through
 * repositories and Sugar queries, and saves the record only at the end. Any early
 * MappingResult.Error return leaves the fields set so far on the in-memory record without saving
 * them.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.getBooleanOrNull
import com.belmetix.dr_bill.common.getIntOrNull
import com.belmetix.dr_bill.common.getStringOrNull
import com.belmetix.dr_bill.common.joinToString
import com.belmetix.dr_bill.common.splitWithoutBlanks
import com.belmetix.dr_bill.common.toObjectList
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.database.ServiceLocationRepository
import com.belmetix.dr_bill.data.database.SqlHelper
import com.belmetix.dr_bill.data.database.SugarExtension
import com.belmetix.dr_bill.data.models.BcSubmissionCode
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PayeeNumber
import com.belmetix.dr_bill.data.models.PaymentStatus
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.mappers.helper.MappingResult
import com.belmetix.dr_bill.ui.common.MoneyFormatter
import com.orm.SugarRecord

import javax.inject.Inject

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import rx.exceptions.Exceptions

import timber.log.Timber

/**
 * Holds only injected collaborators and keeps no state of its own between calls.
 */
@Open
class RecordMapper @Inject constructor(
    private val serviceLocationRepository: ServiceLocationRepository,
    private val physicianRepository: PhysicianRepository,
    private val billingItemRepository: BillingItemRepository,
    private val dtf: DateTimeManager,
    private val railsTimezoneMapper: RailsTimezoneMapper,
    private val recordProvinceKindMapper: RecordProvinceKindMapper,
    private val moneyFormatter: MoneyFormatter,
    private val errorHandler: ErrorHandler
) {
    /**
     * A JSONException from any put is logged through errorHandler and rethrown via
     * Exceptions.propagate, so callers never receive a partly built object.
     */
    fun toJson(record: Record) = JSONObject().apply {
        try {
            put("status", record.getStatus().rawValue)
            put("guid", record.guid)
            put("id", record.record_id)
            put("user_id", record.user_id)
            put("kind", recordProvinceKindMapper.provinceToKind(record.province))

            // Alberta sends the location under "location_code". Every other province, including
            // unsupported ones, uses "service_location".
            when (record.province) {
                "AB" -> {
                    put("location_code", record.service_location)
                }
                else -> {
                    put("service_location", record.service_location)
                }
            }

            // A province other than these three gets no facility key at all.
            when (record.province) {
                "AB" -> put("facility_number", record.masterNumber)
                "BC" -> put("facility_num", record.masterNumber)
                "ON" -> put("master_number", record.masterNumber)
            }

            put("functional_centre", record.functionalCentreName)

            put("call_out", record.call_out)
            put("after_hours", record.after_hours)
            put("notes", record.note)
            put("encounter_guid", record.encounterGuid)
            put("encounter_number", record.encounterNumber)
            put("manual_review_indicator", record.requiresManualReview)
            // JSONObject.NULL keeps the key present with an explicit null. In org.json, putting a
            // plain null removes the key instead, as happens with "type" and "patient_guid" below.
            put("units", record.units ?: JSONObject.NULL)
            put("date_of_service", dtf.formatDateTimeForApi(record.date_of_service))
            // The admission date and the referring physician are written only when present, so
            // their keys are left out rather than sent as null.
            record.patientAdmissionDate?.let {
                put("inpatient_admission_date", dtf.formatDateTimeForApi(it))
            }

            record.patientReferringPhysician?.let {
                put("referring_or_requisitioning_hcpn", it.number)
            }

            put("call_time", dtf.formatDateTimeForApi(record.call_time))
            put("start_time", dtf.formatDateTimeForApi(record.start_time))
            put("end_time", dtf.formatDateTimeForApi(record.end_time))
            put("type", record.recordType?.rawValue)
            put("wsbc_claim_num", record.wsbcClaimNumber ?: JSONObject.NULL)
            put("injury_date", dtf.formatDateForApi(record.dateOfInjury) ?: JSONObject.NULL)
            put("injury_nature_code", record.natureOfInjuryCode ?: JSONObject.NULL)
            // The area code and side are joined by one space, for example area "X1" and side "L"
            // give "X1 L". If either part is missing, null is sent. update parses this same format
            // back.
            val injuryArea = if (record.areaOfInjuryCode != null && record.sideOfInjury?.rawValue != null) {
                "${record.areaOfInjuryCode} ${record.sideOfInjury?.rawValue}"
            } else {
                JSONObject.NULL
            }
            put("injury_area", injuryArea)
            // Each diagnosis is sent as an object holding only its id, for example [{"id":3}].
            // update reads this back with getString("id").
            put("diagnosis_ids", JSONArray(record.diagnoses.map {
                JSONObject().also { json ->
                    json.put("id", it.id)
                }
            }))
            put("patient_guid", record.patientPublic?.guid)

            put("timezone", railsTimezoneMapper.getRailsTimezone(record.timezone))

            // Only the Alberta billing item id is converted to Long. The other provinces pass
            // their id as it is.
            when (record.province) {
                "AB" -> put("ab_billing_item_id", record.ab_billing_item?.id?.toLong())
                "BC" -> put("bc_billing_item_id", record.billing_item?.id)
                "ON" -> put("on_billing_item_id", record.on_billing_item?.id)
            }

            put("group_lab_ihf_number", record.groupNumberValue ?: JSONObject.NULL)
            // An unset business arrangement is sent as an empty string, not null.
            put("business_arrangement", record.businessArrangementValue ?: "")
            put("skill_code", record.specialityCode)
            // Modifier codes are stored as one string and split into an array here. update joins
            // the array back with joinToString.
            put("modifier_codes", JSONArray(record.feeModifierCodes.splitWithoutBlanks()))
            put("pay_to_code", "BAPY")

            if (record.province == "AB") {
                // Alberta records always carry "calls", defaulting to 1 when unset.
                put("calls", record.calls ?: 1)
            }

            // A custom amount is sent only when the province's billing item allows one. Its value
            // is formatted from amountBilled.
            record.billingItemForProvince?.takeIf {
                it.allowsCustomAmount == true
            }?.run {
                put("custom_amount_billed", moneyFormatter.formatForApi(record.amountBilled))
            }

            // These keys are written only for BC records, and "rural_code" only when it is set.
            if (record.province == "BC") {
                put("payee_num", record.payeeNumber?.value ?: JSONObject.NULL)
                put("submission_code", record.submissionCode?.code ?: JSONObject.NULL)
                record.ruralPremiumLocationCode?.let {
                    put("rural_code", it)
                }
            }
        } catch (e: JSONException) {
            errorHandler.logInternal(e)
            // The rethrow makes the JSONException reach the caller as an unchecked exception.
            throw Exceptions.propagate(e)
        }
    }.let { JSONObject().put("billing_record", it) }

    /**
     * findOrInitializeBy returns the stored record with this guid or a new one. The record is
     * returned even when update reports an error, so callers get it either way.
     */
    fun save(json: JSONObject) =
            SugarExtension.findOrInitializeBy(Record::class.java, "guid", json.getString("guid")).let {
                if (update(it, json) is MappingResult.Error) {
                    Timber.i("Unable to save Record: %d", it.remoteId())
                }
                it
            }

    /**
     * Timezone is assigned first because the admission-date parse below depends on
     * record.timezone.
     */
    fun update(record: Record, json: JSONObject): MappingResult {
        record.timezone = railsTimezoneMapper.getTimezoneTZ(json.getStringOrNull("timezone"))
        // call_time is always replaced, even by null. date_of_service is overwritten only when it
        // parses to a value.
        record.call_time = dtf.parseApiDateTime(json.getStringOrNull("call_time"))

        dtf.parseApiDateTime(json.getStringOrNull("date_of_service"))?.let {
            record.date_of_service = it
        }

        record.patientAdmissionDate = dtf.parseApiDate(json.getStringOrNull("inpatient_admission_date"), record.timezone)
        // getInt and getString throw JSONException when the key is missing, so status, guid, id,
        // user_id and kind are required.
        record.setStatus(PaymentStatus.fromValue(json.getInt("status")))
        record.guid = json.getString("guid")
        record.record_id = json.getInt("id")
        record.user_id = json.getInt("user_id")
        val province = recordProvinceKindMapper.kindToProvince(json.getString("kind"))
        record.province = province
        // The province is stored before this check, so an unsupported province stays on the
        // unsaved record when Error is returned.
        if (!Province.isSupported(province)) {
            return MappingResult.Error("Record province not supported: $province")
        }

        // The referring physician is replaced only when the key holds a non-null value. Otherwise
        // the existing one is kept.
        if (!json.isNull("referring_or_requisitioning_hcpn")) {
            record.patientReferringPhysician = physicianRepository.get(record.province, json.getString("referring_or_requisitioning_hcpn"))
        }

        val serviceLocation = when (record.province) {
            "AB" -> json.getStringOrNull("location_code")
            else -> json.getStringOrNull("service_location")
        }

        record.serviceLocationObject = serviceLocationRepository.getByCode(serviceLocation, record.province)

        // Provinces other than AB, BC and ON get a null master number.
        record.masterNumber = when (record.province) {
            "AB" -> json.getStringOrNull("facility_number")
            "BC" -> json.getStringOrNull("facility_num")
            "ON" -> json.getStringOrNull("master_number")
            else -> null
        }

        record.functionalCentreName = json.getStringOrNull("functional_centre")

        // call_out, after_hours, encounter_guid and manual_review_indicator keep their current
        // values when the key is absent or null.
        json.getBooleanOrNull("call_out")?.let {
            record.call_out = it
        }

        record.end_time = dtf.parseApiDateTime(json.getStringOrNull("end_time"))
        record.start_time = dtf.parseApiDateTime(json.getStringOrNull("start_time"))

        json.getBooleanOrNull("after_hours")?.let {
            record.after_hours = it
        }

        record.note = json.optString("notes", "")
        json.getStringOrNull("encounter_guid")?.let {
            record.encounterGuid = it
        }
        record.encounterNumber = json.getIntOrNull("encounter_number")
        json.getBooleanOrNull("manual_review_indicator")?.let {
            record.requiresManualReview = it
        }
        // units and calls are overwritten with null when the key is absent.
        record.units = json.getIntOrNull("units")
        record.calls = json.getIntOrNull("calls")
        record.payeeNumber = PayeeNumber.of(json.getStringOrNull("payee_num"))

        // amountBilled changes only when the key exists. A null or unparsable value then becomes
        // 0, while the custom amount below becomes null in the same case.
        if(json.has("amount_billed")) {
            record.amountBilled = moneyFormatter.parseFromApi(json.getStringOrNull("amount_billed")) ?: 0
        }

        if (json.has("custom_amount_billed")) {
            record.customAmountBilled = moneyFormatter.parseFromApi(json.getStringOrNull("custom_amount_billed"))
        }

        record.recordType = RecordType.fromRawValue(json.getStringOrNull("type"))
        record.wsbcClaimNumber = json.getStringOrNull("wsbc_claim_num")
        val injuryArea = json.getStringOrNull("injury_area")
        // The regex needs exactly two word-character groups separated by one space. For example,
        // "X1 L" yields area "X1" and side code "L", while "X1" alone clears both fields.
        if (injuryArea != null && !injuryArea.isBlank() && Regex("\\w+ \\w+").matches(injuryArea)) {
            val split = injuryArea.split(" ")
            record.areaOfInjuryCode = split.first()
            record.setSideOfInjuryCode(split.last())
        } else {
            record.areaOfInjuryCode = null
            record.sideOfInjury = null
        }
        record.dateOfInjury = dtf.parseApiDateTime(json.getStringOrNull("injury_date"))
        record.natureOfInjuryCode = json.getStringOrNull("injury_nature_code")
        record.businessArrangementValue = json.getStringOrNull("business_arrangement")
        record.specialityCode = json.getStringOrNull("skill_code")
        record.feeModifierCodes = json.optJSONArray("modifier_codes").joinToString()
        record.groupNumberValue = json.getStringOrNull("group_lab_ihf_number")

        // For provinces other than BC, the submission code and rural code are left untouched.
        if (record.province == "BC") {
            record.submissionCode = BcSubmissionCode.fromCode(json.getStringOrNull("submission_code"))
            record.ruralPremiumLocationCode = json.getStringOrNull("rural_code")
        }

        // The key is built from the lowercased province, for example "BC" gives
        // "bc_billing_item_id".
        if (!updateBillingItem(record, json)) {
            val jsonKey = "${record.province.toLowerCase()}_billing_item_id"
            return MappingResult.Error("Could not find record billing item with id: ${json.getString(jsonKey)}")
        }

        // The key "patient_guid" must be present or getString throws. A guid with no matching
        // local patient returns Error before anything is saved.
        val patientGuid = json.getString("patient_guid")
        val p = findPatient(patientGuid) ?: return MappingResult.Error("Could not find patient with guid $patientGuid")
        record.patientPublic = p

        // Diagnoses are replaced only when "diagnosis_ids" is present. Otherwise the existing
        // links are kept.
        if (json.has("diagnosis_ids")) {
            val ids = json.getJSONArray("diagnosis_ids").toObjectList().map {
                it.getString("id")
            }

            // ids are bound as query arguments, one placeholder each
            val placeholders = ids.joinToString(",") { "?" }
            // For example, three ids give "?,?,?", and each id is bound to one placeholder.
            val diagnoses = SugarRecord.findWithQuery(Diagnosis::class.java, "select * from diagnosis where id in (${placeholders})", *ids.toTypedArray())
            record.diagnoses = diagnoses
        }

        // A returned id of -1 is treated as a failed save.
        if (record.save() == -1L) {
            return MappingResult.Error("Error saving record")
        }

        return MappingResult.Success
    }

    /**
     * Returns the first stored patient whose guid matches, or null when none does. The query runs
     * inside with(SqlHelper), which brings that object's members into scope.
     */
    private fun findPatient(patientGuid: String?) : Patient? {
        return with(SqlHelper) {
            SugarRecord.find(Patient::class.java, "guid = ?", patientGuid).firstOrNull()
        }
    }

    /**
     * Reads the province-specific id as a string and converts it to Long. A missing key throws
     * JSONException, and a non-numeric value throws NumberFormatException. Returns true and
     * assigns billingItemForProvince when the repository finds the item. Returns false and leaves
     * the record unchanged when it does not.
     */
    private fun updateBillingItem(record: Record, jsonObject: JSONObject): Boolean {
        val billingItemId = jsonObject.getString("${record.province.toLowerCase()}_billing_item_id").toLong()
        return billingItemRepository.getById(record.province, billingItemId)?.let {
            record.billingItemForProvince = it
            return true
        }  ?: false
    }
}
