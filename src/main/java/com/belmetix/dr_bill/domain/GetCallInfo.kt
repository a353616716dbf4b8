/*
 * Builds the optional call info for a billing group. Groups outside province "AB" yield null at
 * once, and AB groups feed their billing item's fee modifiers into AbCallInfo.build.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.AbCallInfo
import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.Speciality
import rx.Single
import java.util.Date
import javax.inject.Inject

@Open
class GetCallInfo @Inject constructor(
        private val schedulers: Schedulers,
        private val getFeeModifiers: GetFeeModifiers) {

    fun get(dateOfService: Date,
            speciality: Speciality?,
            group: BillingGroup): Single<AbCallInfo?> {
        // For AB groups, a missing billing item id is queried as -1. take(1) keeps only the first
        // emitted list so toSingle can complete with one value, and an empty stream makes toSingle
        // fail.
        val single = when {
            // Non-AB groups get a successful null value, not an error, so callers must handle
            // null.
            group.province != "AB" -> Single.just(null)
            else -> getFeeModifiers.getForBillingItem(group.billingItem.id ?: -1, dateOfService, false, false)
                    .map { AbCallInfo.build(speciality, group, it) }
                    .take(1)
                    .toSingle()
        }

        // Scheduling is applied once here, to whichever branch was chosen.
        return single.compose(schedulers.applyForSingle())
    }
}
