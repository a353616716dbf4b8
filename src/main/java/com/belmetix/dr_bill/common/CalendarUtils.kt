/*
 * Shared locale and timezone constants, plus factories for Calendars in the fixed local zone or a
 * named zone.
 */
package com.belmetix.dr_bill.common

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CalendarUtils {

    val LOCALE: Locale = Locale.CANADA
    val TIMEZONE_UTC: TimeZone = TimeZone.getTimeZone("UTC")
    val TIMEZONE_LOCAL: TimeZone = TimeZone.getTimeZone("America/Vancouver")

    fun local(): Calendar = Calendar.getInstance(TIMEZONE_LOCAL)

    fun forTimezone(timezone: String?): Calendar {
        // A null id falls back to the local zone, while an unrecognised id yields GMT from
        // TimeZone.getTimeZone.
        val timeZone = timezone
                ?.let { TimeZone.getTimeZone(it) }
                ?: TIMEZONE_LOCAL

        return Calendar.getInstance(timeZone)
    }

    fun dateForTimezone(timezone: String?): Date {
        // A Calendar's time is the current instant, so the zone does not change the returned Date.
        return forTimezone(timezone).time
    }
}
