/*
 * Application-wide hub for sync status. A replayed flag says whether syncing is in progress, and a
 * stream of class tokens announces which entity types changed.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

@Open
@PerApplication
class SyncUpdates @Inject constructor() {

    /**
     * Starts false, and setIsSyncing only accepts non-null values, so isSyncingNow never sees
     * null.
     */
    private val isSyncing = BehaviorSubject.create<Boolean>(false)
    private val entityUpdates = PublishSubject.create<Class<*>>()

    fun isSyncingNow() = isSyncing.value!!

    fun setIsSyncing(value: Boolean) = isSyncing.onNext(value)

    /**
     * The default Any filter passes every class. Bursts are debounced, so only the last update
     * within one second is emitted.
     */
    fun getEntityUpdates(entity: Class<*> = Any::class.java): Observable<Class<*>> =
        entityUpdates.asObservable()
            .filter { entity.isAssignableFrom(it) }
            .debounce(1, TimeUnit.SECONDS)

    fun markEntityAsUpdated(entity: Class<*>) = entityUpdates.onNext(entity)

    /**
     * Emits on each change to false. New subscribers also get the current value replayed, so they
     * receive Unit at once when no sync is running.
     */
    fun doneSyncing() =
        isSyncing
            .asObservable()
            .distinctUntilChanged()
            .filter { !it }
            .map { Unit }
}
