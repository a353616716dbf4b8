package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Agreement
import com.belmetix.dr_bill.data.models.AgreementType
import javax.inject.Inject
import rx.Observable

class AgreementsService @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService
) {

    /**
     * The first agreement of the given type; fails with NoSuchElementException when the server
     * has none.
     */
    fun get(type: AgreementType): Observable<Agreement> {
        return apiService.getAgreements()
            .map { agreements -> agreements.first { it.type == type.value } }
            .compose(schedulers.apply())
    }
}
