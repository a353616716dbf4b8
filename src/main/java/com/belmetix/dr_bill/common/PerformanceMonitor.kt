/*
 * Watches frame timing on the Choreographer while the app is in the foreground and reports a UI
 * stall when two frames are more than 400 ms apart. start subscribes to lifecycle events:
 * FOREGROUND starts a frame callback that reposts itself, and any other state clears isRunning so
 * the callback stops on its next frame. Reports go to Timber and analytics with the current
 * activity name, at most one every 10 seconds. stop ends monitoring and drops the subscription, so
 * start can subscribe again later.
 */
package com.belmetix.dr_bill.common

import android.view.Choreographer
import com.belmetix.dr_bill.common.di.PerApplication
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Subscription
import timber.log.Timber

@PerApplication
class PerformanceMonitor @Inject constructor(
    private val choreographer: Choreographer,
    private val applicationLifecycleProvider: ApplicationLifecycleProvider,
    private val analytics: Analytics
) {

    private var lifecycleSubscription: Subscription? = null
    private var callback: Choreographer.FrameCallback? = null

    private var isRunning = false

    private var lastFrameTime = 0L
    private var lastLog = 0L

    fun start() {
        // Already subscribed, so a second start would add a duplicate lifecycle listener.
        if (lifecycleSubscription != null) return

        lifecycleSubscription = applicationLifecycleProvider.events
            .subscribe {
                if (it.state == ApplicationLifecycleProvider.State.FOREGROUND) {
                    startMonitoring()
                } else {
                    stopMonitoring()
                }
            }
    }

    fun stop() {
        stopMonitoring()
        lifecycleSubscription?.let {
            if (!it.isUnsubscribed) it.unsubscribe()
            lifecycleSubscription = null
        }
    }

    private fun startMonitoring() {
        if (isRunning) return
        isRunning = true

        callback = object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                val timeInterval = frameTimeNanos - lastFrameTime
                // A zero lastFrameTime marks the first frame after a start, so no interval is
                // measured. Example: frames at 1,000 ms and then 1,450 ms give 450 ms, which is
                // over the 400 ms limit and is reported.
                if (lastFrameTime != 0L && timeInterval > FRAME_TIME_THRESHOLD) {
                    logLowPerformance()
                }
                lastFrameTime = frameTimeNanos

                // Once stopped, the callback still runs one last frame, then resets lastFrameTime
                // so the next start does not measure across the pause.
                if (isRunning) {
                    choreographer.postFrameCallback(callback)
                } else {
                    lastFrameTime = 0L
                }
            }
        }.also {
            choreographer.postFrameCallback(it)
        }
    }

    private fun stopMonitoring() {
        isRunning = false
    }

    private fun logLowPerformance() {
        val timeSinceLast = System.nanoTime() - lastLog
        // Throttle: fewer than 10 s since the last report means this stall is dropped.
        if (timeSinceLast < LOG_THRESHOLD) return

        val uiClassName = applicationLifecycleProvider.currentActivity.localClassName
        Timber.w("Low performance on %s", uiClassName)
        analytics.track(Analytics.Event.UiClog(uiClassName))
        lastLog = System.nanoTime()
    }

    companion object {
        private val FRAME_TIME_THRESHOLD = TimeUnit.MILLISECONDS.toNanos(400)
        private val LOG_THRESHOLD = TimeUnit.SECONDS.toNanos(10)
    }
}
