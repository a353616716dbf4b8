/*
 * Reads rural premium locations from RuralPremiumLocationRepository in three ways: one location by
 * code, a page set by offset and limit, or the matches for a query capped at a limit. Each stream
 * passes through the shared Schedulers transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.data.database.RuralPremiumLocationRepository
import javax.inject.Inject
import rx.Observable

@Open
class GetRuralPremiumLocations @Inject constructor(
    private val schedulers: Schedulers,
    private val ruralPremiumLocations: RuralPremiumLocationRepository
) {

    /**
     * Accepts a nullable code and hands it straight to the repository, while GetProfile only ever
     * passes a non-null code.
     */
    operator fun get(code: String?): Observable<RuralPremiumLocation> {
        return ruralPremiumLocations.getByCode(code)
            .compose(schedulers.apply())
    }

    fun list(offset: Int, limit: Int): Observable<List<RuralPremiumLocation>> {
        return ruralPremiumLocations.list(offset, limit)
            .compose(schedulers.apply())
    }

    fun filter(query: String, limit: Int): Observable<List<RuralPremiumLocation>> {
        return ruralPremiumLocations.filter(query, limit)
            .compose(schedulers.apply())
    }
}
