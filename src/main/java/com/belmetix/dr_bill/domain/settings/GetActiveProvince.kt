/*
 * Emits the stored active province and runs the read through the shared Schedulers transformer.
 */
package com.belmetix.dr_bill.domain.settings

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject
import rx.Observable

@Open
open class GetActiveProvince @Inject constructor(
        private val schedulers: Schedulers,
        private val userSettingsPreferences: UserSettingsPreferences
) {
    /**
     * Each subscription reads the preference again, because fromCallable defers the read.
     */
    open fun get(): Observable<String> {
        return Observable
                .fromCallable { userSettingsPreferences.activeProvince }
                .compose(schedulers.apply())
    }
}
