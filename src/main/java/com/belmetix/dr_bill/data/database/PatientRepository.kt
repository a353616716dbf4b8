/*
 * Runs SugarORM reads and writes for patients and their linked rows, wrapping most calls in RxJava
 * Observables or Completables so the SQL runs only when subscribed; filter and getPatientGroups
 * run at once on the caller's thread. Listing and filtering build raw SQL from shared fragments:
 * getOrderQuery supplies an ORDER BY clause ending in a space, and getSearchQuery supplies AND
 * conditions, one per search term. The sync queries pick rows by syncstatus and patientId.
 * deletePatientsAndRelations removes child rows before the patients themselves, all inside one
 * database transaction.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroup
import com.belmetix.dr_bill.data.models.PatientGroupOption
import com.belmetix.dr_bill.data.models.PatientIssue
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordDiagnosis
import com.belmetix.dr_bill.data.models.SyncableModel
import com.orm.SugarContext
import com.orm.SugarRecord
import com.orm.helper.SugarTransactionHelper
import java.util.Date
import javax.inject.Inject
import rx.Completable
import rx.Observable

@Open
class PatientRepository @Inject constructor() {

    fun get(id: Long): Observable<Patient> {
        return Observable.fromCallable { SugarRecord.findById(Patient::class.java, id) }
    }

    fun getByGuids(guids: List<String>): Observable<List<Patient>> {
        return Observable.fromCallable {
            SugarRecord.find(Patient::class.java, "guid IN (${SqlHelper.idsListToQuery(guids)})")
        }
    }

    /**
     * The callable returns null after saving, so the Observable emits one null item and then
     * completes.
     */
    fun save(patient: Patient): Observable<Void> {
        return Observable.fromCallable {
            patient.save()
            null
        }
    }

    fun save(patients: List<Patient>): Completable {
        return Completable.fromAction {
            // Every save runs in one transaction, so a failing patient stops the whole batch
            // rather than leaving part of it saved.
            SugarTransactionHelper.doInTransaction {
                patients.forEach { patient -> patient.save() }
            }
        }
    }

    fun list(groupId: Long?, offset: Int, limit: Int, sort: Patient.Sort): Observable<List<Patient>> {
        return Observable.fromCallable {
            // A null groupId lists all patients that are not removed; any other value restricts
            // the list to that group through the patient_group join.
            groupId?.let { gid ->
                listAllWithGroup(gid, limit, offset, sort)
            } ?:
                    listAll(limit, offset, sort)
        }
    }

    private fun listAll(limit: Int, offset: Int, sort: Patient.Sort): List<Patient> {
        val orderQuery = getOrderQuery(sort)
        return SugarRecord.findWithQuery(Patient::class.java,
                "SELECT patient.* FROM patient WHERE removed = '0' OR removed is NULL $orderQuery" +
                        "LIMIT ? OFFSET ?",
                limit.toString(),
                offset.toString())
    }

    private fun listAllWithGroup(groupId: Long, limit: Int, offset: Int, sort: Patient.Sort): List<Patient> {
        val orderQuery = getOrderQuery(sort)
        // Placeholders bind in order: group id, limit, offset. The group id is compared as text
        // against patient_group.groupname.
        return SugarRecord.findWithQuery(Patient::class.java,
                "SELECT patient.* FROM patient JOIN patient_group on patient.id = patient_group.patient " +
                "WHERE patient_group.groupname = ? AND (removed = 0 OR removed is NULL) " +
                        "$orderQuery" +
                        "LIMIT ? OFFSET ?",
                groupId.toString(),
                limit.toString(),
                offset.toString())
    }

    /**
     * Unlike list, this has no offset and returns a plain List at once. Both branches share the
     * same search and order fragments and differ only in the group join and its bound id.
     */
    fun filter(query: String, groupOption: PatientGroupOption, limit: Int, sort: Patient.Sort): List<Patient> {
        return when (groupOption) {
            is PatientGroupOption.None -> {
                val searchQuery = getSearchQuery(query)
                val orderQuery = getOrderQuery(sort)
                SugarRecord.findWithQuery(
                        Patient::class.java,
                        "SELECT patient.* FROM patient WHERE (removed = '0' OR removed is NULL) $searchQuery$orderQuery" +
                                "LIMIT ?",
                        limit.toString())
            }
            is PatientGroupOption.Id -> {
                val searchQuery = getSearchQuery(query)
                val orderQuery = getOrderQuery(sort)
                SugarRecord.findWithQuery(Patient::class.java,
                        "SELECT patient.* FROM patient JOIN patient_group on patient.id = patient_group.patient " +
                                "WHERE patient_group.groupname = ? AND (removed = 0 OR removed is NULL) $searchQuery$orderQuery" +
                                "LIMIT ?",
                        groupOption.groupId.toString(),
                        limit.toString())
            }
        }
    }

    fun getPatientGroups(patient: Patient): List<PatientGroup> {
        // Rows whose groupname is 0 are left out. The patient must already have an id, or the
        // non-null assertion throws.
        return SugarRecord.find(PatientGroup::class.java, "patient = ? AND groupname <> 0", patient.id!!.toString())
    }

    /**
     * Both constants end in a space, so callers can append "LIMIT ?" directly.
     */
    private fun getOrderQuery(sort: Patient.Sort): String {
        return when (sort) {
            Patient.Sort.MOST_RECENT -> ORDER_MOST_RECENT
            Patient.Sort.LAST_NAME -> ORDER_LAST_NAME
        }
    }

    /**
     * Each term returned by SqlHelper.splitAndEscapeQuery becomes its own AND condition, so every
     * term must appear. For example, the terms "ann" and "lee" give "AND searchfield LIKE
     * '%ann%'AND searchfield LIKE '%lee%'".
     */
    private fun getSearchQuery(query: String): String {
        return SqlHelper.splitAndEscapeQuery(query).joinToString("", "") {
            "AND searchfield LIKE '%$it%'"
        }
    }

    fun needToUpload(): Observable<List<Patient>> {
        return Observable.fromCallable {
            // Picks patients flagged NEED_UPLOAD or lacking a patientId, skipping rows whose
            // removed flag is 1.
            SugarRecord.find(
                Patient::class.java,
                "(syncstatus = ? OR patientId is NULL) AND (removed != 1 OR removed is NULL)",
                SyncableModel.NEED_UPLOAD.toString()
            )
        }
    }

    fun needToDelete(): Observable<List<Patient>> {
        return Observable.fromCallable {
            // Only patients that have a patientId are returned for deletion; NEED_DELETE rows
            // without one are not matched.
            SugarRecord.find(Patient::class.java, "syncstatus = ? AND patientId is NOT NULL", SyncableModel.NEED_DELETE.toString())
        }
    }

    fun listUnusedSince(since: Date): Observable<List<Patient>> {
        return Observable.fromCallable {
            // Compares updatedat with Date.time, so the column is expected to hold epoch
            // milliseconds. Removed patients are not filtered out.
            SugarRecord.find(Patient::class.java, "patient.updatedat < ?", since.time.toString())
        }
    }

    fun getOldestUnsynced(): Observable<Patient?> {
        return Observable.fromCallable {
            // Ordering by sync_status_updated_at ascending with LIMIT 1 gives the unsynced patient
            // waiting longest. Rows with no timestamp are excluded, and an empty result yields
            // null.
            SugarRecord.findWithQuery(Patient::class.java, "SELECT * FROM patient WHERE syncstatus != ? AND sync_status_updated_at IS NOT NULL ORDER BY sync_status_updated_at ASC LIMIT 1", SyncableModel.ALREADY_SYNC.toString())
                .firstOrNull()
        }
    }

    fun deletePatientsAndRelations(patients: List<Patient>): Completable {
        return Completable.fromAction {
            val db = SugarContext.getSugarContext().sugarDb.db
            db.beginTransaction()
            try {
                // one bound placeholder per patient id
                val ids = patients.map { it.id.toString() }.toTypedArray()
                val placeholders = ids.joinToString(",") { "?" }
                // Diagnoses go first because they are found through their records. If the records
                // were deleted before this line, the subquery would no longer match them.
                SugarRecord.deleteAll(RecordDiagnosis::class.java, "record IN (SELECT record.id FROM record WHERE patient IN ($placeholders))", *ids)
                SugarRecord.deleteAll(Record::class.java, "patient IN ($placeholders)", *ids)
                SugarRecord.deleteAll(PatientIssue::class.java, "patient IN ($placeholders)", *ids)
                SugarRecord.deleteAll(PatientGroup::class.java, "patient IN ($placeholders)", *ids)
                SugarRecord.deleteInTx(patients)
                // Reached only if every delete succeeds. Otherwise the finally block ends the
                // transaction without this mark, and all the deletes roll back.
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    companion object {
        private const val ORDER_MOST_RECENT = "ORDER BY updatedat DESC "
        private const val ORDER_LAST_NAME =
            "ORDER BY (lastname || ', ' || firstname) COLLATE NOCASE "
    }
}
