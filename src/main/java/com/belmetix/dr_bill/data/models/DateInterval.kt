package com.belmetix.dr_bill.data.models

import com.belmetix.dr_bill.common.toEndOfDay
import com.belmetix.dr_bill.common.toStartOfDay
import java.io.Serializable
import java.util.Date

data class DateInterval(
    val start: Date,
    val end: Date
) : Serializable {

    /**
     * Widens the interval to whole days for range queries: from 00:00:00.000 on the start day to
     * 23:59:59.999 on the end day, in the device's zone.
     */
    fun forQuery(): DateInterval = DateInterval(start.toStartOfDay(), end.toEndOfDay())
}
