/*
 * Saves and loads PatientGroup rows with SugarRecord. Both calls are deferred until subscription.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.data.models.PatientGroup
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Completable
import rx.Observable

class PatientGroupRepository @Inject constructor() {

    fun save(patientGroup: PatientGroup): Completable {
        return Completable.fromCallable {
            SugarRecord.save(patientGroup)
        }
    }

    fun list(): Observable<List<PatientGroup>> {
        return Observable.fromCallable {
            // Copies the Iterator from findAll into a List.
            SugarRecord.findAll(PatientGroup::class.java).asSequence().toList()
        }
    }

}
