package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.preferences.PasscodePreferences
import com.belmetix.dr_bill.domain.security.CheckAndroidAuthentication
import javax.inject.Inject
import rx.Observable

class PasscodeService @Inject constructor(
    private val passcodePreferences: PasscodePreferences,
    private val schedulers: Schedulers,
    private val checkAndroidAuthentication: CheckAndroidAuthentication
) {

    /**
     * True while a passcode is stored, so the app has to be unlocked. Emits again on every change.
     */
    fun isPasscodeLocked(): Observable<Boolean> {
        return passcodePreferences.hasPasscode()
            .compose(schedulers.apply())
    }

    fun isBiometricsEnabled(): Observable<Boolean> {
        return passcodePreferences.isBiometricsEnabled()
            .compose(schedulers.apply())
    }

    /**
     * Enabling biometrics creates a fresh key, so a key invalidated by a new enrolment is replaced.
     */
    fun enableBiometrics(enable: Boolean) {
        if (enable) {
            checkAndroidAuthentication.setUpAfterAuthentication()
        }
        passcodePreferences.setBiometricsEnable(enable)
    }

    /**
     * Emits once: true when no passcode is stored and asking to set one is still enabled.
     */
    fun needSetPasscode(): Observable<Boolean> {
        return passcodePreferences.hasPasscode()
            .take(1)
            .map { hasPasscode -> !hasPasscode && passcodePreferences.enabledAskToSetPasscode }
            .compose(schedulers.apply())
    }

    fun enabledAskToSetPasscode(enabled: Boolean) {
        passcodePreferences.enabledAskToSetPasscode = enabled
    }

    /**
     * Compares hashes; false when no passcode is stored.
     */
    fun isCorrectPasscode(rawPasscode: String): Boolean {
        val storedHash = passcodePreferences.passcode.hash ?: return false
        return storedHash == Passcode.fromRawPasscode(rawPasscode).hash
    }

    fun savePasscode(rawPasscode: String) {
        passcodePreferences.passcode = Passcode.fromRawPasscode(rawPasscode)
    }

    fun removePasscode() {
        passcodePreferences.removePasscode()
    }
}
