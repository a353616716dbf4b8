/*
 * Serves functional centres from FunctionalCentreRepository in three ways: one centre by name, a
 * page set by offset and limit, or the matches for a query capped at a limit. Each stream passes
 * through the shared Schedulers transformer before it is returned.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository
import com.belmetix.dr_bill.data.models.FunctionalCentre
import javax.inject.Inject
import rx.Observable

@Open
class GetFunctionalCentres @Inject constructor(
    private val schedulers: Schedulers,
    private val functionalCentreRepository: FunctionalCentreRepository
) {

    /**
     * The operator form lets callers write getFunctionalCentres[name], and GetProfile uses it to
     * fill a profile's default centre.
     */
    operator fun get(name: String): Observable<FunctionalCentre> {
        return functionalCentreRepository.getByName(name)
            .compose(schedulers.apply())
    }

    fun list(offset: Int, limit: Int): Observable<List<FunctionalCentre>> {
        return functionalCentreRepository.list(offset, limit)
            .compose(schedulers.apply())
    }

    fun filter(query: String, limit: Int): Observable<List<FunctionalCentre>> {
        return functionalCentreRepository.filter(query, limit)
            .compose(schedulers.apply())
    }
}
