/*
 * Keeps an AES key in the Android Keystore under one alias and hands out a Cipher ready to
 * encrypt, wrapped for BiometricPrompt. The key needs user authentication and stops working after
 * a new biometric enrollment. getKeyStatus checks the OS level and biometrics, loads the key
 * (generating it through setUpAfterAuthentication when the alias is empty) and initialises the
 * cipher. A permanently invalidated key is reported as Invalid, not thrown.
 */
package com.belmetix.dr_bill.domain.security

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.inject.Inject

class CheckAndroidAuthentication
@Inject constructor(
    private val deviceHasBiometrics: DeviceHasBiometrics
) {
    // Valid carries the initialised cipher; Invalid covers both a device without biometrics and an
    // invalidated key; OsTooOld means below API 24.
    sealed class KeyStatus {
        class Valid(val cryptoObject: BiometricPrompt.CryptoObject) : KeyStatus()
        object Invalid : KeyStatus()
        object OsTooOld : KeyStatus()
    }

    fun setUpAfterAuthentication() {
        // setInvalidatedByBiometricEnrollment needs API 24, so older or non-biometric devices
        // generate no key at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && deviceHasBiometrics.hasBiometrics) {
            val encryptionPurposes = KeyProperties.PURPOSE_ENCRYPT

            val builder = KeyGenParameterSpec.Builder(KEY_NAME, encryptionPurposes)
                .setBlockModes(ENCRYPTION_BLOCK_MODE)
                .setEncryptionPaddings(ENCRYPTION_PADDING)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)

            generateSecretKey(builder.build())
        }
    }

    fun getKeyStatus(): KeyStatus {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return KeyStatus.OsTooOld
        } else if (!deviceHasBiometrics.hasBiometrics) {
            // No biometric key can be created or used here.
            return KeyStatus.Invalid
        } else {
            // The return inside the inlined let and run leaves getKeyStatus directly with Invalid;
            // any other exception from init propagates to the caller.
            return getCipher().let {
                getSecretKey().run {
                    try {
                        it.init(Cipher.ENCRYPT_MODE, this)
                    } catch (error: KeyPermanentlyInvalidatedException) {
                        return KeyStatus.Invalid
                    }
                }
                KeyStatus.Valid(BiometricPrompt.CryptoObject(it))
            }
        }
    }

    private fun generateSecretKey(keyGenParameterSpec: KeyGenParameterSpec) {
        KeyGenerator.getInstance(ENCRYPTION_ALGORITHM, ANDROID_KEYSTORE).apply {
            init(keyGenParameterSpec)
            generateKey()
        }
    }

    private fun getSecretKey(): SecretKey {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)

        // Before the keystore can be accessed, it must be loaded.
        keyStore.load(null)
        // A missing key is created on demand, so the first call to getKeyStatus also generates the
        // key.
        return keyStore.getKey(KEY_NAME, null) as SecretKey? ?: initializeAndGetSecretKey(keyStore)
    }

    private fun getCipher(): Cipher {
        // With the current constants this builds "AES/CBC/NoPadding".
        val transformation = "$ENCRYPTION_ALGORITHM/$ENCRYPTION_BLOCK_MODE/$ENCRYPTION_PADDING"
        return Cipher.getInstance(transformation)
    }

    // Reached only after getKeyStatus has passed the API and biometrics checks, so the key has
    // been generated and the non-null cast holds.
    private fun initializeAndGetSecretKey(keyStore: KeyStore): SecretKey {
        setUpAfterAuthentication()
        return keyStore.getKey(KEY_NAME, null) as SecretKey
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val KEY_NAME = "key_name"
        private const val ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC
        private const val ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_NONE
        private const val ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES
    }
}
