/*
 * Wraps a native password-rule library. loadLibrary has to complete before checkPassword is
 * called, because checkPassword is declared to throw UnsatisfiedLinkError.
 */
package com.belmetix.dr_bill.domain.rules

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.core.GoSecurePasswordRules

import javax.inject.Inject

import rx.Completable

class GoSecureRules @Inject constructor(
        private val errorHandler: ErrorHandler
) {

    fun loadLibrary(): Completable {
        // The load runs on the schedulers that Schedulers applies. If loading fails, the failure
        // is logged as an IllegalAccessException and then swallowed, so the Completable still
        // completes.
        return Completable.fromAction { System.loadLibrary("drbill_android_rs") }
                .compose(Schedulers().applyForCompletable())
                .doOnError { e ->
                    errorHandler.logInternal(IllegalAccessException(
                            "Could not load shared library on device"))
                }
                .onErrorComplete()
    }

    @Throws(UnsatisfiedLinkError::class)
    fun checkPassword(password: String): String? {
        val rules = GoSecurePasswordRules(password)
        // Returns null when the password passes, otherwise the library's error message.
        return if (rules._isSuccess) {
            null
        } else {
            rules._errorMessage
        }
    }

}
