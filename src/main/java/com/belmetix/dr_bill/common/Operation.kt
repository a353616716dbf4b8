/*
 * Holds either a success value or the Throwable that caused the failure.
 */
package com.belmetix.dr_bill.common

sealed class Operation<T> {
    class Success<T>(val result: T) : Operation<T>()
    class Failure<T>(val throwable: Throwable) : Operation<T>()
}
