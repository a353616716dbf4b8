/*
 * Works out a RootState from SafetyNet attestation when Google Play services is available at the
 * required version, and reports Unknown otherwise. Any error along the way is logged through
 * ErrorHandler and becomes Unknown, so detect never emits an error. Rooted and NotRooted results
 * are also recorded as a support attribute.
 */
package com.belmetix.dr_bill.background.root

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.errors.ErrorHandler
import javax.inject.Inject
import rx.Single
import timber.log.Timber

class RootDetection @Inject constructor(
    private val context: Context,
    private val googleApiAvailability: GoogleApiAvailability,
    private val safetyNetRootDetection: SafetyNetRootDetection,
    private val support: Support,
    private val errorHandler: ErrorHandler
) {
    fun detect(): Single<RootState> {
        return safetyNetDetection()
            .doOnSuccess { updateState(it) }
            .doOnError { errorHandler.logInternal(throwable = it) }
            .onErrorReturn { RootState.Unknown }
    }

    private fun safetyNetDetection(): Single<RootState> {
        // Only ConnectionResult.SUCCESS leads to attestation; a missing, disabled or too-old Play
        // services install takes the else branch.
        return if (googleApiAvailability.isGooglePlayServicesAvailable(context, GOOGLE_API_VERSION_SUPPORT) == ConnectionResult.SUCCESS) {
            safetyNetRootDetection.attest()
        } else {
            Timber.w("Could not detect root, GooglePlayServices are not available")
            Single.just(RootState.Unknown)
        }
    }

    private fun updateState(state: RootState) {
        when (state) {
            // Unknown is skipped, so the attribute is never set to null.
            RootState.Unknown -> return
            else -> support.setAttribute(
                "Android Jailbreak Detected", state.value
            )
        }
    }

    companion object {
        /**
         * Minimum Play services version passed to isGooglePlayServicesAvailable.
         */
        private const val GOOGLE_API_VERSION_SUPPORT = 13000000
    }
}
