/*
 * Parses up to four typed digits as a 24-hour HHMM time. The first two digits are the hour and the
 * rest are minutes. Partial input is padded on the right with zeros before it is validated or
 * converted. buildFromDate works the other way, building a zero-padded four-digit value from a
 * Date in a given time zone.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.CalendarUtils
import java.util.Calendar
import java.util.Date

/**
 * Supported input is [0-9]{1,4}
 */
class MilitaryTime(input: String = "") {

    companion object {
        /**
         * Hour and minute are each padded to two digits, so 7:05 becomes "0705".
         */
        fun buildFromDate(date: Date, timeZone: String): MilitaryTime {
            val calendar = CalendarUtils.forTimezone(timeZone)
            calendar.time = date

            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val hourText = if (hour < 10) "0$hour" else hour.toString()

            val minutes = calendar.get(Calendar.MINUTE)
            val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()

            return MilitaryTime(hourText + minuteText)
        }
    }

    val digits: List<Int> = input.filter(Char::isDigit)
        .map { Integer.valueOf(it.toString()) }
        .take(4)
    val hourOfTheDay: String = convertToString(digits.take(2))
    /**
     * With three digits the minutes are one digit, e.g. "123" gives hour "12" and minutes "3";
     * with zero to two digits the minutes stay empty.
     */
    val minutes: String = when(digits.size) {
        4 -> convertToString(digits.takeLast(2))
        3 -> digits[2].toString()
        else -> ""
    }

    /**
     * Padding "123" gives "1230" and "" gives "0000", so isCorrectTime and toDate always parse two
     * full two-digit fields.
     */
    private val timeWith4Digits: MilitaryTime by lazy {
        if (digits.size < 4) {
            var timeWith4Digits = convertToString(digits)
            kotlin.repeat((4 - digits.size)) {
                timeWith4Digits += "0"
            }

            return@lazy MilitaryTime(timeWith4Digits)
        } else {
            return@lazy this@MilitaryTime
        }
    }

    /**
     * A lone "5" pads to "5000", whose hour is 50, so the check fails.
     */
    val isCorrectTime: Boolean
        /**
         * Checks if the hour of the day or minutes exceeds a typical 24h clock
         */
        get() = timeWith4Digits.hourOfTheDay.toInt() <= 23 && timeWith4Digits.minutes.toInt() <= 59

    /**
     * Only hour, minute and second are set; the calendar's other fields stay as forTimezone
     * returned them.
     */
    fun toDate(timeZone: String): Date {
        val calendar = CalendarUtils.forTimezone(timeZone)
        calendar.set(Calendar.HOUR_OF_DAY, timeWith4Digits.hourOfTheDay.toInt())
        calendar.set(Calendar.MINUTE, timeWith4Digits.minutes.toInt())
        calendar.set(Calendar.SECOND, 0)
        return calendar.time
    }

    private fun convertToString(digits: List<Int>): String {
        return digits.joinToString(separator = "")
    }

}
