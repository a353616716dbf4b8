/*
 * Fetches a patient through the repository with the shared scheduler transformer applied;
 * getSingle builds on get.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.models.Patient
import javax.inject.Inject
import rx.Observable
import rx.Single

@Open
open class GetPatient @Inject constructor(
    private val schedulers: Schedulers,
    private val patientRepository: PatientRepository
) {

    open fun get(id: Long): Observable<Patient> {
        return patientRepository.get(id).compose(schedulers.apply())
    }

    open fun getSingle(id: Long): Single<Patient> {
        // take(1) lets toSingle finish after the first emission; if get completes without
        // emitting, toSingle signals an error.
        return get(id).take(1).toSingle()
    }
}
