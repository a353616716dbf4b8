/*
 * Holds one billing rule, marked as a table for the ORM, and answers questions about it:
 * case-insensitive checks of its scope and type, and the window of whole days the rule covers
 * around a service date.
 */
package com.belmetix.dr_bill.data.models

import androidx.core.util.Pair
import com.orm.annotation.Table
import java.util.Calendar
import java.util.Date

@Table
data class BillingRule(
    val id: Long? = null,
    val type: String = "",
    val scope: String = "",
    val time: String = "",
    val occurance: Int = 0,
    val message: String = "",
    val billing_item: Long = 0,
    val applies_to: String = "",
    val province_code: String = "",
) {
    /**
     * The scope and type checks lowercase the stored text, so "Patient" and "PATIENT" both match.
     */
    fun hasPatientScope(): Boolean {
        return scope.lowercase() == "patient"
    }

    fun hasUserScope(): Boolean {
        return scope.lowercase() == "user"
    }

    fun isDependencyRuleType(): Boolean {
        val ruleType = type.lowercase()
        return ruleType == "dependencyrule"
    }

    fun isProhibitedComboType(): Boolean {
        val ruleType = type.lowercase()
        return ruleType == "prohibitedcombo"
    }

    fun getRuleDates(serviceDate: Date): Pair<Date, Date> {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // A numeric time counts seconds back from the service date. For example, "86400" starts
        // the window one day earlier and ends it at midnight after the service day.
        if (time.matches(Regex("\\d+"))) {
            val timeSeconds = time.toInt().toLong()
            // A time of zero pins start to a fixed date in 1900, so the window reaches back over
            // all earlier dates.
            if (timeSeconds == 0L) {
                start.set(Calendar.YEAR, 1900)
                start.set(Calendar.MONTH, 1)
                start.set(Calendar.DAY_OF_MONTH, 1)
            } else {
                start.time = Date(serviceDate.time - timeSeconds.times(1000))
            }
            end.time = serviceDate
            end.add(Calendar.DATE, 1)
        } else if (time.lowercase() == "w") {
            // SUNDAY is 1, so a Wednesday service date (DAY_OF_WEEK 4) moves back 3 days to
            // Sunday, and end lands 7 days after that.
            start.firstDayOfWeek = Calendar.SUNDAY
            start.time = serviceDate
            start.add(
                Calendar.DAY_OF_MONTH,
                start.firstDayOfWeek  - start.get(Calendar.DAY_OF_WEEK)
            )
            end.time = start.time
            end.add(Calendar.DATE, 7)
        } else if (time.lowercase() == "d") {
            start.time = serviceDate
            end.time = serviceDate
            end.add(Calendar.DATE, 1)
        }

        // Both ends drop to midnight. Any other time value leaves both at the current moment, so
        // start then equals end.
        start.set(Calendar.HOUR_OF_DAY,0)
        start.clear(Calendar.MINUTE)
        start.clear(Calendar.SECOND)
        start.clear(Calendar.MILLISECOND)
        end.set(Calendar.HOUR_OF_DAY,0)
        end.clear(Calendar.MINUTE)
        end.clear(Calendar.SECOND)
        end.clear(Calendar.MILLISECOND)
        return Pair(start.time, end.time)
    }
}
