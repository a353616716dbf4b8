/*
 * Lists or filters the physicians of one province from PhysicianRepository, and each stream passes
 * through the shared Schedulers transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.models.Physician
import javax.inject.Inject
import rx.Observable

class GetPhysicians @Inject constructor(
    private val schedulers: Schedulers,
    private val physicianRepository: PhysicianRepository
) {

    fun list(province: String, offset: Int, limit: Int): Observable<List<Physician>> {
        return physicianRepository.list(province, offset, limit)
            .compose(schedulers.apply())
    }

    fun filter(province: String, query: String, limit: Int): Observable<List<Physician>> {
        // The offset is fixed at 0, so filtering always returns the first limit matches and cannot
        // page past them.
        return physicianRepository.filter(province, query, 0, limit)
            .compose(schedulers.apply())
    }
}
