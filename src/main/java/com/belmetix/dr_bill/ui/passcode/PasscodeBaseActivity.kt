/*
 * Base screen for passcode entry that sends typing, biometric clicks and biometric results to
 * PasscodePresenter, then shows whatever the presenter asks for through the View methods. onCreate
 * injects dependencies, starts the presenter with the subclass's mode, and wires the listeners.
 * onDestroy stops the presenter. When verification passes, the screen closes with RESULT_OK.
 */
package com.belmetix.dr_bill.ui.passcode

import android.app.Activity
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.common.MessageDisplayer
import com.belmetix.dr_bill.ui.common.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_passcode.*
import javax.inject.Inject

abstract class PasscodeBaseActivity : BaseActivity(), PasscodePresenter.View {

    /**
     * Set by activityComponent.inject in onCreate, so reading these before that call throws.
     */
    @Inject lateinit var presenter: PasscodePresenter
    @Inject lateinit var messageDisplayer: MessageDisplayer

    abstract val mode: PasscodePresenter.Mode

    /**
     * Built on first use. The negative button offers the passcode instead, and no extra
     * confirmation tap is required after a biometric match.
     */
    private val promptInfo: BiometricPrompt.PromptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometrics_prompt_title))
            .setNegativeButtonText(getString(R.string.use_passcode))
            .setConfirmationRequired(false)
            .build()
    }

    private val biometricPrompt: BiometricPrompt by lazy {
        val callback =  object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // The presenter decides what follows a match, for example calling
                // verificationSuccessful.
                presenter.biometricSuccessful()
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // A biometric that is not recognised puts focus back on the passcode field.
                passcodeEditText.requestFocus()
            }
        }

        BiometricPrompt(this, ContextCompat.getMainExecutor(this), callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before presenter.start, since the presenter is only set by injection.
        activityComponent.inject(this)
        presenter.start(this, mode)

        useBiometrics.setOnClickListener { presenter.clickShowBiometrics() }
        // Every text change is passed to the presenter, which decides when the passcode is
        // complete.
        passcodeEditText.addTextChangedListener(SimpleTextWatcher(presenter::passcodeEntered))
        passcodeEditText.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.stop()
    }

    override fun showIncorrectPasscode() {
        messageDisplayer.show(R.string.incorrect_passcode)
        // Cleared so the next attempt starts from an empty field.
        passcodeEditText.setText("")
    }

    override fun updateTitleAndClearPasscode(titleRes: Int) {
        passcodeTitle.text = getString(titleRes)
        passcodeEditText.setText("")
    }

    override fun verificationSuccessful() {
        passcodeEditText.setText("")
        // RESULT_OK tells the launching screen that verification passed.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showPasscodeHint() {
        inputLayout.hint = getString(R.string.must_be_4_digits)
    }

    override fun enableUseBiometrics(enabled: Boolean) {
        useBiometrics.isVisible = enabled
    }

    override fun showSecuredBiometricsPrompt(crypto: BiometricPrompt.CryptoObject) {
        // This variant binds the prompt to a CryptoObject. showBiometricPrompt authenticates
        // without one.
        biometricPrompt.authenticate(promptInfo, crypto)
    }

    override fun showBiometricPrompt() {
        biometricPrompt.authenticate(promptInfo)
    }

    override fun reAuthenticate() {
        (application as AndroidApplication).reAuthenticate()
        // After the application-level re-authentication, the screen closes the same way a
        // successful verification does.
        verificationSuccessful()
    }
}
