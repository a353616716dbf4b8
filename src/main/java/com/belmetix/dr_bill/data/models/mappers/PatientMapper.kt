/*
 * Converts patients between local Sugar ORM records and the server's JSON form. toJson builds the
 * upload payload, nesting the patient's fields, referring physician, group ids, insurance and
 * address under a "patient" key. build fills a new unsaved Patient, while save finds or creates
 * the record by guid and hands it to update. update runs setFields, persists the patient and, only
 * for a complete patient, syncs its group links and issues from the same JSON. setFields acts on
 * the "merged", "new" and "completed" statuses, moving records off merged patients and refreshing
 * the fields of new and completed ones.
 */
package com.belmetix.dr_bill.data.models.mappers

import com.google.gson.Gson
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.DateTimeManager
import com.belmetix.dr_bill.common.getStringOrNull
import com.belmetix.dr_bill.data.database.GroupRepository
import com.belmetix.dr_bill.data.database.PatientIssueRepository
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.database.SqlHelper
import com.belmetix.dr_bill.data.database.SugarExtension
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroup
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.data.models.mappers.helper.MappingResult
import com.orm.SugarRecord
import java.io.File
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

@Open
class PatientMapper @Inject constructor(
    private val patientRepository: PatientRepository,
    private val physicianRepository: PhysicianRepository,
    private val groupRepository: GroupRepository,
    private val patientIssueRepository: PatientIssueRepository,
    private val dateTimeManager: DateTimeManager,
    private val gson: Gson
) {
    fun toJson(patient: Patient): JSONObject {
        val patientJSON = JSONObject().apply {
            put("guid", patient.guid)

            // For a label-snap patient the name, gender and birth date keys are left out of the
            // payload entirely, not sent as null.
            if (!patient.is_label_snap) {
                put("first_name", patient.first_name)
                put("last_name", patient.last_name)
                put("gender", patient.gender)
                patient.date_of_birth?.also {
                    put("date_of_birth", dateTimeManager.formatDateTimeStringForApi(it))
                }
            }

            patient.admission_date?.also {
                put("admission_date", dateTimeManager.formatDateTimeStringForApi(it))
            }

            put("issues_resolved", patient.issues_resolved)

            // A patient without a physician still gets a "ref_physician" key, holding an empty
            // object.
            val physicianJSON = JSONObject()
            patient.physician?.also {
                physicianJSON.apply {
                    put("guid", it.guid)
                    put("first_name", it.first_name)
                    put("last_name", it.last_name)
                    put("practitioner_number", it.number)
                    put("province", it.province)
                }
            }
            put("ref_physician", physicianJSON)

            // Groups are sent only by server id, so groups with server ids 4 and 9 become
            // [{"id":4},{"id":9}].
            val groupsJSON = JSONArray(
                patient.groups().map { JSONObject().put("id", it.server_id) }
            )
            put("groups", groupsJSON)

            put("insurance_policy_number", patient.insurancePolicyNumber)
            put("insurance_province_code", patient.insuranceProvince)
            put("insurance_version_code", patient.insuranceVersionCode)
            put("insurance_type", patient.insuranceType)

            // Phone and email travel inside "private_insurance", and updateInsurance reads them
            // back from that same nested object.
            val privateInsuranceJSON = JSONObject().apply {
                put("bill_insurer", patient.insuranceBillInsurer)
                put("company", patient.insuranceCompany)
                put("notes", patient.insuranceNotes)
                put("opted_into_private_billing", patient.insurancePrivateBilling)
                put("phone_number", patient.phone)
                put("email", patient.email)
            }
            put("private_insurance", privateInsuranceJSON)

            val addressJSON = JSONObject().apply {
                put("address_line", patient.addressStreet)
                put("city", patient.addressCity)
                put("postal_code", patient.addressPostalCode)
                put("province", patient.addressState)
                put("country", patient.addressCountry)
            }
            put("address", addressJSON)
        }


        return JSONObject().apply {
            put("patient", patientJSON)
        }
    }

    /**
     * A fresh Patient has no database id, so the merge transfer in setFields is skipped and
     * nothing is saved here.
     */
    fun build(json: JSONObject): Patient = setFields(Patient(), json)

    /**
     * getString throws if "guid" is absent, so save needs a guid, unlike setFields which treats it
     * as optional.
     */
    fun save(json: JSONObject): Patient {
        val patient = SugarExtension.findOrInitializeBy(
            Patient::class.java,
            "guid",
            json.getString("guid")
        )

        update(patient, json)

        return patient
    }

    private fun setFields(patient: Patient, patientJSON: JSONObject): Patient {
        // The merge check runs before the id and guid are overwritten, so records are moved off
        // the patient as it is stored locally.
        if (patientJSON.getStringOrNull("status_name") == STATUS_MERGED) {
            transferMergedRecords(patient, patientJSON)

            // mark the merged patient as removed
            patient.removed = patientJSON.getBoolean("deleted")
        }

        // getInt throws when "id" is missing, which aborts the whole mapping for every status.
        patient.patient_id = patientJSON.getInt("id")

        if (!patientJSON.isNull("guid")) {
            patient.guid = patientJSON.getString("guid")
        }

        // Any other status, or none, leaves every field except id, guid and, for merged, removed
        // unchanged.
        when (patientJSON.getStringOrNull("status_name")) {
            STATUS_NEW, STATUS_COMPLETED -> {
                val updatedAtStr = patientJSON.getStringOrNull("updated_at")

                // Both a real null and the literal text "null" fall back to the current time.
                patient.updated_at = if (updatedAtStr != null && updatedAtStr != "null") {
                    dateTimeManager.parseApiDateTime(updatedAtStr)
                } else {
                    Date()
                }

                // The key must exist or getString throws, while the text "null" keeps the stored
                // birth date.
                val dob = patientJSON.getString("date_of_birth")
                if (dob != "null")
                    patient.date_of_birth = dateTimeManager.parseApiDateTime(dob)

                // optString yields "" for a missing key, so an empty, missing or "null" admission
                // date keeps the stored one.
                patientJSON.optString("admission_date").takeIf {
                    !it.isNullOrEmpty() && it != "null"
                }?.let {
                    patient.admission_date = dateTimeManager.parseApiDateTime(it)
                }

                patient.first_name = patientJSON.getString("first_name")
                patient.last_name = patientJSON.getString("last_name")

                // Gender is cut to its first letter and uppercased, so "female" becomes "F". When
                // it is absent, the stored value is kept, and a patient with none gets "M".
                patient.gender = if (
                    !patientJSON.isNull("gender") &&
                    patientJSON.optString("gender").isNotEmpty()
                ) {
                    patientJSON.getString("gender").substring(0, 1).uppercase(Locale.getDefault())
                } else if (patient.gender == null) {
                    "M"
                } else {
                    patient.gender
                }

                patient.removed = patientJSON.getBoolean("deleted")

                // A missing or null "issues_resolved" counts as resolved.
                patient.issues_resolved =
                    patientJSON.isNull("issues_resolved") || patientJSON.getBoolean("issues_resolved")

                updateReferringPhysician(patient, patientJSON)
                updateInsurance(patient, patientJSON)
                updateAddress(patient, patientJSON)

                // An incomplete patient returns here, keeping its label-snap flag and its image.
                if (!patient.isComplete)
                    return patient

                patient.is_label_snap = false

                // The path is cleared before the file is deleted, so the patient never points at a
                // removed image.
                val filePath = patient.image_path
                patient.image_path = null

                // Delete the existing image
                filePath?.also {
                    val file = File(it)
                    if (file.exists()) file.delete()
                }
            }
        }
        return patient
    }

    /**
     * Runs only when "merge_id" is set and the local patient already has a database id. It looks
     * up the local patient whose guid equals merge_id and points every row of the record table
     * from this patient's id to that one. If no such patient exists locally, nothing moves.
     */
    private fun transferMergedRecords(patient: Patient, jsonObject: JSONObject) {
        jsonObject.optString("merge_id").takeIf {
            it.isNotEmpty() && it != "null" && patient.id != null
        }?.also { merged_to_guid ->
            SqlHelper.firstOrNull(
                SugarRecord.find(Patient::class.java, "guid = ?", merged_to_guid)
            )?.also {
                SugarRecord.executeQuery(
                    "UPDATE record SET patient = ? WHERE patient = ?",
                    it.id!!.toString(),
                    patient.id!!.toString()
                )
            }
        }
    }

    private fun updateReferringPhysician(patient: Patient, jsonObject: JSONObject) {
        if (jsonObject.isNull("ref_physician"))
            return

        val json = jsonObject.getJSONObject("ref_physician")

        // Gson maps the raw physician JSON straight onto Physician, so its keys must match that
        // class's fields.
        val physician = gson.fromJson(json.toString(), Physician::class.java)

        // Only physicians from supported provinces are linked
        if (Province.isSupported(physician.province)) {
            patient.physician = physicianRepository.createOrUpdateIfNeeded(physician)
        }
    }

    private fun updateInsurance(patient: Patient, jsonObject: JSONObject) {
        // These three keys must be present or getString throws. The version code, by contrast, is
        // set to null when the server sends null.
        patient.insurancePolicyNumber = jsonObject.getString("insurance_policy_number")
        patient.insuranceProvince = jsonObject.getString("insurance_province_code")
        patient.insuranceType = jsonObject.getString("insurance_type")
        patient.insuranceVersionCode = if (jsonObject.isNull("insurance_version_code")) {
            null
        } else {
            jsonObject.getString("insurance_version_code")
        }

        // Without a private insurance object, the stored private fields are kept. With one, any
        // missing subkey overwrites its field with "" or false.
        if (jsonObject.isNull("private_insurance")) return

        val privateInsuranceJSON = jsonObject.getJSONObject("private_insurance")
        patient.insuranceCompany = privateInsuranceJSON.optString("company")

        patient.insurancePrivateBilling =
            privateInsuranceJSON.optBoolean("opted_into_private_billing")

        patient.insuranceBillInsurer = privateInsuranceJSON.optBoolean("bill_insurer")

        patient.insuranceNotes = privateInsuranceJSON.optString("notes")

        patient.phone = privateInsuranceJSON.optString("phone_number")
        patient.email = privateInsuranceJSON.optString("email")
    }

    private fun updateAddress(patient: Patient, jsonObject: JSONObject) {
        if (jsonObject.isNull("address"))
            return

        val address = jsonObject.getJSONObject("address")
        // Same rule as private insurance: a present address object overwrites absent parts with
        // "", while an absent or null address keeps the old values.
        patient.addressStreet = address.optString("address_line")
        patient.addressCity = address.optString("city")
        patient.addressState = address.optString("province")
        patient.addressPostalCode = address.optString("postal_code")
        patient.addressCountry = address.optString("country")
    }

    /**
     * Sugar's save returns -1 on failure, which gives an Error and skips groups and issues. Those
     * sync after the save, so the patient has an id for the link and issue rows.
     */
    fun update(patient: Patient, json: JSONObject): MappingResult {
        setFields(patient, json).apply {
            if (save() == -1L) return MappingResult.Error("Error saving patient")
            if (isComplete) {
                updateGroups(this, json)
                updateIssues(this, json)
            }
        }

        return MappingResult.Success
    }

    /**
     * The JSON list is the full truth for links. With no "groups" key the links stay untouched,
     * but an empty list removes them all. Example: local links to A and B, JSON lists B and C. B
     * is kept, a link to C is created, and A's link is deleted. Server ids with no local group are
     * ignored, and each group that is found is marked not removed.
     */
    fun updateGroups(patient: Patient, jsonObject: JSONObject) {
        if (!jsonObject.has("groups")) return

        val existingGroups = patientRepository.getPatientGroups(patient).toMutableList()
        val jsonArray = jsonObject.getJSONArray("groups")

        for (i in 0 until jsonArray.length()) {
            val groupJson = jsonArray.getJSONObject(i).getLong("id")

            groupRepository.getByServerId(groupJson)?.also {
                it.removed = false
                it.save()

                // check if the group already exists
                val existingGroup = existingGroups.find { patientGroup ->
                    patientGroup.group_name?.id == it.id
                }
                if (existingGroup == null) {
                    PatientGroup(patient, it).save()
                } else {
                    existingGroups.remove(existingGroup)
                }
            }
        }
        // Whatever is left is linked locally but absent from the JSON, so those link rows are
        // deleted.
        existingGroups.map { SugarRecord.delete(it) }
    }

    /**
     * Issues are only added, matched by server id. Existing ones are never updated or removed
     * here.
     */
    private fun updateIssues(patient: Patient, jsonObject: JSONObject) {
        if (!jsonObject.has("issues")) return

        val jsonArray = jsonObject.getJSONArray("issues")

        for (i in 0 until jsonArray.length()) {
            val issueJson = jsonArray.getJSONObject(i)

            val serverId = issueJson.getInt("id")

            if (patientIssueRepository.getBlocking(patient, serverId) == null) {
                PatientIssue(
                    serverId = issueJson.getLong("id"),
                    message = issueJson.getString("message"),
                    patient = patient
                ).also { patientIssueRepository.save(it) }
            }
        }
    }

    /**
     * Compared against the server's "status_name" value in setFields.
     */
    companion object {
        private const val STATUS_MERGED = "merged"
        private const val STATUS_NEW = "new"
        private const val STATUS_COMPLETED = "completed"
    }
}
