/*
 * Supplies transformers that run subscription work on the io scheduler and deliver results on the
 * Android main thread, for Observable, Single and Completable. The scheduler properties are open,
 * so a subclass can replace them, and each transformer reads the properties whenever it is
 * applied.
 */
package com.belmetix.dr_bill.common

import com.belmetix.dr_bill.common.di.PerApplication
import javax.inject.Inject
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.android.schedulers.AndroidSchedulers

@PerApplication
open class Schedulers @Inject constructor() {

    open val mainThread: Scheduler = AndroidSchedulers.mainThread()
    open val backgroundThread: Scheduler = rx.schedulers.Schedulers.io()

    fun <T> apply(): Observable.Transformer<T, T> =
        Observable.Transformer { observable ->
            observable
                .subscribeOn(backgroundThread)
                .observeOn(mainThread)
        }

    fun <T> applyForSingle(): Single.Transformer<T, T> =
        Single.Transformer { single ->
            single
                .subscribeOn(backgroundThread)
                .observeOn(mainThread)
        }

    fun applyForCompletable(): Completable.Transformer =
        Completable.Transformer { completable ->
            completable
                .subscribeOn(backgroundThread)
                .observeOn(mainThread)
        }

    /**
     * Both subscription and delivery stay on the background scheduler, so the main thread is never
     * involved.
     */
    fun applyOnBackgroundForCompletable(): Completable.Transformer =
        Completable.Transformer { completable ->
            completable
                .subscribeOn(backgroundThread)
                .observeOn(backgroundThread)
        }

}
