/*
 * Extension helpers that move dates to day boundaries, clone calendars, compute an age and graft a
 * time of day onto another day. Most helpers use the device default zone, while toCalendarLocal
 * and changeTimeToDate use the app's local zone.
 */
package com.belmetix.dr_bill.common

import java.util.Calendar
import java.util.Date

fun Date.toCalendar(): Calendar = Calendar
        .getInstance()
        .also { it.time = this }

fun Date.toCalendarLocal(): Calendar = CalendarUtils
        .local()
        .also { it.time = this }


/**
 * Uses the device default zone, so the day boundary is the device's midnight, not the app's local
 * one.
 */
fun Date.toStartOfDay(): Date = Calendar.getInstance().run {
    time = this@toStartOfDay
    setStartOfDay()
    time
}

fun Calendar.setStartOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Date.toEndOfDay(): Date = Calendar.getInstance().run {
    time = this@toEndOfDay
    setEndOfDay()
    time
}

fun Calendar.setEndOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

fun Calendar.setMidOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 12)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.cloneCasted(): Calendar {
    return this.clone() as Calendar
}


/**
 * The result is the current year minus the receiver's year. It is lowered by one when today's
 * day-of-year is earlier than the receiver's: born on day 200 of 1990 and checked on day 100 of
 * 2020, it gives 29.
 */
fun Date.age(): Int {
    val dob = Calendar.getInstance()
    val today = toCalendar()

    var age = dob.get(Calendar.YEAR) - today.get(Calendar.YEAR)

    if (dob.get(Calendar.DAY_OF_YEAR) < today.get(Calendar.DAY_OF_YEAR))
        age--

    return age
}

/**
 * Keeps the time of day of this and moves it onto the day of [date]
 * @param dayAfter moves the result one day further
 */
fun Date?.changeTimeToDate(date: Date, dayAfter: Boolean = false): Date? {
    if (this == null) return null
    val dateTime = CalendarUtils.local() // stays on the local timezone
            .also { it.time = this }
    val calendar = CalendarUtils.local() // stays on the local timezone
            .also { it.time = date }
    // Setting YEAR and then DAY_OF_YEAR moves the date while keeping the hour and minute. For
    // example, 14:30 on Jan 5 applied to Mar 2 gives 14:30 on Mar 2, or Mar 3 when dayAfter is
    // set.
    dateTime.apply {
        set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
        if (dayAfter) add(Calendar.DATE, 1)
    }
    return dateTime.time
}
