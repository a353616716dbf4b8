/*
 * Reports whether the device can authenticate with biometrics. In NORMAL mode it asks
 * BiometricManager on every read. In TEST mode it returns testDeviceBiometricsValue, which starts
 * as false.
 */
package com.belmetix.dr_bill.domain.auth

import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricManager

import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.PerApplication

import javax.inject.Inject

@PerApplication
class DeviceHasBiometrics @Inject constructor(
    private val appMode: AndroidApplication.Mode,
    private val biometricManager: BiometricManager
) {

    @VisibleForTesting
    var testDeviceBiometricsValue = false

    val hasBiometrics: Boolean
        get() = when (appMode) {
            AndroidApplication.Mode.NORMAL -> {
                // Any other result, such as no hardware or no enrolled biometrics, yields false.
                biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
            }
            AndroidApplication.Mode.TEST -> testDeviceBiometricsValue
        }
}
