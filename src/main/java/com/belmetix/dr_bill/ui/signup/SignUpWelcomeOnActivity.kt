/*
 * Shows the post-sign-up screen that offers connecting GoSecure now or later. Starting the
 * presenter logs in at once, and a login failure closes the screen through closeActivity with a
 * result code. "Connect" opens GoSecureLoginActivity for a result, and only an OK result continues
 * to the automatic login. "Later" and the back key both show a confirmation dialog, whose OK calls
 * presenter.connectLater, which also ends in openLogin.
 */
package com.belmetix.dr_bill.ui.signup

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.button.MaterialButton
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.LoaderManager
import com.belmetix.dr_bill.ui.gosecurelogin.GoSecureLoginActivity
import com.belmetix.dr_bill.ui.login.LoginActivity
import javax.inject.Inject

class SignUpWelcomeOnActivity : BaseActivity(), SignUpWelcomeOnPresenter.View {

    @Inject
    lateinit var presenter: SignUpWelcomeOnPresenter

    @Inject
    lateinit var loaderManager: LoaderManager

    override fun getLayoutRes() = R.layout.activity_sign_up_welcome_on

    /**
     * Holds the current confirmation dialog so that a new one can replace it and onDestroy can
     * dismiss it.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityComponent.inject(this)

        // If the extra is missing, finish is called and the presenter is not started.
        intent.getParcelableExtra<SignUpData>(Factory.DATA_KEY)?.let {
            presenter.start(this, it)
        } ?: finish()

        findViewById<MaterialButton>(R.id.connectGoSecureButton).setOnClickListener {
            presenter.connectGoSecure()
        }

        findViewById<MaterialButton>(R.id.connectLaterButton).setOnClickListener {
            showDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()

        // A dialog still showing when the activity is destroyed is dismissed so its window is not
        // left attached.
        if (alertDialog?.isShowing == true) {
            alertDialog?.dismiss()
            alertDialog = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only REQUEST_GO_LOGIN with RESULT_OK moves on. A cancelled GoSecure login leaves the
        // user on this screen.
        if (requestCode == REQUEST_GO_LOGIN && resultCode == Activity.RESULT_OK) {
            presenter.goSecureComplet()
        }
    }

    /**
     * Back does not leave the screen; it asks the same question as "connect later".
     */
    override fun onBackPressed() {
        showDialog()
    }

    override fun openGoSecure() {
        val intent = GoSecureLoginActivity.Factory.getIntent(this)
        startActivityForResult(intent, REQUEST_GO_LOGIN)
    }

    override fun openLogin(email: String, password: String) {
        val intent = LoginActivity.Factory.getAutomaticIntent(this, email, password)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finishAffinity()
    }

    override fun showLoadingLogin() {
        loaderManager.show(R.string.logging_in)
    }

    override fun hideLoading() {
        loaderManager.dismiss()
    }

    /**
     * Called with LOGIN_ERROR (1) when the initial login fails, so the caller sees that code as
     * the result.
     */
    override fun closeActivity(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun showDialog() {
        // Dismisses any earlier dialog first, so repeated back presses never stack dialogs.
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.sign_up_welcome_go_secure_dialog_title)
                .setMessage(R.string.sign_up_welcome_go_secure_dialog_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    presenter.connectLater()
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    object Factory {

        const val DATA_KEY = "sign_up_data"

        fun getIntent(context: Context, data: SignUpData): Intent {
            val intent = Intent(context, SignUpWelcomeOnActivity::class.java)
            intent.putExtra(DATA_KEY, data)
            return intent
        }
    }

    companion object {

        /**
         * Request code matched in onActivityResult for the GoSecure login.
         */
        private const val REQUEST_GO_LOGIN = 1
    }
}
