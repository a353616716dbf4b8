/*
 * Wraps Bugsnag crash reporting. init starts the client with a release stage, and Bugsnag must be
 * started before the other calls. identify tags reports with the user id and an anonymised email.
 * logHandledError sends a ServiceError with a breadcrumb plus optional grouping hash, context and
 * metadata.
 */
package com.belmetix.dr_bill.common

import android.content.Context
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.errors.ServiceError
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject

@Open
class ErrorReporting @Inject constructor(
        private val userSettingsPreferences: UserSettingsPreferences,
        private val anonimizer: Anonimizer
) {
    companion object {
        const val METADATA_TAB_NAME = "Metadata";
    }
    fun init(context: Context) {
        val config = Configuration.load(context)
        config.releaseStage = "release"
        Bugsnag.start(context, config)
    }

    fun identify() {
        val id = userSettingsPreferences.userId
        val email = anonimizer.anonimize(userSettingsPreferences.email)
        val name: String? = null

        Bugsnag.setUser(id, email, name)
    }

    fun logHandledError(serviceError: ServiceError) {
        Bugsnag.leaveBreadcrumb(serviceError.internalMessage)
        Bugsnag.notify(serviceError.throwable) { event ->
            event.clearMetadata(METADATA_TAB_NAME);
            serviceError.groupHash?.let { event.groupingHash = it }
            serviceError.context?.let { event.context = it }
            serviceError.metadata?.let { event.addMetadata(METADATA_TAB_NAME, it) }
            // Returning true keeps the event, so it is sent.
            true
        }
    }

    fun leaveBreadcrumb(message: String) {
        Bugsnag.leaveBreadcrumb(message)
    }
}
