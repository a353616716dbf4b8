/*
 * Checks on each start whether the device is rooted. When it is, and the BlockRootedDevices
 * feature is enabled, it clears the app's task and opens RootedDeviceActivity. The detection
 * result is kept in rooted. A lifecycle callback repeats the feature check whenever any other
 * activity resumes, so returning to a normal screen triggers the block again.
 */
package com.belmetix.dr_bill.background.root

import android.app.Activity
import android.content.Intent
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.common.BaseActivityLifecycleCallbacks
import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.ui.rooteddevice.RootedDeviceActivity
import javax.inject.Inject

@PerApplication
class DetectAndHandleRootedDevice @Inject constructor(
    private val rootDetection: RootDetection,
    private val featureManager: FeatureManager,
    private val application: AndroidApplication
) {

    /**
     * Set from each detection result; Unknown counts as not rooted, so it stays false unless
     * detection reports Rooted.
     */
    private var rooted = false

    private val lifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            // RootedDeviceActivity is excluded so that resuming it does not launch it again.
            if (rooted && activity !is RootedDeviceActivity) {
                logoutRootedDevice()
            }
        }
    }

    fun start() {
        // Unregistering first keeps repeated start calls from registering the callback twice.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        detectRootedDevices()
    }

    private fun detectRootedDevices() {
        rootDetection.detect()
            .subscribe { state ->
                rooted = (state == RootState.Rooted)

                if (rooted) {
                    logoutRootedDevice()
                }
            }
    }

    private fun logoutRootedDevice() {
        featureManager.getBoolean(Feature.BlockRootedDevices)
            .onErrorReturn { FeatureResult.BooleanResult.Disabled }
            .subscribe { result ->
                if (result is FeatureResult.BooleanResult.Enabled) { showRootedDevice() }
            }
    }

    private fun showRootedDevice() {
        application.startActivity(
            RootedDeviceActivity.Factory.getIntent(application)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
