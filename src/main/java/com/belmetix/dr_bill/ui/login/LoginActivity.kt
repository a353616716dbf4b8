/*
 * Login screen that connects its buttons and its email and password fields to LoginPresenter, and
 * carries out each screen change the presenter asks for through LoginPresenter.View. onCreate must
 * inject dependencies before the Support calls and presenter.start run, and it hands over any
 * email and password passed as intent extras. onDestroy stops the presenter. Most navigation calls
 * start the next activity and then finish this one. alertDialog holds at most one open dialog at a
 * time.
 */
package com.belmetix.dr_bill.ui.login

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.models.Environment
import com.belmetix.dr_bill.domain.security.DeviceSecuritySettings
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.KeyboardManager
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.main.MainActivity
import com.belmetix.dr_bill.ui.reauthentication.ReAuthenticationActivity
import com.belmetix.dr_bill.ui.signup.SignUpProvinceActivity
import com.belmetix.dr_bill.ui.splash.SplashActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

class LoginActivity : BaseActivity(), LoginPresenter.View {

    object Factory {

        const val EXTRA_EMAIL = "email"
        const val EXTRA_PASSWORD = "password"

        fun getIntent(context: Context): Intent {
            return Intent(context, LoginActivity::class.java)
        }

        /**
         * Puts both credentials into the login intent. onCreate reads them back with the same keys
         * and passes them to presenter.start.
         */
        fun getAutomaticIntent(context: Context, email: String, password: String): Intent {
            val intent = getIntent(context)
            intent.putExtra(EXTRA_EMAIL, email)
            intent.putExtra(EXTRA_PASSWORD, password)
            return intent
        }
    }

    @Inject lateinit var presenter: LoginPresenter
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var support: Support
    @Inject lateinit var keyboardManager: KeyboardManager

    // The only dialog this screen shows. Both showInsecureDeviceDialog and openEnterCustomUrl
    // dismiss the old one before replacing it.
    private var alertDialog: AlertDialog? = null

    override fun getLayoutRes(): Int = R.layout.activity_login

    // region BaseActivity Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first, because the lateinit fields used below throw if read before
        // they are set.
        activityComponent.inject(this)
        support.registerUnidentified()
        support.setupIncomingMessages()

        // The presenter gets the raw field text, so an empty field arrives as an empty string.
        loginButton.setOnClickListener { presenter.onLoginClicked(
            username.text.toString(),
            password.text.toString()
        )}
        signUpButton.setOnClickListener { presenter.onSignUpClicked() }

        // On a normal launch both extras are absent, so getStringExtra passes null for each.
        presenter.start(
            this,
            intent.getStringExtra(Factory.EXTRA_EMAIL),
            intent.getStringExtra(Factory.EXTRA_PASSWORD),
            false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a reauthentication result of RESULT_FIRST_USER moves on to the main screen. Any
        // other result, such as RESULT_CANCELED, leaves the login screen in place.
        if (requestCode == REQUEST_REAUTHENTICATE && resultCode == Activity.RESULT_FIRST_USER) {
            showMainActivity()
        }
    }

    companion object {
        /**
         * Delay in milliseconds between each step of automaticLogin.
         */
        private const val ANIMATION_STEP = 500
        private const val REQUEST_REAUTHENTICATE = 1
    }

    // endregion BaseActivity Methods

    // region LoginPresenter.View Methods

    override fun showMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun showLogin() {
        outerLayout.visibility = View.VISIBLE
    }

    override fun showReAuthentication() {
        startActivityForResult(
            ReAuthenticationActivity.Factory.getIntent(this),
            REQUEST_REAUTHENTICATE
        )
    }

