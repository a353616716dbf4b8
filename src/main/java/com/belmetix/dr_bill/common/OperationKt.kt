/*
 * Wraps each emission in Operation.Success and turns an upstream error into one final
 * Operation.Failure item, so the stream ends without an error.
 */
package com.belmetix.dr_bill.common

import rx.Observable

fun <T> Observable<T>.toOperation(): Observable<Operation<T>> =
    map<Operation<T>> { Operation.Success(it) }
        .onErrorReturn { Operation.Failure(it) }
