/*
 * Sync adapter whose every run calls sync.requestFullSync() and ignores the account, extras,
 * authority and result it is given.
 */
package com.belmetix.dr_bill.background

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.domain.sync.Sync
import javax.inject.Inject

@PerApplication
class SyncAdapter @Inject constructor(
    context: Context,
    private val sync: Sync
) : AbstractThreadedSyncAdapter(
    context, true
) {

    @Synchronized
    override fun onPerformSync(account: Account, extras: Bundle, authority: String,
                               provider: ContentProviderClient, syncResult: SyncResult) {
        sync.requestFullSync()
    }
}
