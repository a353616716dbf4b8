/*
 * Extension helpers for Record: the day bounds of its date of service, overlap checks against
 * another record, a billing group, claim time info or a list of records, conversion to
 * ClaimTimeInfo, and the sum of billed amounts. Every single-item overlap overload turns its times
 * into a Pair and calls the Pair version, which treats any missing endpoint as an overlap.
 */
package com.belmetix.dr_bill.data.models.extensions

import androidx.core.util.Pair

import com.belmetix.dr_bill.data.models.BillingGroup
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.ui.claim.ClaimTimeInfo

import java.util.Calendar
import java.util.Date

fun Record.getTodayRangeDates(): Pair<Date, Date> {
    val calStart = Calendar.getInstance()
    val calEnd = Calendar.getInstance()
    calStart.time = date_of_service
    calEnd.time = date_of_service
    calEnd.add(Calendar.DATE, 1)

    calStart.set(Calendar.HOUR_OF_DAY, 0)
    calStart.clear(Calendar.MINUTE)
    calStart.clear(Calendar.SECOND)
    calStart.clear(Calendar.MILLISECOND)

    calEnd.set(Calendar.HOUR_OF_DAY, 0)
    calEnd.clear(Calendar.MINUTE)
    calEnd.clear(Calendar.SECOND)
    calEnd.clear(Calendar.MILLISECOND)

    return Pair.create(calStart.time, calEnd.time)
}

// Missing times on either side count as an overlap
fun Record.timeOverlap(timePeriod: Pair<Date?, Date?>): Boolean {
    // Any null endpoint counts as an overlap, and this check also guards the !! dereferences
    // below.
    return if (hasEmptyTime() || timePeriod.first == null || timePeriod.second == null)
        true
    else if ((start_time == timePeriod.first || end_time == timePeriod.second) ||
            (start_time!!.after(timePeriod.first) && start_time!!.before(timePeriod.second)) ||
            (end_time!!.after(timePeriod.first) && end_time!!.before(timePeriod.second)) ||
            (start_time!!.before(timePeriod.first) && end_time!!.after(timePeriod.second)))
        true
    else
        false
}

fun Record.timeOverlap(record: Record): Boolean = timeOverlap(Pair(record.start_time, record.end_time))

fun Record.timeOverlap(billingGroup: BillingGroup): Boolean = timeOverlap(Pair(billingGroup.startTime, billingGroup.endTime))

fun Record.timeOverlap(claimInfo: ClaimTimeInfo): Boolean = timeOverlap(Pair(claimInfo.startTimeAsDate(), claimInfo.endTimeAsDate()))

fun Record.timeOverlap(records: List<Record>): Boolean {
    // Records sharing this record_id are skipped so a record doesn't match itself; an empty list
    // gives false.
    records.filter { it.record_id != this.record_id }.forEach {
        if (it.timeOverlap(this))
            return true
    }
    return false
}

fun Record.hasEmptyTime(): Boolean {
    return (start_time == null || end_time == null)
}

fun Record.toClaimTimeInfo(): ClaimTimeInfo {
    return ClaimTimeInfo(
            startTime = start_time?.time,
            endTime = end_time?.time,
            timezone = timezone,
            dateOfService = date_of_service.time,
            codes = billingItemForProvince?.let { listOf(it.code) } ?: emptyList())
}

/**
 * sumBy totals as an Int; an empty list gives 0.
 */
fun List<Record>.totalAmount() = sumBy { it.amountBilled }
