/*
 * Wraps the Intercom messaging SDK: initializing it, registering identified or unidentified users,
 * logging out, opening the messenger and sending custom user attributes. Every method except init
 * goes through Intercom.client(). Only setupIncomingMessages catches the IllegalStateException it
 * can throw and logs it instead; the other methods let it propagate. Registering an identified
 * user also reports the device's screen-lock and encryption flags as attributes.
 */
package com.belmetix.dr_bill.common

import android.app.Application
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.UserSettings
import com.belmetix.dr_bill.domain.security.DeviceSecurityHelper
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import javax.inject.Inject
import timber.log.Timber

@Open
open class Support @Inject constructor(
    private val app: Application,
    private val deviceSecurityHelper: DeviceSecurityHelper
) {
    open fun init() {
        Intercom.initialize(app, "INTERCOM_API_KEY", "INTERCOM_APP_ID")
    }

    open fun setupIncomingMessages() {
        try {
            Intercom.client().handlePushMessage()
        } catch (e: IllegalStateException) {
            Timber.w(e, "Intercom error")
        }
    }

    open fun register(userSettings: UserSettings?) {
        // A null settings object or a null userId returns without registering anything.
        val userId = userSettings?.userId ?: return
        Intercom.client().registerIdentifiedUser(Registration().withUserId(userId))
        // Attributes are sent after registration, so they attach to the identified user.
        deviceSecurityHelper.getSettings().let {
            updateAttributes(mapOf(
                "Screen Lock Enabled" to it.lockEnabled,
                "Device Encryption Enabled" to it.isEncrypted
            ))
        }
    }

    open fun registerUnidentified() {
        Intercom.client().registerUnidentifiedUser()
    }

    open fun logout() {
        Intercom.client().logout()
    }

    open fun open() {
        Intercom.client().displayMessenger()
    }

    /**
     * Sends a single custom attribute. The value may be null.
     */
    open fun setAttribute(key: String, value: Any?) =
        updateAttributes(mapOf(key to value))

    private fun updateAttributes(attributes: Map<String, Any?>) {
        val userAttributes = UserAttributes.Builder()
            .withCustomAttributes(attributes)
            .build()

        Intercom.client().updateUser(userAttributes)
    }

    /**
     * Attribute keys naming counts of patients, billing records and groups pending upload.
     */
    companion object {
        const val AMOUNT_PATIENTS_PENDING_ATTRIBUTE = "android_pending_upload_patients"
        const val AMOUNT_RECORDS_PENDING_ATTRIBUTE = "android_pending_upload_billing_records"
        const val AMOUNT_GROUPS_PENDING_ATTRIBUTE = "android_pending_upload_groups"
    }
}
