/*
 * Drives a four-digit passcode screen in one of four modes: setting a new code with a second
 * confirming entry, changing a code after checking the old one, unlocking, and removing the code
 * after checking it. start must run first because it stores the view and mode that every later
 * call reads. passcodeEntered sends each complete entry either to verification or to the two-step
 * set-and-confirm flow. Biometric success joins the same path as a correct code. stop drops the
 * biometric-setting subscription.
 */
package com.belmetix.dr_bill.ui.passcode

import androidx.biometric.BiometricPrompt
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.PasscodeService
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication
import javax.inject.Inject
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PasscodePresenter @Inject constructor(
    private val passcodeService: PasscodeService,
    private val deviceHasBiometrics: DeviceHasBiometrics,
    private val appLock: AppLock,
    private val checkAndroidAuthentication: CheckAndroidAuthentication,
) {

    interface View {
        fun showSecuredBiometricsPrompt(crypto: BiometricPrompt.CryptoObject)
        fun showBiometricPrompt()
        fun showIncorrectPasscode()
        fun enableUseBiometrics(enabled: Boolean)
        fun showPasscodeHint()
        fun updateTitleAndClearPasscode(titleRes: Int)
        fun verificationSuccessful()
        fun reAuthenticate()
    }

    enum class Mode {
        SET_PASSCODE,
        UPDATE_PASSCODE,
        ENTER_PASSCODE,
        DISABLE_PASSCODE,
    }

    /**
     * Holds the first entry of a new passcode, and a non-null value makes the next full entry the
     * confirmation. It is never reset, so after a mismatch the next entry is compared with the
     * same first entry again.
     */
    private var passcode: String? = null
    private val subscriptions: CompositeSubscription = CompositeSubscription()
    private lateinit var view: View
    private lateinit var mode: Mode
    /**
     * Set by any successful check, whether passcode or biometric; in UPDATE_PASSCODE it switches
     * entries from checking the old code to setting the new one.
     */
    private var isUnlocked: Boolean = false

    fun start(view: View, mode: Mode) {
        this.view = view
        this.mode = mode
        when (mode) {
            Mode.SET_PASSCODE -> {
                view.updateTitleAndClearPasscode(R.string.set_passcode)
                view.showPasscodeHint()
            }

            Mode.UPDATE_PASSCODE -> {
                view.updateTitleAndClearPasscode(R.string.enter_old_passcode)
            }

            Mode.ENTER_PASSCODE -> {
                view.updateTitleAndClearPasscode(R.string.enter_passcode)
                // Biometrics are offered only when the device has them and the stored setting is
                // enabled, and the view's use-biometrics state follows that setting either way.
                if (deviceHasBiometrics.hasBiometrics) {
                    passcodeService.isBiometricsEnabled()
                        .subscribe { enabled ->
                            if (enabled) {
                                showBiometrics()
                            }

                            view.enableUseBiometrics(enabled)
                        }
                        .addTo(subscriptions)
                }
            }

            Mode.DISABLE_PASSCODE -> {
                view.updateTitleAndClearPasscode(R.string.enter_passcode)
            }
        }
    }

    // call this when passcode is entered
    fun passcodeEntered(passcode: String) {
        // Entries of any other length are ignored, so a three-digit entry leaves the view
        // unchanged.
        if (passcode.length == LENGTH_PASSCODE) {
            when (mode) {
                Mode.SET_PASSCODE -> {
                    setPasscode(passcode, isConfirmation = this.passcode != null)
                }

                Mode.ENTER_PASSCODE,
                Mode.DISABLE_PASSCODE -> {
                    verifyPasscode(passcode)
                }

                Mode.UPDATE_PASSCODE -> {
                    if (!isUnlocked) {
                        verifyPasscode(passcode)
                    } else {
                        setPasscode(passcode, isConfirmation = this.passcode != null)
                    }
                }
            }
        }
    }

    fun clickShowBiometrics() {
        showBiometrics()
    }

    fun biometricSuccessful() {
        // A biometric success takes the same route as a correct passcode, so UPDATE_PASSCODE moves
        // on to the new code and DISABLE_PASSCODE removes the stored one.
        this.verificationSuccessful()
    }

    fun stop() {
        subscriptions.clear()
    }

    /**
     * A valid key gives a crypto-bound prompt, an invalid key makes the view re-authenticate, and
     * an OS that is too old falls back to a prompt without a crypto object.
     */
    private fun showBiometrics() {
        when (val keyStatus = checkAndroidAuthentication.getKeyStatus()) {
            is CheckAndroidAuthentication.KeyStatus.Valid -> {
                view.showSecuredBiometricsPrompt(keyStatus.cryptoObject)
            }

            is CheckAndroidAuthentication.KeyStatus.Invalid -> {
                view.reAuthenticate()
            }

            is CheckAndroidAuthentication.KeyStatus.OsTooOld -> {
                view.showBiometricPrompt()
            }
        }
    }

    private fun setPasscode(rawPasscode: String, isConfirmation: Boolean) {
        if (isConfirmation.not()) {
            this.passcode = rawPasscode
            when (mode) {
                Mode.UPDATE_PASSCODE -> {
                    view.updateTitleAndClearPasscode(R.string.confirm_new_passcode)
                }
                Mode.SET_PASSCODE -> {
                    view.updateTitleAndClearPasscode(R.string.re_enter_passcode)
                }
                else -> {
                    return
                }
            }
        } else {
            passcodeConfirmation(rawPasscode)
        }
    }

    private fun verifyPasscode(passcodeEntered: String) {
        if (passcodeService.isCorrectPasscode(passcodeEntered)) {
            verificationSuccessful()
        } else {
            view.showIncorrectPasscode()
        }
    }

    private fun verificationSuccessful() {
        isUnlocked = true
        appLock.onActivityFocusLost()
        when (mode) {
            Mode.UPDATE_PASSCODE -> {
                view.updateTitleAndClearPasscode(R.string.enter_new_passcode)
                view.showPasscodeHint()
            }
            Mode.ENTER_PASSCODE -> {
                view.verificationSuccessful()
            }
            Mode.DISABLE_PASSCODE -> {
                // The stored passcode is removed only after the current one has been verified.
                passcodeService.removePasscode()
                view.verificationSuccessful()
            }
            else -> {
                return
            }
        }
    }

    private fun passcodeConfirmation(confirmationPasscode: String) {
        // The code is saved only when both entries match exactly; on a mismatch the first entry is
        // kept for the next try.
        if (confirmationPasscode == passcode) {
            passcodeService.savePasscode(confirmationPasscode)
            view.verificationSuccessful()
        } else {
            view.updateTitleAndClearPasscode(R.string.passcodes_dont_match)
        }
    }

    companion object {
        /**
         * passcodeEntered acts only on entries of exactly this length.
         */
        const val LENGTH_PASSCODE: Int = 4
    }
}
