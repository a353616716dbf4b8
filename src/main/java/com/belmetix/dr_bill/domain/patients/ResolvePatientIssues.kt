/*
 * Marks a patient's issues resolved, flags the record for upload and saves it; the breadcrumb and
 * the sync request fire only once the save's first emission has been taken and the stream
 * completes.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.SyncableModel
import com.belmetix.dr_bill.domain.sync.Sync
import javax.inject.Inject
import rx.Completable

@PerApplication
class ResolvePatientIssues @Inject constructor(
    private val schedulers: Schedulers,
    private val patientRepository: PatientRepository,
    private val sync: Sync,
    private val errorHandler: ErrorHandler
) {

    fun resolve(patient: Patient): Completable {
        // apply mutates the caller's patient in place before saving, so that instance shows the
        // resolved state even if the save fails.
        return patientRepository.save(patient.apply {
            issues_resolved = true
            updateSyncStatus(SyncableModel.NEED_UPLOAD)
        })
            .take(1)
            .toCompletable()
            .doOnCompleted {
                errorHandler.logBreadcrumb("Patient saved after issue resolved")
                sync.requestLocalChangesSync()
            }
            .compose(schedulers.applyForCompletable())
    }
}