    override fun showInsecureDeviceDialog(settings: DeviceSecuritySettings) {
        var message = getString(R.string.error_insecure_device)
        // Each missing setting adds its own sentence, and a null flag counts as not set because of
        // the != true check. For example, isEncrypted = null with lockEnabled = true gives the
        // base text plus only the not-encrypted sentence.
        if (settings.isEncrypted != true) {
            message = message + " " + getString(R.string.error_insecure_device_not_encrypted)
        }
        val messageFull = if (settings.lockEnabled != true) {
            message + " " + getString(R.string.error_insecure_device_not_locked)
        } else {
            message
        }
        showInsecureDeviceDialog(messageFull)
    }

    private fun showInsecureDeviceDialog(message: String) {
        alertDialog?.dismiss()
        // Every way out of this non-cancelable dialog ends in finish(): either button or
        // dismissal. The user therefore cannot go on to log in from here.
        alertDialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.open_security_settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                finish()
            }
            .setNegativeButton(R.string.close) { _, _ -> finish() }
            .setOnDismissListener { finish() }
            .setCancelable(false)
            .show()
    }

    override fun showSplashActivity() {
        startActivity(Intent(this, SplashActivity::class.java))
        finish()
    }

    override fun showError(error: ServiceError) {
        messageDisplayer.show(error)
    }

    override fun showMessage(message: Int) {
        messageDisplayer.show(message)
    }

    override fun showSignUp() {
        startActivity(SignUpProvinceActivity.Factory.getIntent(this))
        finish()
    }

    override fun automaticLogin(loginEmail: String, loginPassword: String) {
        // Fill in the fields one step at a time, then submit the form
        window.decorView.postDelayed({
            // Nested posts run each step 500 ms after the one before. The email fills at 500 ms,
            // the password at 1000 ms, and the button is clicked at about 1500 ms through the same
            // listener as a manual tap.
            username.setText(loginEmail)
            window.decorView.postDelayed({
                password.setText(loginPassword)
                window.decorView.postDelayed({
                    loginButton.performClick()
                }, ANIMATION_STEP.toLong())
            }, ANIMATION_STEP.toLong())
        }, ANIMATION_STEP.toLong())
    }

    // Fills both fields without submitting, unlike automaticLogin.
    override fun setupEmailAndPassword(loginEmail: String, loginPassword: String) {
        username.setText(loginEmail)
        password.setText(loginPassword)
    }

    override fun openEnterCustomUrl() {
        alertDialog?.dismiss()

        val view = layoutInflater.inflate(R.layout.dialog_text_input, null)
        val textDialog: TextInputEditText = view.findViewById(R.id.textDialog)
        alertDialog = AlertDialog.Builder(this)
            .setView(view)
            .setTitle(R.string.custome_url_title)
            .setPositiveButton(R.string.ok) { _, _ ->
                val environment = Environment.Custom.apply {
                    // Sets baseUrl on the Environment.Custom constant itself rather than creating
                    // a new value, then passes that constant to the presenter.
                    baseUrl = textDialog.text.toString()
                }
                presenter.setEnvironment(environment)
                keyboardManager.close()
            }
            .setNegativeButton(R.string.close, null)
            .show()

        // Opens the keyboard on the field right after the dialog is shown; the positive button
        // closes it again.
        keyboardManager.open(textDialog)
    }

    override fun restartWithNewEnvironment(environment: Environment) {
        (application as AndroidApplication).modifyAppEnvironment(environment)
        // recreate reruns onCreate, so injection and presenter.start happen again once the
        // application environment has changed.
        recreate()
    }

    override fun setLoginEnableState(isEnabled: Boolean) {
        loginButton.isEnabled = isEnabled
    }

    override fun showEnvironmentSwitcher() {
        loginEnvironment.visibility = View.VISIBLE
        // The options are every Environment value, each labelled by its name. A null selection
        // falls back to Staging.
        loginEnvironment.labelGenerator = { it.name }
        loginEnvironment.options = Environment.values().toList()
        loginEnvironment.onSelectedListener = { environment ->
            presenter.setEnvironment(environment ?: Environment.Staging)
        }
    }

    // endregion LoginPresenter.View Methods
}
