/*
 * Maps each active profile emitted by GetProfile to that profile's full group-number list, so the
 * result emits again whenever the active profile stream does.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.GroupNumber
import javax.inject.Inject
import rx.Observable

@Open
class GetGroupNumbers @Inject constructor(
    private val schedulers: Schedulers,
    private val getProfile: GetProfile
) {

    fun get(): Observable<List<GroupNumber>> {
        return getProfile.getActive()
            .map { it.groupNumbers.all }
            .compose(schedulers.apply())
    }
}
