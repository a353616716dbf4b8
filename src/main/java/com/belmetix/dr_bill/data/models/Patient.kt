/*
 * A patient record stored by Sugar ORM in the PATIENT table, and a SyncableModel whose remote
 * endpoint is "patients". On the first save(), a random guid and a creation time are filled in.
 * Every save() also rebuilds the lowercase search text and then hands the record to SugarRecord.
 * The other members derive display names, initials, gender flags, insurance category and
 * completeness from the fields. groups() and diagnoses() run raw SQL, and diagnoses() relies on
 * last_diagnoses holding the comma-separated id list that setLastDiagnoses writes.
 */
package com.belmetix.dr_bill.data.models

import com.orm.SugarRecord
import com.orm.annotation.Table
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import rx.exceptions.Exceptions

@Table(name = "PATIENT")
data class Patient(
        var id: Long? = null,

        @JvmField var first_name: String = "",
        @JvmField var last_name: String = "",
        var phn: String = "",
        @JvmField var date_of_birth: Date? = null,
        @JvmField var gender: String? = null,

        @JvmField var image_path: String? = null,

        @JvmField var guid: String = "",
        var patient_id: Int? = null,

        var created_at: Date? = null,

        @JvmField var updated_at: Date? = null,

        @JvmField var removed: Boolean = false,

        var ocr_status: Boolean = false,

        @JvmField var is_label_snap: Boolean = false,

        var search_field: String? = null,

        var last_diagnoses: String = "",

        @JvmField var physician: Physician? = null,

        @JvmField var admission_date: Date? = null,

        @JvmField var issues_resolved: Boolean = true,

        var insuranceType: String = INSURANCE_PUBLIC,
        @JvmField var insuranceCompany: String? = null,
        var insuranceProvince: String = INSURANCE_POLICY_DEFAULT,
        var insurancePrivateBilling: Boolean = false,
        var insuranceBillInsurer: Boolean = false,
        @JvmField var insuranceNotes: String? = null,
        @JvmField var insuranceVersionCode: String? = null,
        var insurancePolicyNumber: String = phn,
        @JvmField var addressStreet: String? = null,
        @JvmField var addressCity: String? = null,
        @JvmField var addressPostalCode: String? = null,
        @JvmField var addressState: String? = null,
        @JvmField var addressCountry: String? = null,
        @JvmField var email: String? = null,
        @JvmField var phone: String? = null,

        override var sync_status: Int = 0,

        override var syncStatusUpdatedAt: Date? = Date()
) : SyncableModel {

    enum class Sort {
        LAST_NAME, MOST_RECENT
    }

    // Gives -1 in place of a null id, so callers get a non-null Long before the record has been
    // saved.
    val idNonNull: Long get() = id ?: -1L

    fun hasImageToUpload(): Boolean = image_path != null

    // guid and created_at are only filled when missing, so they stay the same across repeated
    // saves. search_field is recomputed every time, so it follows edits to the names or the policy
    // number.
    override fun save(): Long {
        if (guid.isEmpty()) {
            guid = UUID.randomUUID().toString()
        }

        if (created_at == null) {
            created_at = Date()
        }

        search_field = buildSearchField()
        return SugarRecord.save(this)
    }

    // A removed record always counts as complete. Otherwise both names and a birth date are
    // required. For example, a Private patient whose insurer is not billed is complete even with
    // an empty policy number.
    val isComplete: Boolean get() {
        return if (removed) true else {
            // Names
            first_name.isNotEmpty() &&
                    last_name.isNotEmpty() &&
                    (date_of_birth != null) &&
                    // Public or insurer-billed patients need a policy number
                    if (insuranceType != "Public" && !insuranceBillInsurer) true else insurancePolicyNumber.isNotEmpty()
        }
    }

    // A null id is treated as 0, so a record that has never been saved reports false.
    override val isSavedLocally: Boolean get() = (id ?: 0) > 0

    // Uses the same patient_id that remoteId() returns, so having a remote id means the record is
    // saved remotely.
    override val isSavedRemotely: Boolean get() = patient_id != null

    override fun remoteId(): Int? = patient_id

    override fun markAsDeleted() {
    }

    // Both names give "Last, First", for example "Lee, Ann". A single name is returned alone, and
    // no names give an empty string.
    fun getFullName(): String {
        return if (last_name.isNotEmpty() && first_name.isNotEmpty()) {
            "$last_name, $first_name"
        } else if (last_name.isNotEmpty()) {
            "$last_name"
        } else if (first_name.isNotEmpty()) {
            "$first_name"
        } else {
            ""
        }
    }

    // Callers use both the property and the function form.
    val fullName: String
        @JvmName("fullNameProperty") get() = getFullName()

    // The last name takes priority. For example, last "" and first "ann" give "A", uppercased in
    // the default locale.
    fun getInitial(): String {
        return if (last_name.isNotEmpty()) {
            last_name[0].toString().uppercase(Locale.getDefault())
        } else if (first_name.isNotEmpty()) {
            first_name[0].toString().uppercase(Locale.getDefault())
        } else {
            ""
        }
    }

    // The check is exact and case-sensitive, so "male" or "m" return false, as does a null gender.
    fun isMale(): Boolean {
        return gender?.let {
            it == "Male" || it == "M"
        } ?: false
    }

    fun isFemale(): Boolean {
        return gender?.let {
            it == "Female" || it == "F"
        } ?: false
    }

    val isInsurancePublic: Boolean get() {
        return insuranceType == INSURANCE_PUBLIC
    }

    fun isInsurancePrivate(): Boolean {
        return insuranceType == INSURANCE_PRIVATE
    }

    // Callers use both the property and the function form.
    val isInsurancePrivate: Boolean
        @JvmName("isInsurancePrivateProperty") get() = isInsurancePrivate()

    // Follows the patient_group join rows that link this patient's id to group_name ids. The id is
    // bound as the single query parameter.
    fun groups(): MutableList<GroupName> {
        val query = "SELECT group_name.* FROM group_name JOIN patient_group " +
                "ON patient_group.groupname = group_name.id WHERE patient_group.patient = ?"
        return SugarRecord.findWithQuery(GroupName::class.java, query, id.toString())
    }

    // last_diagnoses is inserted straight into the IN clause, so it must be a comma-separated id
    // list such as "3,7".
    fun diagnoses(): List<Diagnosis> {
        val query = "SELECT * FROM diagnosis WHERE id IN ($last_diagnoses)"
        return SugarRecord.findWithQuery(Diagnosis::class.java, query)
    }

    // For diagnoses with ids 3 and 7, join(",") gives "3,7". An empty list leaves the previous
    // value unchanged. A JSONException is rethrown unchecked through Exceptions.propagate.
    fun setLastDiagnoses(diagnoses: List<Diagnosis>) {
        var ids = JSONArray()
        diagnoses.forEach { diag ->
            ids.put(diag.id)
        }
        if (ids.length() > 0) {
            last_diagnoses = try {
                ids.join(",")
            } catch (e: JSONException) {
                throw Exceptions.propagate(e)
            }
        }
    }

    // The parts are joined with no separator. For example, "Ann", "Lee" and "123" become
    // "annlee123".
    private fun buildSearchField(): String {
        return (first_name + last_name + insurancePolicyNumber).lowercase(Locale.getDefault())
    }

    companion object {
        private const val API_ENDPOINT = "patients"
        const val INSURANCE_PUBLIC = "Public"
        const val INSURANCE_PRIVATE = "Private"
        const val INSURANCE_POLICY_DEFAULT = "BC"

        /**
         * Only the image, province and physician are set, so the names stay empty and isComplete
         * is false until they are filled. guid is left empty for save() to assign. The record is
         * flagged NEED_UPLOAD.
         */
        fun buildLabelSnap(imagePath: String, province: String, physician: Physician?): Patient {
            return Patient().apply {
                image_path = imagePath
                is_label_snap = true
                insuranceProvince = province
                this.physician = physician
                created_at = Date()
                updated_at = Date()
                updateSyncStatus(SyncableModel.NEED_UPLOAD)
            }
        }
    }

    // This summary leaves out the names, phn, birth date, policy number, address and contact
    // fields.
    override val data: String get() {
        return "Patient(" +
                "image_path=$image_path, " +
                "guid='$guid', " +
                "patient_id=$patient_id, " +
                "created_at=$created_at, updated_at=$updated_at, " +
                "removed=$removed, " +
                "sync_status=$sync_status, " +
                "ocr_status=$ocr_status, " +
                "is_label_snap=$is_label_snap, " +
                "last_diagnoses='$last_diagnoses', " +
                "physician=$physician, " +
                "admission_date=$admission_date, " +
                "issues_resolved=$issues_resolved, " +
                "insuranceType='$insuranceType', " +
                "insuranceCompany=$insuranceCompany, " +
                "insuranceProvince='$insuranceProvince', " +
                "insurancePrivateBilling=$insurancePrivateBilling, " +
                "insuranceBillInsurer=$insuranceBillInsurer, " +
                "insuranceNotes=$insuranceNotes, " +
                "insuranceVersionCode=$insuranceVersionCode)"
    }

    override fun apiEndPoint(): String {
        return API_ENDPOINT
    }
}
