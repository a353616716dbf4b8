/*
 * Saves a patient inside a deferred Single: it flags the record for upload, persists it through
 * SugarRecord, and links it to a group when a usable group id is given. It then records a
 * breadcrumb, requests a sync and reports an analytics event. Any exception along the way is
 * logged before it reaches the subscriber, and the same patient instance is emitted on success.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.GroupName
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroup
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Single

class SavePatient @Inject constructor(
    private val schedulers: Schedulers,
    private val sync: Sync,
    private val analytics: Analytics,
    private val errorHandler: ErrorHandler
) {

    fun save(patient: Patient, groupId: Long?): Single<Patient> {
        return Single.fromCallable {
            patient.apply {
                updateSyncStatus(SyncableModel.NEED_UPLOAD)
                save()
            }

            // Both null and -1 skip grouping.
            if (groupId != null && groupId != -1L) {
                createPatientGroup(patient, groupId)
            }

            errorHandler.logBreadcrumb("Patient saved: ${patient.data}")
            sync.requestLocalChangesSync()
            analytics.sendActionPerformed(
                if (patient.is_label_snap) "New Label Snap Patient" else "New Manual Patient created",
                patient.guid
            )
            patient
        }
            .doOnError { e -> errorHandler.logInternal(e) }
            .compose(schedulers.applyForSingle())
    }

    private fun createPatientGroup(patient: Patient, groupId: Long) {
        // A link is created only when no PatientGroup row already joins this patient's id to the
        // group id, so repeated saves with the same group do not duplicate it.
        if (!hasPatientGroup(patient, groupId)) {
            PatientGroup(patient, SugarRecord.findById(GroupName::class.java, groupId)).save()
        }
    }

    private fun hasPatientGroup(patient: Patient, groupId: Long): Boolean {
        return SugarRecord.find(
            PatientGroup::class.java, "patient = ? AND groupName =?",
            patient.id.toString(), groupId.toString()
        ).isNotEmpty()
    }
}
