/*
 * Passes each request on unchanged and, when the server answers 401, asks the application to
 * re-authenticate, yet still returns that 401 response to the caller.
 */
package com.belmetix.dr_bill.data.api

import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.PerApplication
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

@PerApplication
class UnauthorizedInterceptor @Inject constructor(
  private val application: AndroidApplication
) : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val response = chain.proceed(chain.request())
    if (response.code == 401) {
      application.reAuthenticate()
    }

    return response
  }
}
