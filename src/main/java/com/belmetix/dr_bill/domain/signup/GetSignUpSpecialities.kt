/*
 * Loads a province's sign-up specialities from the API and keeps only the active ones.
 */
package com.belmetix.dr_bill.domain.signup

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.SignUpSpeciality
import javax.inject.Inject
import rx.Observable

class GetSignUpSpecialities @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService
) {

    fun get(province: String): Observable<List<SignUpSpeciality>> {
        // Splits each emitted list into items so they can be filtered, and toList gathers the
        // survivors back into one list, which is empty if none are active.
        return apiService.getSpecialities(province)
            .flatMap { Observable.from(it) }
            .filter { it.active }
            .toList()
            .compose(schedulers.apply())
    }
}
