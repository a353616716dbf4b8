/*
 * Helpers for Retrofit HTTP errors: dropping non-HTTP and 401 errors, and reading error body text.
 */
package com.belmetix.dr_bill.common.errors

import retrofit2.HttpException

fun Throwable.toValidHttpError(): HttpException? = when {
    this !is HttpException -> null
    this.code() == 401 -> null
    else -> this
}

fun HttpException.getServerMessage(): String {
    // With no response or error body, falls back to toString().
    val errorBody = (this.response())
        ?.errorBody()
        ?.string()
        ?: return this.toString()

    return errorBody
}
