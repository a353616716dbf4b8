/*
 * Holds a single flag recording whether GoSecure setup has been completed, in its own preference
 * file.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject

@PerApplication
open class GoSecurePreferences @Inject constructor(
        context: Context,
        appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    override val preferencesKey: String = PREFERENCES_KEY

    /**
     * Reads false until first written. A value written with apply can be read back at once from
     * the in-memory copy.
     */
    open var goSecureIsSetup: Boolean
        get() = preferences.getBoolean(IS_SETUP_KEY, false)
        set(value) = preferences.edit().apply { putBoolean(IS_SETUP_KEY, value) }.apply()

    companion object {
        private const val PREFERENCES_KEY = "GoSecure"
        private const val IS_SETUP_KEY = "goSecureSetup"
    }
}
