/*
 * Builds an Authenticator in onCreate and returns its binder to any client that binds to this
 * service.
 */
package com.belmetix.dr_bill.background

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    private var authenticator: Authenticator? = null

    override fun onCreate() {
        authenticator = Authenticator(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return authenticator?.iBinder
    }
}
