/*
 * Routes facility lookup by code, paging and text filtering to a province-specific repository
 * chosen by the codes "AB", "BC" or "ON". Each resulting stream then goes through the Schedulers
 * transformer. Any other province throws IllegalArgumentException synchronously from the calling
 * method, before an Observable is returned.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.AbFacilityRepository
import com.belmetix.dr_bill.data.database.BcFacilityRepository
import com.belmetix.dr_bill.data.database.FacilityRepository
import com.belmetix.dr_bill.data.database.OnFacilityRepository
import com.belmetix.dr_bill.data.models.Facility
import rx.Observable
import javax.inject.Inject

@Open
class GetFacilities @Inject constructor(
        private val schedulers: Schedulers,
        private val bcFacilityRepository: BcFacilityRepository,
        private val onFacilityRepository: OnFacilityRepository,
        private val abFacilityRepository: AbFacilityRepository) {

    /**
     * Because this is declared as an operator, callers can write facilities[province, code]. A
     * null code is passed to the repository unchanged.
     */
    operator fun get(province: String, code: String?): Observable<Facility> {
        return getRepository(province).getByCode(code)
                .compose(schedulers.apply())
    }

    fun list(province: String, offset: Int, limit: Int): Observable<List<Facility>> {
        return getRepository(province).list(offset, limit)
                .compose(schedulers.apply())
    }

    fun filter(province: String, query: String, limit: Int): Observable<List<Facility>> {
        return getRepository(province).filter(query, limit)
                .compose(schedulers.apply())
    }

    /**
     * Matching is exact and case-sensitive. For example, "BC" selects bcFacilityRepository, while
     * "bc" or "QC" fall to the else branch and throw.
     */
    private fun getRepository(province: String): FacilityRepository {
        return when (province) {
            "AB" -> abFacilityRepository
            "BC" -> bcFacilityRepository
            "ON" -> onFacilityRepository
            else -> throw IllegalArgumentException("Unsupported facility province: $province")
        }
    }
}
