/*
 * Reads and updates PatientIssue rows with SugarRecord. The list queries join each issue to its
 * patient and keep only patients whose issuesresolved is '0'. The Observable-returning methods
 * defer their queries until subscription. getBlocking, save and deleteAll run immediately on the
 * calling thread.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientIssue
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@PerApplication
class PatientIssueRepository @Inject constructor() {

    /**
     * Note that this does not ignore issues for patients that are in a "sent" list
     */
    fun listUnresolved(): Observable<List<PatientIssue>> {
        return Observable.fromCallable {
            // An issue counts as not dismissed when dismissed is '0' or null.
            SugarRecord.findWithQuery(PatientIssue::class.java,
                "select patient_issue.* " +
                "from patient_issue " +
                "JOIN patient on patient_issue.patient = patient.id " +
                "WHERE patient.issuesresolved = '0' " +
                    "AND (patient_issue.dismissed = '0' " +
                        "OR patient_issue.dismissed is null)")
        }
    }

    /**
     * Unlike the overload without arguments, this query does not exclude dismissed issues.
     */
    fun listUnresolved(patientId: Long): Observable<List<PatientIssue>> {
        return Observable.fromCallable {
            SugarRecord.findWithQuery(PatientIssue::class.java,
                "select patient_issue.* " +
                "from patient_issue " +
                "JOIN patient on patient_issue.patient = patient.id " +
                "WHERE patient.issuesresolved = '0' " +
                    "AND patient.id = ?",
                patientId.toString())
        }
    }



    /**
     * Runs on the calling thread. Returns null when the patient has no issue with that serverId.
     */
    fun getBlocking(patient: Patient, serverId: Int): PatientIssue? {
        return SugarRecord.find(PatientIssue::class.java, "patient = ? AND server_id = ?", "${patient.id}", "$serverId")
                .firstOrNull()
    }

    fun get(patient: Patient, serverId: Int): Observable<PatientIssue> {
        return Observable.fromCallable {
            getBlocking(patient, serverId)
        }
    }

    fun dismissAll(patient: Patient): Observable<Void?> {
        return Observable.fromCallable {
            // Marks every issue of the patient as dismissed, which removes them from
            // listUnresolved(). The Observable then emits a single null.
            SugarRecord.executeQuery("UPDATE patient_issue " +
                "SET dismissed = '1' WHERE patient = ?", "${patient.id}")
            null
        }
    }

    /**
     * Returns the row id from SugarRecord.save at once, without an Observable.
     */
    fun save(patientIssue: PatientIssue): Long {
        return SugarRecord.save(patientIssue)
    }

    fun deleteAll() {
        // Removes the PatientIssue rows of every patient.
        SugarRecord.deleteAll(PatientIssue::class.java)
    }

}
