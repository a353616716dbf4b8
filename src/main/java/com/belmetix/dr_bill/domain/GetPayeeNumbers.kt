/*
 * Maps each active profile from GetProfile to its payee numbers as a MultiOption, so subscribers
 * get a new value each time the active profile stream emits.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.PayeeNumber
import com.belmetix.dr_bill.data.models.common.MultiOption
import javax.inject.Inject
import rx.Observable

@Open
class GetPayeeNumbers @Inject constructor(
    private val schedulers: Schedulers,
    private val getProfile: GetProfile
) {

    fun get(): Observable<MultiOption<PayeeNumber>> {
        return getProfile.getActive()
            .map { it.getPayeeNumbers() }
            .compose(schedulers.apply())
    }
}
