/*
 * Reads natures of injury from NatureOfInjuryRepository, either as a page set by offset and limit
 * or as the matches for a query capped at a limit. Each stream passes through the shared
 * Schedulers transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository
import com.belmetix.dr_bill.data.models.NatureOfInjury
import javax.inject.Inject
import rx.Observable

@PerApplication
class GetNaturesOfInjury @Inject constructor(
    private val schedulers: Schedulers,
    private val repository: NatureOfInjuryRepository
) {

    fun get(offset: Int, limit: Int): Observable<List<NatureOfInjury>> {
        return repository.list(offset, limit)
            .compose(schedulers.apply())
    }

    fun filter(query: String, limit: Int): Observable<List<NatureOfInjury>> {
        return repository.filter(query, limit)
            .compose(schedulers.apply())
    }
}
