/*
 * Keeps the auth token and a re-authentication flag in their own preference file, and writes each
 * change asynchronously with apply.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject

@PerApplication
open class AuthPreferences @Inject constructor(
    context: Context,
    appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    companion object {
        private const val PREFERENCES_KEY = "AuthToken"
        private const val AUTH_TOKEN_KEY = "auth_token"

        private const val NEED_RE_AUTH_KEY = "needReAuthenticationKey"
    }

    override val preferencesKey = "AuthToken"

    /**
     * Reads null when no token is stored. Setting null goes through putString, which
     * SharedPreferences treats as removing the key.
     */
    var authToken: String?
        get() = preferences.getString(AUTH_TOKEN_KEY, null)
        set(value) = preferences.edit().putString(AUTH_TOKEN_KEY, value).apply()

    fun clearAuthToken() = preferences.edit().remove(AUTH_TOKEN_KEY).apply()

    /**
     * Defaults to false when never written, so it only reports true after something sets it.
     */
    var needReAuthentication: Boolean
        get() = preferences.getBoolean(NEED_RE_AUTH_KEY, false)
        set(value) = preferences.edit().apply { putBoolean(NEED_RE_AUTH_KEY, value) } .apply()
}
