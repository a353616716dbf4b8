/*
 * Wraps a throwable with message defaults and classifies it by walking its cause chain. Network
 * failures override both the user-facing string resource and the internal text, and HTTP errors
 * add their status code to the internal text. The other checks flag app-specific or 401 errors.
 * Every classifier goes through testCauseChain, which stops at a null cause or at a throwable that
 * is its own cause.
 */
package com.belmetix.dr_bill.common.errors

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.domain.patients.UploadPatientByLabel
import com.belmetix.dr_bill.domain.sync.GetEntityList
import java.io.EOFException
import java.io.InterruptedIOException
import java.net.ProtocolException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

data class ServiceError constructor(
    val throwable: Throwable,
    private val defaultUserMessage: Int = R.string.error_server,
    private val defaultInternalMessage: String? = null,
    val metadata: Map<String, Any?>? = null,
    val groupHash: String? = null,
    val context: String? = null,
) {

    /**
     * Network failures always map to R.string.error_network, replacing any default passed in.
     */
    val userMessage: Int get() = when {
        isNetworkFailure() -> R.string.error_network
        else -> defaultUserMessage
    }

    val internalMessage: String get() {
        val errorMsg = when {
            isNetworkFailure() -> "Internet connection error"
            isHttpException() -> "HTTP call error (code = ${httpException?.code()})"
            else -> throwable.message ?: ""
        }
        // A default internal message is appended in brackets, e.g. "Internet connection error
        // [sync ]" when defaultInternalMessage is "sync".
        return defaultInternalMessage?.let { "$errorMsg [$defaultInternalMessage ]" } ?: errorMsg
    }

    /**
     * Gives the first HttpException anywhere in the cause chain, or null if there is none.
     */
    private val httpException get() = throwable.getExceptionFromChain(HttpException::class.java)

    /**
     * True if any throwable in the chain is one of the listed I/O exceptions, has a class name
     * ending in GaiException, or is an HTTP 502.
     */
    fun isNetworkFailure(): Boolean = throwable.testCauseChain {
        when (it) {
            is UnknownHostException,
            is SSLException,
            is SocketException,
            is EOFException,
            is ProtocolException,
            is InterruptedIOException -> true

            else -> it.javaClass.name.endsWith("GaiException")
                    || (it is HttpException && it.code() == 502)
        }
    }

    fun isAppException(): Boolean = throwable.testCauseChain {
        when (it) {
            is UploadPatientByLabel.ImageNotFoundError,
            is GetEntityList.LogoutException -> true

            else -> false
        }
    }

    fun isHttpException() = throwable.testCauseChain { it is HttpException }

    fun isUnauthorizedException() = throwable.testCauseChain {
        it is HttpException && httpException?.code() == 401
    }

    /**
     * Applies test to the receiver and then to each cause in turn; the self-cause check ends the
     * loop for a throwable that is its own cause.
     */
    private fun Throwable?.testCauseChain(test: (Throwable) -> Boolean): Boolean {
        var ex = this
        do {
            if (test(ex!!)) return true
            val cause = ex.cause
            if (cause == null || ex == cause) {
                break
            }
            ex = cause
        } while (true)
        return false
    }

    // This version tests each cause. Therefore the recursive loop is avoided.
    private fun <T: Throwable> Throwable.getExceptionFromChain(klass: Class<T>): T? {
        var ex = this
        do {
            if (klass.isInstance(ex)) return klass.cast(ex)
            val cause = ex.cause
            if (cause == null || ex == cause) {
                break
            }
            ex = cause
        } while (true)
        return null
    }
}
