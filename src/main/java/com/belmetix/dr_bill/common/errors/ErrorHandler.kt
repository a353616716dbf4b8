/*
 * Wraps throwables in ServiceError and sends them all through one private routing step. Network
 * failures are dropped, app exceptions are only written to Timber as warnings, and everything else
 * is reported to ErrorReporting and logged as an error. Breadcrumbs skip that routing and go to
 * both Timber and ErrorReporting.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.ErrorReporting
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject
import timber.log.Timber

@Open
class ErrorHandler @Inject constructor(
    private val errorReporting: ErrorReporting,
    private val userSettingsPreferences: UserSettingsPreferences
) {

    fun logAndGetUserError(throwable: Throwable): ServiceError =
        ServiceError(throwable).also { log(it) }

    fun logAndGetUserError(throwable: Throwable, defaultErrorRes: Int): ServiceError =
        ServiceError(throwable, defaultErrorRes).also { log(it) }

    fun logInternal(throwable: Throwable) {
        log(ServiceError(throwable))
    }

    /**
     * A call with just a throwable resolves to the single-argument overload above, since Kotlin
     * prefers the candidate that needs no default values.
     */
    fun logInternal(
        throwable: Throwable,
        message: String? = null,
        metadata: Map<String, Any?>? = null,
        groupHash: String? = null,
        context: String? = null
    ) {
        val serviceError = ServiceError(
            throwable = throwable,
            defaultInternalMessage = message,
            metadata = metadata,
            groupHash = groupHash,
            context = context
        )
        log(serviceError)
    }

    fun logActionWithUserId(action: String, throwable: Throwable) {
        // Only the given throwable's cause and message text end up in the new exception's message;
        // its stack trace is not attached.
        val serviceError = ServiceError(Exception("""
            Error while $action
            userId: ${userSettingsPreferences.userId}
            cause: ${throwable.cause}
            message: ${throwable.message}
        """.trimIndent())
        )
        log(serviceError)
    }

    fun logBreadcrumb(message: String) {
        Timber.i(message)
        errorReporting.leaveBreadcrumb(message)
    }

    private fun log(serviceError: ServiceError) {
        // Branches are checked in order, so an error that counts as a network failure is never
        // reported even if it is also an app exception.
        when {
            serviceError.isNetworkFailure() -> {
                // do nothing
            }
            serviceError.isAppException() -> {
                Timber.w(serviceError.throwable)
            }
            else -> {
                errorReporting.logHandledError(serviceError)

                Timber.e(serviceError.toString())
                Timber.e(serviceError.throwable)
            }
        }
    }
}
