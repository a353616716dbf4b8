/*
 * Holds the auth token and onboarding flag returned by login.
 */
package com.belmetix.dr_bill.data.api.responses

data class LoginResponse(
    val authToken: String,
    val needsMobileOnboarding: Boolean
)
