package com.belmetix.dr_bill.background

import android.content.Intent
import android.os.IBinder
import javax.inject.Inject

/**
 * Hands the sync framework the adapter that uploads the log file.
 */
class LoggingService : BaseService() {
    @JvmField
    @Inject
    var loggingAdapter: LoggingAdapter? = null

    override fun onCreate() {
        super.onCreate()
        applicationComponent.inject(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        // Null until injection in onCreate has run.
        return loggingAdapter?.syncAdapterBinder
    }
}
