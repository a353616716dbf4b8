/*
 * Tracks whether the app is in the foreground or background by counting started activities through
 * lifecycle callbacks. Each start or stop publishes an Event to a BehaviorSubject, which replays
 * the latest event to new subscribers.
 */
package com.belmetix.dr_bill.common

import android.app.Activity
import android.app.Application
import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

@PerApplication
class ApplicationLifecycleProvider @Inject constructor(
        application: Application
) {

    enum class State {
        FOREGROUND, BACKGROUND
    }
    inner class Event(val state: State, val activity: Activity)

    private val eventSubject = BehaviorSubject.create<Event>()

    private var activitiesStarted: Int = 0

    val events: Observable<Event> get() = eventSubject.asObservable()

    /**
     * Throws if read before any activity has started, because the subject then holds no value.
     */
    val currentActivity: Activity get() = eventSubject.value.activity


    init {
        application.registerActivityLifecycleCallbacks(object : BaseActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                // Every start emits FOREGROUND, and the emission happens before the count rises.
                eventSubject.onNext(Event(State.FOREGROUND, activity))
                activitiesStarted++
            }

            override fun onActivityStopped(activity: Activity) {
                activitiesStarted--
                val state = when (activitiesStarted) {
                    0 -> State.BACKGROUND
                    else -> State.FOREGROUND
                }
                eventSubject.onNext(Event(state, activity))
            }
        })
    }

}
