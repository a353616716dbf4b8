/*
 * Maps an authentication status to and from AuthPreferences and keeps no state of its own, so each
 * read of status rebuilds it from the stored flag and token. Writing Authenticated stores the
 * token and clears the flag. The other two values clear the token and set the flag to match.
 */
package com.belmetix.dr_bill.domain.auth

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.AuthPreferences

import javax.inject.Inject

@Open
@PerApplication
class AuthenticationManager @Inject constructor(
    private val authPreferences: AuthPreferences
) {

    sealed class Status {
        object Unauthenticated : Status()
        object ReAuthentication : Status()
        data class Authenticated(val token: String): Status()
    }

    var status: Status
        get() {
            return when {
                // The re-authentication flag is checked first, so it takes precedence over any
                // stored token.
                authPreferences.needReAuthentication -> Status.ReAuthentication
                authPreferences.authToken == null -> Status.Unauthenticated
                else -> Status.Authenticated(authPreferences.authToken!!)
            }
        }
        set(value) {
            when (value) {
                is Status.Authenticated -> {
                    authPreferences.needReAuthentication = false
                    authPreferences.authToken = value.token
                }

                is Status.Unauthenticated -> {
                    authPreferences.needReAuthentication = false
                    authPreferences.clearAuthToken()
                }

                is Status.ReAuthentication -> {
                    // The flag stays set, and the getter keeps reporting ReAuthentication, until
                    // an Authenticated or Unauthenticated write resets it.
                    authPreferences.needReAuthentication = true
                    authPreferences.clearAuthToken()
                }
            }
        }
}
