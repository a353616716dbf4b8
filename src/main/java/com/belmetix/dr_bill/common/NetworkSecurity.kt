/*
 * Sets up TrustKit certificate pinning from the app's network security configuration.
 */
package com.belmetix.dr_bill.common

import android.content.Context
import com.datatheorem.android.trustkit.TrustKit
import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject
import timber.log.Timber

@PerApplication
class NetworkSecurity @Inject constructor(private val applicationContext: Context) {
    fun init() {
        try {
            // An IllegalStateException from TrustKit is logged as a warning and swallowed, so
            // startup continues.
            TrustKit.initializeWithNetworkSecurityConfiguration(applicationContext)
        } catch (exception: IllegalStateException) {
            Timber.w(exception)
        }
    }
}
