/*
 * Emits the "AB" profile's business arrangements as a list, passed through the shared Schedulers
 * transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.BusinessArrangement
import rx.Observable
import javax.inject.Inject

@Open
class GetBusinessArrangements @Inject constructor(
        private val schedulers: Schedulers,
        private val getProfile: GetProfile) {

    fun get(): Observable<List<BusinessArrangement>> {
        // A null profile or a missing arrangement collection maps to an empty list, so subscribers
        // receive a list rather than null.
        return getProfile.get("AB")
                .map { profile -> profile?.businessArrangements?.all ?: emptyList() }
                .compose(schedulers.apply())
    }
}
