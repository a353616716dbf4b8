/*
 * Formats and parses dates for the API and for display. The API formats are fixed to UTC and
 * reused across calls, while display formats are built on each call in the given zone or the local
 * one. Methods are synchronized because SimpleDateFormat keeps mutable state, and the two shared
 * instances must not be used concurrently.
 */
package com.belmetix.dr_bill.common

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import org.json.JSONObject

@Open
@PerApplication
class DateTimeManager @Inject constructor() {
    /**
     * Shared by every caller, so it must only be touched inside synchronized methods.
     */
    private val formatDateTimeForApi = SimpleDateFormat(FORMAT_API_DATE_TIME, CalendarUtils.LOCALE).also {
        it.timeZone = CalendarUtils.TIMEZONE_UTC
    }

    private val formatDateForApi = SimpleDateFormat(FORMAT_API_DATE, CalendarUtils.LOCALE).also {
        it.timeZone = CalendarUtils.TIMEZONE_UTC
    }

    companion object {
        private const val FORMAT_DATE_SHORT = "MMM dd"
        private const val FORMAT_SECTION_DATE = "MMM dd, yyyy"
        private const val FORMAT_HOUR = "HH:mm"
        private const val FORMAT_API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val FORMAT_API_DATE = "yyyy-MM-dd"
    }

    @Synchronized
    fun formatDateShort(date: Date, timezoneTz: String?): String {
        return buildSDF(FORMAT_DATE_SHORT, timezoneTz).format(date)
    }

    @Synchronized
    fun formatDateForInput(date: Date, timezoneTz: String?): String {
        return buildSDF(FORMAT_API_DATE, timezoneTz).format(date)
    }

    @Synchronized fun formatTimeForInput(timeDate: Date, timezoneTz: String?): String {
        return buildSDF(FORMAT_HOUR, timezoneTz).format(timeDate)
    }

    @Synchronized
    fun formatDateTimeForApi(date: Date?): Any? {
        // A null date becomes JSONObject.NULL, so the JSON field is written as an explicit null
        // rather than dropped.
        return date?.let { this.formatDateTimeStringForApi(it) } ?: JSONObject.NULL
    }

    @Synchronized
    fun formatDateTimeStringForApi(date: Date): String {
        return formatDateTimeForApi.format(date)
    }

    @Synchronized
    fun parseApiDateTime(dateString: String?): Date? {
        var d: Date?
        try {
            // A null string returns null without reaching the fallback. A string like 2020-01-31
            // fails the full pattern and is retried as a date-only value at UTC midnight.
            d = if (dateString != null) formatDateTimeForApi.parse(dateString) else null
        } catch (e: ParseException) {
            // fall back to a date without time
            try {
                d = formatDateForApi.parse(dateString)
            } catch (ex: ParseException) {
                // A string that matches neither pattern surfaces as an unchecked RuntimeException.
                throw RuntimeException(ex)
            }

        }

        return d
    }

    @Synchronized
    fun parseApiDate(dateString: String?, timezoneTz: String?): Date? {
        try {
            // Unlike parseApiDateTime, this reads the date in the given zone, so midnight falls in
            // that zone rather than in UTC.
            return if (dateString != null) buildSDF(FORMAT_API_DATE, timezoneTz).parse(dateString) else null
        } catch (e: ParseException) {
            throw RuntimeException(e)
        }

    }

    @Synchronized
    fun formatDateForApi(date: Date?): Any? {
        return if (date != null) formatDateForApi.format(date) else JSONObject.NULL
    }

    @Synchronized
    fun formatDateForSection(date: Date, timezoneTz: String?): String {
        return buildSDF(FORMAT_SECTION_DATE, timezoneTz).format(date)
    }

    /**
     * True only when d1's local time of day is later than d2's. Zero-padded 24-hour strings sort
     * correctly, so 09:30 against 14:05 gives false. Seconds are ignored, and a null date gives
     * false.
     */
    fun compareTimes(d1: Date?, d2: Date?): Boolean {
        if (d1 == null || d2 == null) return false
        val t1 = formatTimeForInput(d1, CalendarUtils.TIMEZONE_LOCAL.id)
        val t2 = formatTimeForInput(d2, CalendarUtils.TIMEZONE_LOCAL.id)
        return t1.compareTo(t2) > 0
    }

    private fun buildSDF(format: String, timezoneTz: String?): SimpleDateFormat {
        // Only a null id maps to the local zone; an unrecognised id yields GMT from
        // TimeZone.getTimeZone.
        return buildSDF(format,
            if (timezoneTz == null) null
            else TimeZone.getTimeZone(timezoneTz)
        )
    }

    private fun buildSDF(format: String, timezone: TimeZone?): SimpleDateFormat {
        val sdf = SimpleDateFormat(format, CalendarUtils.LOCALE)
        sdf.timeZone = timezone ?: CalendarUtils.TIMEZONE_LOCAL
        return sdf
    }
}
