/*
 * Streams one province's service locations from the repository, with the transformer from
 * Schedulers applied so callers get the threading already set.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.ServiceLocationRepository
import com.belmetix.dr_bill.data.models.ServiceLocation
import javax.inject.Inject
import rx.Observable

@Open
class GetServiceLocations @Inject constructor(
    private val schedulers: Schedulers,
    private val serviceLocationRepository: ServiceLocationRepository
) {

    fun get(province: String): Observable<List<ServiceLocation>> {
        // The province string goes to the repository unchanged, with no filtering here.
        return serviceLocationRepository.getAll(province)
            .compose(schedulers.apply())
    }

}
