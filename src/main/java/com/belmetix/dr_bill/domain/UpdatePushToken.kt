package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.requests.DevicesRequest
import com.belmetix.dr_bill.data.preferences.PushTokenPreferences
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Completable
import rx.Observable
import timber.log.Timber

@PerApplication
class UpdatePushToken @Inject constructor(
    private val schedulers: Schedulers,
    private val authenticationManager: AuthenticationManager,
    private val pushTokenPreferences: PushTokenPreferences,
    private val apiService: ApiService
) {

    /**
     * Sends the device's current push token to the server (POST devices) when signed in and the
     * token differs from the one last sent. The sent token is stored; logout clears it, so the
     * next login sends it again.
     */
    fun update(): Completable {
        return Observable.fromCallable { currentToken() }
            .filter { token ->
                token != null &&
                    authenticationManager.status is AuthenticationManager.Status.Authenticated &&
                    token != pushTokenPreferences.pushToken
            }
            .flatMap { token ->
                apiService.updateDeviceToken(DevicesRequest(token!!))
                    .toObservable()
                    .doOnNext { pushTokenPreferences.pushToken = token }
            }
            .toCompletable()
            .compose(schedulers.applyForCompletable())
    }

    /**
     * Blocks until Firebase hands out the token. Null when no Firebase app is set up in this
     * process or the device cannot get a token (e.g. no Play services): there is nothing to
     * register then, and sign-in goes on without push.
     */
    private fun currentToken(): String? {
        return try {
            Tasks.await(FirebaseMessaging.getInstance().token, TOKEN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } catch (error: Exception) {
            Timber.w(error, "No push token available")
            null
        }
    }

    companion object {
        private const val TOKEN_TIMEOUT_SECONDS = 30L
    }
}
