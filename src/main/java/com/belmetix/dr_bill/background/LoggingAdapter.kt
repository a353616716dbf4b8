/*
 * Sync adapter whose runs each subscribe to uploadLogs.upload() and keep the subscription, so that
 * a cancelled sync can unsubscribe it.
 */
package com.belmetix.dr_bill.background

import android.accounts.Account
import android.content.AbstractThreadedSyncAdapter
import android.content.ContentProviderClient
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import com.belmetix.dr_bill.domain.logs.UploadLogs
import javax.inject.Inject
import rx.Subscription

class LoggingAdapter @Inject constructor(
    context: Context,
    private val uploadLogs: UploadLogs
) : AbstractThreadedSyncAdapter(
    context, true
) {

    private var uploadSubscription: Subscription? = null

    @Synchronized
    override fun onPerformSync(account: Account, extras: Bundle, authority: String,
                               provider: ContentProviderClient, syncResult: SyncResult) {
        // Each run replaces the stored reference with its new subscription. subscribe() returns as
        // soon as subscribing is done, so this method can end before the upload does.
        uploadSubscription = uploadLogs.upload().subscribe()
    }

    override fun onSyncCanceled() {
        super.onSyncCanceled()

        // Only a subscription that is still active gets unsubscribed and cleared; a finished one
        // stays in the field.
        uploadSubscription?.let {
            if (it.isUnsubscribed.not()) {
                it.unsubscribe()
                uploadSubscription = null
            }
        }
    }
}
