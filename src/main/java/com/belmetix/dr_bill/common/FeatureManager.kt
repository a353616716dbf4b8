/*
 * Reads feature flags from a LaunchDarkly client and exposes them as single-value Rx observables.
 * The client is created once per instance as a Future, and every read blocks on it, so reads are
 * subscribed on the background scheduler. The LaunchDarkly user is built from the stored user
 * settings; call refreshUser after those settings change so later reads use the new identity. In
 * TEST mode boolean flags are forced on, but JSON flags still come from the client.
 */
package com.belmetix.dr_bill.common

import android.app.Application
import com.google.gson.JsonArray
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.FeatureResult.BooleanResult
import com.belmetix.dr_bill.common.FeatureResult.JsonResult
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.launchdarkly.android.LDClient
import com.launchdarkly.android.LDConfig
import com.launchdarkly.android.LDUser
import java.util.concurrent.Future
import javax.inject.Inject
import rx.Completable
import rx.Observable
import timber.log.Timber

@Open
@PerApplication
class FeatureManager @Inject constructor(
        app: Application,
        private val schedulers: Schedulers,
        private val userSettingsPreferences: UserSettingsPreferences,
        private val appMode: AndroidApplication.Mode,
        private val anonimizer: Anonimizer,
) {
    /**
     * init hands back a Future, so every client.get() below blocks until the client is ready.
     */
    private val client: Future<LDClient> = LDClient.init(app, LDConfig.Builder().setMobileKey("MOBILE_KEY_PLACEHOLDER").build(), getUser())

    /**
     * identify(...).get() waits for the re-identification to finish; any error is logged and
     * swallowed, so this Completable never emits an error.
     */
    fun refreshUser(): Completable = Completable.fromAction { client.get().identify(getUser()).get() }
            .doOnError(Timber::e)
            .onErrorComplete()

    /**
     * fromCallable defers the blocking read until subscription and emits exactly one result; a
     * flag the client has no value for falls back to false, i.e. Disabled.
     */
    fun getBoolean(feature: BooleanFeature): Observable<BooleanResult> {
        return Observable.fromCallable {
            if (appMode == AndroidApplication.Mode.TEST) {
                BooleanResult.Enabled
            } else {
                when (client.get().boolVariation(feature.key, false)) {
                    true -> BooleanResult.Enabled
                    false -> BooleanResult.Disabled
                }
            }
        }
                .subscribeOn(schedulers.backgroundThread)
    }

    /**
     * The lookup still runs on the background thread; only the emission moves to the main thread.
     */
    fun getBooleanFromUI(feature: BooleanFeature): Observable<BooleanResult> {
        return getBoolean(feature)
                .observeOn(schedulers.mainThread)
    }

    /**
     * A missing flag yields the empty default array, so value is "[]" rather than null.
     */
    fun getJson(feature: JsonFeature): Observable<JsonResult> {
        return Observable.fromCallable {
            JsonResult(client.get().jsonVariation(feature.key, JsonArray()).toString())
        }
                .subscribeOn(schedulers.backgroundThread)
    }

    private fun getUser(): LDUser {
        // Users with no stored id share the "anonymous" key; an email, if present, is attached
        // only after passing through anonimizer.anonimize.
        return with(LDUser.Builder(userSettingsPreferences.userId ?: "anonymous")) {
            userSettingsPreferences.email?.let { custom("email", anonimizer.anonimize(it)) }
            build()
        }
    }
}
