/*
 * Adds auth headers to every outgoing OkHttp request. The app token is always sent; the user's
 * auth token is added only when it is stored and not blank, so calls before login go out without
 * it.
 */
package com.belmetix.dr_bill.data.api

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.AuthPreferences
import com.belmetix.dr_bill.domain.AppEnvironment
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

@PerApplication
class AuthInterceptor @Inject constructor(
        private val authPreferences: AuthPreferences,
        private val appEnvironment: AppEnvironment
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .apply {
                addHeader("X-App-Token", appEnvironment.token)
                val authToken = authPreferences.authToken
                // The non-null assertion holds because the blank check has just ruled out null.
                if (authToken.isNullOrBlank().not()) addHeader("X-Auth-Token", authToken!!)
            }
            .build()
        return chain.proceed(newRequest)
    }
}
