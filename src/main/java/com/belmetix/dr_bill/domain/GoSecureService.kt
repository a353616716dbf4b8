/*
 * Wraps the GoSecure calls of ApiService: skipping setup, submitting credentials, and deciding
 * whether to show a connect reminder. The goSecureIsSetup preference is state they share:
 * credential submission and the status check both write it, and the reminder check reads it first
 * so it can skip the network call. Every stream goes through a Schedulers transformer.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.SubmitGoSecureCredentialRequest
import com.belmetix.dr_bill.data.preferences.GoSecurePreferences
import com.belmetix.dr_bill.domain.settings.GetActiveProvince
import javax.inject.Inject
import rx.Completable
import rx.Observable

class GoSecureService @Inject constructor(
    private val schedulers: Schedulers,
    private val apiService: ApiService,
    private val getActiveProvince: GetActiveProvince,
    private val goSecurePreferences: GoSecurePreferences) {

    fun skipGoSecure(): Completable {
        return apiService.skipGoSecure()
            .compose(schedulers.applyForCompletable())
    }

    fun submitCredential(email: String, password: String): Completable {
        // The setup flag is set only after the server call completes, so an error leaves it
        // unchanged.
        return apiService.submitGoSecureCredentials(SubmitGoSecureCredentialRequest(SubmitGoSecureCredentialRequest.GoSecureCredentials(email, password)))
            .doOnCompleted { goSecurePreferences.goSecureIsSetup = true }
            .compose(schedulers.applyForCompletable())
    }

    fun showReminderConnect(): Observable<Boolean> {
        // fromCallable reads the flag once per subscription, so later province emissions reuse
        // that first value; the status call runs only for province "ON" with the flag false.
        return Observable.combineLatest(
            getActiveProvince.get(),
            Observable.fromCallable { goSecurePreferences.goSecureIsSetup },
            { province, isSetup -> province == "ON" && !isSetup })
            .flatMap { needCheckStatus ->
                if (needCheckStatus) {
                    // Stores accountCompleted, then reminds only if the account is incomplete and
                    // neither drBillSetUp nor selfSetUp is true, so a null counts as not set up; a
                    // failed call yields false.
                    apiService.getGoSecureStatus()
                        .doOnNext { goSecurePreferences.goSecureIsSetup = it.accountCompleted }
                        .map { !it.accountCompleted && it.drBillSetUp != true && it.selfSetUp != true }
                        .onErrorReturn { false }
                } else {
                    Observable.just(false)
                }
            }
            .compose(schedulers.apply())
    }
}
