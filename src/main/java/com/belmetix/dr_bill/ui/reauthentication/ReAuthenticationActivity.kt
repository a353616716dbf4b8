/*
 * Screen that asks a signed-in user to re-enter their password or to log out instead, and passes
 * each tap to ReAuthenticationPresenter, which calls back through the View methods here. A
 * successful login ends the screen with RESULT_AUTHENTICATED. Logout first shows a confirmation
 * dialog whose positive button calls logoutConfirmed, then opens the login screen as a fresh task.
 * onDestroy closes the loader and any dialog before stopping the presenter.
 */
package com.belmetix.dr_bill.ui.reauthentication

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.login.LoginActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_re_authentication.*

class ReAuthenticationActivity : BaseActivity(), ReAuthenticationPresenter.View {
    companion object {
        /**
         * Result code the calling screen receives when the password was accepted.
         */
        const val RESULT_AUTHENTICATED = 1
    }

    object Factory {
        fun getIntent(context: Context) = Intent(context, ReAuthenticationActivity::class.java)
    }

    @Inject lateinit var presenter: ReAuthenticationPresenter
    @Inject lateinit var loaderManager: LoaderManager
    @Inject lateinit var messageDisplayer: MessageDisplayer

    private var logoutDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before start, since the lateinit presenter and helpers are unset
        // until then.
        activityComponent.inject(this)
        presenter.start(this)

        loginButton.setOnClickListener {
            presenter.loginClicked(password.text.toString())
        }

        logoutButton.setOnClickListener {
            presenter.logoutClicked()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        loaderManager.dismiss()
        logoutDialog?.dismiss()
        logoutDialog = null

        // Stopping last cancels the presenter's pending requests, so none of them calls back into
        // this destroyed screen.
        presenter.stop()
    }

    override fun getLayoutRes(): Int = R.layout.activity_re_authentication

    // Leaving without re-authenticating closes the whole task
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun showError(error: ServiceError) {
        messageDisplayer.show(error)
    }

    override fun setEmail(email: String) {
        username.setText(email)
    }

    override fun showMessage(message: Int) {
        messageDisplayer.show(message)
    }

    override fun finishWithAuthenticated() {
        setResult(RESULT_AUTHENTICATED)
        finish()
    }

    override fun showLogoutLoader() {
        loaderManager.show(R.string.logging_out)
    }

    override fun finishWithLogout() {
        val intent = LoginActivity.Factory.getIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)
    }

    override fun setLoginEnableState(isEnabled: Boolean) {
        loginButton.isEnabled = isEnabled
    }

    override fun showLogoutWarningNoPendingUploads() {
        val message = getString(R.string.logout_confirm_message_no_pending)
        showLogoutWarning(message)
    }

    override fun showLogoutWarningPendingUploads(amount: Int) {
        val message = getString(R.string.logout_confirm_message_pendings, amount)
        showLogoutWarning(message)
    }

    private fun showLogoutWarning(message: String) {
        // Closing any earlier dialog first keeps repeated logout taps from stacking dialogs.
        // Cancel has no listener and just closes the dialog.
        logoutDialog?.dismiss()
        logoutDialog = AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.logout) { _, _ ->
                    presenter.logoutConfirmed()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }
}
