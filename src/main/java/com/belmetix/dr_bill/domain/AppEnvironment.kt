package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.BuildConfig
import com.belmetix.dr_bill.data.models.Environment

/**
 * The backend the app talks to: the environment chosen on the login screen, else the default one.
 */
class AppEnvironment(environment: Environment?) {

    private val environment: Environment = environment ?: DEFAULT_ENVIRONMENT

    val baseUrl: String
        get() = environment.baseUrl

    /**
     * The app token sent with every request (X-App-Token).
     */
    val token: String = BuildConfig.RELEASE_APP_TOKEN

    companion object {
        /**
         * The only place that decides where the app goes when no environment is chosen.
         */
        val DEFAULT_ENVIRONMENT: Environment = Environment.Production
    }
}
