package com.belmetix.dr_bill.background

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.os.Bundle

/**
 * The account only exists so the sync framework can run SyncService and LoggingService. It holds
 * no credentials: the app signs in on its own, and BackgroundServicesSetup adds the account.
 */
class Authenticator(service: Service) : AbstractAccountAuthenticator(service) {

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle {
        throw UnsupportedOperationException()
    }

    // Nothing to ask the user; the account is added explicitly by the app.
    override fun addAccount(response: AccountAuthenticatorResponse, accountType: String, authTokenType: String?,
                            requiredFeatures: Array<out String>?, options: Bundle): Bundle? = null

    override fun confirmCredentials(response: AccountAuthenticatorResponse, account: Account, options: Bundle?): Bundle? = null

    override fun getAuthToken(response: AccountAuthenticatorResponse, account: Account, authTokenType: String,
                              options: Bundle): Bundle {
        throw UnsupportedOperationException()
    }

    override fun getAuthTokenLabel(authTokenType: String): String {
        throw UnsupportedOperationException()
    }

    override fun updateCredentials(response: AccountAuthenticatorResponse, account: Account, authTokenType: String?,
                                   options: Bundle?): Bundle {
        throw UnsupportedOperationException()
    }

    override fun hasFeatures(response: AccountAuthenticatorResponse, account: Account, features: Array<out String>): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
