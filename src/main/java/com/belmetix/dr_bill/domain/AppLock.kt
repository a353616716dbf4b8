package com.belmetix.dr_bill.domain

import android.app.Activity
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.BaseActivityLifecycleCallbacks
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.ui.passcode.PasscodeUnlockActivity
import javax.inject.Inject

/**
 * Asks for the passcode when the app comes back from the background (or is started) while a
 * passcode is stored.
 */
@PerApplication
class AppLock @Inject constructor(
    private val app: AndroidApplication,
    private val passcodeService: PasscodeService
) {

    /**
     * Activities (by identity) started and not yet stopped since start(); the app is in the
     * background once none is left.
     */
    private val startedActivities = mutableSetOf<Int>()

    /**
     * Set on start() and whenever the app goes to the background; cleared once the user is verified.
     */
    private var locked = false

    /**
     * Keeps the unlock screen from being opened twice for the same lock.
     */
    private var unlockRequested = false

    private val lifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {
        override fun onActivityStarted(activity: Activity) {
            startedActivities.add(System.identityHashCode(activity))
            // The unlock screen itself is skipped so that showing it does not open another one.
            if (locked && !unlockRequested && activity !is PasscodeUnlockActivity) {
                requestUnlock(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivities.remove(System.identityHashCode(activity))
            // A screen recreated for a configuration change (e.g. rotation) starts again at once.
            if (startedActivities.isEmpty() && !activity.isChangingConfigurations) {
                locked = true
                unlockRequested = false
            }
        }
    }

    fun start() {
        // Unregistering first keeps repeated start() calls from registering the callbacks twice.
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        locked = true
        unlockRequested = false
    }

    /**
     * Called on logout: nothing is locked any more and the passcode of the user is removed.
     */
    fun stop() {
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        startedActivities.clear()
        locked = false
        unlockRequested = false
        passcodeService.removePasscode()
    }

    /**
     * Called once the user is verified (passcode, biometrics or re-authentication): the screen
     * that asked loses focus and the app stays unlocked until it goes to the background again.
     */
    fun onActivityFocusLost() {
        locked = false
        unlockRequested = false
    }

    private fun requestUnlock(activity: Activity) {
        unlockRequested = true
        passcodeService.isPasscodeLocked()
            .take(1)
            .subscribe { hasPasscode ->
                if (hasPasscode) {
                    activity.startActivity(PasscodeUnlockActivity.Factory.getIntent(activity))
                } else {
                    onActivityFocusLost()
                }
            }
    }
}
