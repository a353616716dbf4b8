/*
 * Shows a splash screen while the database is bootstrapped, then opens MainActivity and removes
 * itself from the back stack. On failure it logs the error and shows a user-facing message through
 * the injected handler and displayer, and it stays on this screen. The subscription is kept in a
 * CompositeSubscription that is cleared in onDestroy.
 */
package com.belmetix.dr_bill.ui.splash

import android.content.Intent
import android.os.Bundle

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.main.MainActivity

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class SplashActivity : BaseActivity() {
    private val subscriptions = CompositeSubscription()

    @Inject lateinit var databaseBootstrap: DatabaseBootstrap
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var messageDisplayer: MessageDisplayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before bootstrapDatabase, because the lateinit fields are read right
        // after this.
        activityComponent.inject(this)

        databaseBootstrap.bootstrapDatabase()
            .subscribe({
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing keeps the splash screen from being reached with back from
                // MainActivity.
                finish()
            }, {
                messageDisplayer.show(errorHandler.logAndGetUserError(it, R.string.splash_sync_error))
            }).addTo(subscriptions)
    }

    override fun getLayoutRes() = R.layout.activity_splash
    /**
     * Empty on purpose: back is ignored while bootstrapping runs.
     */
    override fun onBackPressed() {}

    override fun onDestroy() {
        super.onDestroy()
        // Clearing unsubscribes, so the success or error callback cannot start an activity or show
        // a message after destruction.
        subscriptions.clear()
    }
}
