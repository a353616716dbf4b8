/*
 * Stores the passcode hash, the biometrics toggle and whether to ask the user to set a passcode.
 * Every change to this file pushes the preferences into a BehaviorSubject. hasPasscode and
 * isBiometricsEnabled map that subject, so they emit the current value on subscription and again
 * after each write.
 */
package com.belmetix.dr_bill.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.domain.Passcode
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

@PerApplication
open class PasscodePreferences @Inject constructor
    (
    context: Context,
    appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    companion object {
        private const val PREFERENCE_KEY = "passcode"
        private const val PASSCODE_KEY = "pincode"
        private const val USE_BIOMETRICS_KEY = "use_biometrics"
        private const val ASK_TO_SET_PASSCODE_KEY = "needspasscode"
    }

    // Kept in a field because SharedPreferences holds registered listeners only weakly. A change
    // to any key in this file re-emits, so subscribers can see repeated, unchanged values.
    private val prefChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
            prefSubject.onNext(preferences)
        }
    }

    override val preferencesKey = PREFERENCE_KEY

    private val prefSubject: BehaviorSubject<SharedPreferences> = BehaviorSubject.create(preferences)

    // Runs after prefSubject is assigned, so no notification can reach a subject that is not yet
    // set.
    init {
        preferences.registerOnSharedPreferenceChangeListener(prefChangeListener)
    }

    // A missing key builds a Passcode from null. The setter stores only the hash.
    var passcode: Passcode
        get() = Passcode(preferences.getString(PASSCODE_KEY, null))
        set(value) = preferences.edit().apply { putString(PASSCODE_KEY, value.hash) }.apply()

    fun isBiometricsEnabled(): Observable<Boolean> = prefSubject.map { preferences ->
        preferences.getBoolean(USE_BIOMETRICS_KEY, false)
    }

    open fun setBiometricsEnable(enable: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(USE_BIOMETRICS_KEY, enable)
        editor.apply()
    }

    fun hasPasscode(): Observable<Boolean> = prefSubject.map { preferences ->
        preferences.contains(PASSCODE_KEY)
    }

    // Also drops the biometrics flag, so isBiometricsEnabled falls back to false.
    fun removePasscode() {
        val editor = preferences.edit()
        editor.remove(PASSCODE_KEY)
        editor.remove(USE_BIOMETRICS_KEY)
        editor.apply()
    }

    // Defaults to true, so the prompt stays on until it is turned off.
    open var enabledAskToSetPasscode: Boolean
        get() = preferences.getBoolean(ASK_TO_SET_PASSCODE_KEY, true)
        set(value) = preferences.edit().apply { putBoolean(ASK_TO_SET_PASSCODE_KEY, value) }.apply()
}
