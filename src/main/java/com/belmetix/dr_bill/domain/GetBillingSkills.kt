/*
 * Emits the "AB" profile's specialities as a list, passed through the shared Schedulers
 * transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.Speciality
import rx.Observable
import javax.inject.Inject

@Open
class GetBillingSkills @Inject constructor(
        private val schedulers: Schedulers,
        private val getProfile: GetProfile) {

    fun get(): Observable<List<Speciality>> {
        // A null profile or a missing speciality collection becomes an empty list, so subscribers
        // receive a list rather than null.
        return getProfile.get("AB")
                .map { profile -> profile?.specialities?.all ?: emptyList() }
                .compose(schedulers.apply())
    }
}
