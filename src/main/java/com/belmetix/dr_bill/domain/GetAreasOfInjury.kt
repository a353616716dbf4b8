/*
 * Exposes paged and text-filtered AreaOfInjury lists from the repository, with the shared
 * scheduler transformer applied to each stream.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository
import com.belmetix.dr_bill.data.models.AreaOfInjury
import javax.inject.Inject
import rx.Observable

@PerApplication
class GetAreasOfInjury @Inject constructor(
    private val schedulers: Schedulers,
    private val repository: AreaOfInjuryRepository
) {

    fun get(offset: Int, limit: Int): Observable<List<AreaOfInjury>>
            = repository.list(offset, limit).compose(schedulers.apply())

    /**
     * Takes a limit but no offset, so filtered results cannot be paged.
     */
    fun filter(query: String, limit: Int): Observable<List<AreaOfInjury>>
            = repository.filter(query, limit).compose(schedulers.apply())
}
