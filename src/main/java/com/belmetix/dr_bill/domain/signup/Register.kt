/*
 * Sends the sign-up data to the API as a registration request, returning a Completable that ends
 * when the call does.
 */
package com.belmetix.dr_bill.domain.signup

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.RegistrationRequest
import com.belmetix.dr_bill.ui.signup.SignUpData
import javax.inject.Inject
import rx.Completable

@Open
class Register @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService
) {

    fun register(data: SignUpData): Completable {
        // Builds the request from SignUpData here, and the shared Schedulers transformer sets the
        // threading.
        return apiService.register(RegistrationRequest(data))
            .compose(schedulers.applyForCompletable())
    }
}
