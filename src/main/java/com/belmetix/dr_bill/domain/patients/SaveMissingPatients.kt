/*
 * Inserts only the patients whose guid is not already stored, then marks Patient as updated when
 * any were inserted; the lookup is taken once as a Single, so the filter works from one snapshot
 * of existing records.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Completable

@Open
open class SaveMissingPatients @Inject constructor(
    private val patientRepository: PatientRepository,
    private val syncUpdates: SyncUpdates
) {

    open fun save(patients: List<Patient>): Completable {
        return patientRepository.getByGuids(patients.map { it.guid })
            .take(1)
            .toSingle()
            .flatMapCompletable { alreadyExistingPatients ->
                val existingGuids = alreadyExistingPatients.map { it.guid }
                val newPatients = patients.filter { !existingGuids.contains(it.guid) }

                patientRepository.save(newPatients)
                    .doOnCompleted {
                        // An empty list still reaches save, but the update flag is raised only
                        // when something new was written.
                        if (newPatients.isNotEmpty()) {
                            syncUpdates.markEntityAsUpdated(Patient::class.java)
                        }
                    }
            }
    }
}
