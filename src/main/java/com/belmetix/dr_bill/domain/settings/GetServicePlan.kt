/*
 * Emits the service plan from the cached user settings, reading it on each subscription through
 * the shared Schedulers transformer.
 */
package com.belmetix.dr_bill.domain.settings

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.ServicePlan
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject
import rx.Observable

@Open
open class GetServicePlan @Inject constructor(
        private val schedulers: Schedulers,
        private val userSettingsPreferences: UserSettingsPreferences
) {
    open fun get(): Observable<ServicePlan> {
        // If settings or subscription is absent, the safe calls give null rather than throwing.
        return Observable
                .fromCallable { userSettingsPreferences.settings?.subscription?.plan }
                .compose(schedulers.apply())
    }
}
