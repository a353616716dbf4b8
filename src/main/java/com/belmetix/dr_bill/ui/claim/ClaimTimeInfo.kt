package com.belmetix.dr_bill.ui.claim

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * The times of a claim (or record) that is checked for overlaps with existing records: start and
 * end as epoch milliseconds (null when not entered), its timezone, date of service and billing
 * codes.
 */
@Parcelize
data class ClaimTimeInfo(
    var startTime: Long?,
    var endTime: Long?,
    val timezone: String,
    val dateOfService: Long,
    val codes: List<String>
) : Parcelable {
    val timeZone: String
        get() = timezone

    fun startTimeAsDate(): Date? = startTime?.let { Date(it) }

    fun endTimeAsDate(): Date? = endTime?.let { Date(it) }
}
