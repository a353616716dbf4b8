/*
 * Reports whether the device has a secure lock screen and active storage encryption. It asks the
 * keyguard and device policy system services, and each service is fetched lazily on first use.
 * getSettings combines both answers, where null means the query threw, and isSecure turns them
 * into one verdict.
 */
package com.belmetix.dr_bill.domain.security

import android.app.KeyguardManager
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.os.Build
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import javax.inject.Inject
import timber.log.Timber

@Open
class DeviceSecurityHelper @Inject constructor(
        private val context: Context,
        private val appMode: AndroidApplication.Mode
) {
    private val keyguardManager: KeyguardManager by lazy {
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    private val devicePolicyManager: DevicePolicyManager by lazy {
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

    fun getSettings(): DeviceSecuritySettings = DeviceSecuritySettings(hasPassword(), isEncrypted())

    fun isSecure(): Boolean {
        val settings = getSettings()

        // Null counts as false here, so a query that failed never passes; TEST mode always returns
        // true.
        return (settings.lockEnabled == true && settings.isEncrypted == true) || appMode == AndroidApplication.Mode.TEST
    }

    private fun hasPassword(): Boolean? {
        // Any exception is logged and mapped to null, meaning unknown.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) keyguardManager.isDeviceSecure
            else keyguardManager.isKeyguardSecure
        } catch (exception: Exception) {
            Timber.w(exception)
            null
        }
    }

    private fun isEncrypted(): Boolean? {
        return try {
            // Any status at or above ACTIVE counts as encrypted, so the later active variants also
            // pass.
            devicePolicyManager.storageEncryptionStatus >= DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE
        } catch (exception: Exception) {
            Timber.w(exception)
            null
        }
    }
}
