/*
 * Routes TrustKit pinning-validation reports to PinningFailureReportBroadcastReceiver through the
 * local broadcast manager. Pair every start with a stop, because the receiver stays registered on
 * the application context until stop runs.
 */
package com.belmetix.dr_bill.common

import android.content.Context
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belmetix.dr_bill.background.PinningFailureReportBroadcastReceiver
import javax.inject.Inject

class MonitorCertificatePinningResult @Inject constructor(
    private val pinningFailureReportBroadcastReceiver: PinningFailureReportBroadcastReceiver,
    private val applicationContext: Context
) {
    fun start() {
        // Only local broadcasts from this process carrying exactly this action reach the receiver.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
                pinningFailureReportBroadcastReceiver,
                IntentFilter("com.datatheorem.android.trustkit.reporting.BackgroundReporter:REPORT_VALIDATION_EVENT")
        )
    }

    fun stop() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(pinningFailureReportBroadcastReceiver)
    }
}
