/*
 * Service that hands the injected SyncAdapter's binder to clients that bind to it.
 */
package com.belmetix.dr_bill.background

import android.content.Intent
import android.os.IBinder
import com.belmetix.dr_bill.AndroidApplication
import javax.inject.Inject

class SyncService : BaseService() {
    @JvmField
    @Inject
    var syncAdapter: SyncAdapter? = null

    override fun onCreate() {
        // The database upgrade runs before inject, so it is done before the SyncAdapter and its
        // dependencies are created.
        super.onCreate()
        (application as AndroidApplication).forceDatabaseUpgrade()
        applicationComponent.inject(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return syncAdapter?.syncAdapterBinder
    }
}
