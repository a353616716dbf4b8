/*
 * Turns each broadcast it receives into an internal error log through ErrorHandler, attaching as
 * text the TrustKit PinningFailureReport carried in the intent's "Report" extra.
 */
package com.belmetix.dr_bill.background

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.datatheorem.android.trustkit.reporting.PinningFailureReport
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import javax.inject.Inject

@PerApplication
class PinningFailureReportBroadcastReceiver @Inject constructor(
    private val errorHandler: ErrorHandler
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The safe cast gives null when the extra is missing or of another type, and the error is
        // still logged with a null report value.
        val report = intent.getSerializableExtra("Report") as? PinningFailureReport
        // The IllegalAccessException is created only to carry the message into the log; it is
        // never thrown.
        errorHandler.logInternal(
            throwable = IllegalAccessException("Certificate Pinning error"),
            metadata = mapOf("TrustKit report" to report?.toString())
        )
    }
}
