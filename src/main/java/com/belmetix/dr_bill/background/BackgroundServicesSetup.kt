/*
 * Adds one fixed account to AccountManager and turns on automatic periodic syncs under it for two
 * content authorities: the main authority hourly and the logging authority daily. setup wraps this
 * work in a Completable, so nothing runs until it is subscribed. The threads it runs on come from
 * schedulers.applyForCompletable. The account getter builds a new Account on each call from the
 * constant name and the type read from resources, so each call names the same account.
 */
package com.belmetix.dr_bill.background

import android.accounts.Account
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Completable

@PerApplication
class BackgroundServicesSetup @Inject constructor(
    context: Context,
    private val schedulers: Schedulers
) {
    private val accountManager: AccountManager =
        context.getSystemService(Context.ACCOUNT_SERVICE) as AccountManager
    private val authority: String = context.getString(R.string.authority)
    private val loggingAuthority: String = context.getString(R.string.logging_authority)
    private val accountType = context.getString(R.string.account_type)

    private val account: Account
        get() = Account(ACCOUNT, accountType)

    fun setup(): Completable {
        return Completable
            .fromAction { execute() }
            .compose(schedulers.applyForCompletable())
    }

    private fun execute() {
        // addAccountExplicitly returns false rather than throwing when the account already exists,
        // so calling setup again still goes on to register the syncs.
        accountManager.addAccountExplicitly(account, ACCOUNT_PASSWORD, null)

        // One bundle with all three flags set to false is shared by both authorities' periodic
        // syncs.
        val bundle = Bundle()
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, false)
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_DO_NOT_RETRY, false)
        bundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, false)


        // The period is given in seconds: TimeUnit.HOURS.toSeconds(1) is 3600, so the main
        // authority syncs about once an hour.
        ContentResolver.addPeriodicSync(account, authority, bundle, TimeUnit.HOURS.toSeconds(1))
        // Marking the account syncable and turning on automatic sync for the authority let the
        // framework run the periodic sync registered above.
        ContentResolver.setIsSyncable(account, authority, 1)
        ContentResolver.setSyncAutomatically(account, authority, true)

        // TimeUnit.HOURS.toSeconds(24) is 86400 seconds, so the logging authority syncs about once
        // a day.
        ContentResolver.addPeriodicSync(account, loggingAuthority, bundle, TimeUnit.HOURS.toSeconds(24))
        ContentResolver.setIsSyncable(account, loggingAuthority, 1)
        ContentResolver.setSyncAutomatically(account, loggingAuthority, true)
    }

    companion object {
        private const val ACCOUNT = "DrBill"
        private const val ACCOUNT_PASSWORD = "ACCOUNT_PASSWORD_PLACEHOLDER"
    }
}
