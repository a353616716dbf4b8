/*
 * Lists the call types known by raw string, looks up their localized label by resource name, and
 * formats a counted call value as plural text; fromRawValue maps stored strings back to constants.
 */
package com.belmetix.dr_bill.data.models

import android.content.Context
import android.content.res.Resources
import com.belmetix.dr_bill.R

enum class AbCallType(val rawValue: String) {
    Layer2p5cm("layer_2p5cm"),
    Unit2p5cmOr5cm("unit_2p5cm_or_5cm"),
    Service("service"),
    ListedRateUnit("listed_rate_unit"),
    Month("month"),
    Day("day"),
    Minute60("minute_60"),
    Minute30("minute_30"),
    Minute15("minute_15"),
    Minute90By15("minute_90_15"),
    Minute60By15("minute_60_15"),
    Minute45By15("minute_45_15"),
    Minute30By15("minute_30_15"),
    Minute35By5Full("minute_35_5_full"),
    Minute5Full("minute_5_full");

    fun description(context: Context): String {
        // The string resource is found by name, so each constant needs a resource called
        // call_type_ plus its raw value, for example call_type_month for Month.
        val resId = context.resources.getIdentifier("call_type_$rawValue", "string", context.packageName)
        return context.resources.getString(resId)
    }

    /**
     * Converts a count of call units into a quantity string; the same number selects the plural
     * form and fills the format, so for Minute60 a value of 2 reads as 120 minutes.
     */
    fun valueDescription(resources: Resources, value: Int): String {
        return when (this) {
            Minute60 -> resources.getQuantityString(R.plurals.call_value_minute, value * 60, value * 60)
            Minute30 -> resources.getQuantityString(R.plurals.call_value_minute, value * 30, value * 30)
            Minute15 -> resources.getQuantityString(R.plurals.call_value_minute, value * 15, value * 15)
            // Stepped types give the base duration for the first unit and add a step for each
            // further unit: Minute90By15 with value 3 gives 90 + 2 × 15 = 120 minutes, and any
            // value of 0 or below gives 0.
            Minute90By15 -> {
                val minutes = if (value > 0) 90 + (value - 1) * 15 else 0
                resources.getQuantityString(R.plurals.call_value_minute, minutes, minutes)
            }
            Minute60By15 -> {
                val minutes = if (value > 0) 60 + (value - 1) * 15 else 0
                resources.getQuantityString(R.plurals.call_value_minute, minutes, minutes)
            }
            Minute45By15 -> {
                val minutes = if (value > 0) 45 + (value - 1) * 15 else 0
                resources.getQuantityString(R.plurals.call_value_minute, minutes, minutes)
            }
            Minute30By15 -> {
                val minutes = if (value > 0) 30 + (value - 1) * 15 else 0
                resources.getQuantityString(R.plurals.call_value_minute, minutes, minutes)
            }
            // This type steps by 5 instead: value 2 gives 35 + 5 = 40 minutes.
            Minute35By5Full -> {
                val minutes = if (value > 0) 35 + (value - 1) * 5 else 0
                resources.getQuantityString(R.plurals.call_value_minute, minutes, minutes)
            }
            Minute5Full -> resources.getQuantityString(R.plurals.call_value_minute, value * 5, value * 5)
            Month -> resources.getQuantityString(R.plurals.call_value_month, value, value)
            Day -> resources.getQuantityString(R.plurals.call_value_day, value, value)
            Unit2p5cmOr5cm -> resources.getQuantityString(R.plurals.call_value_unit, value, value)
            Layer2p5cm -> resources.getQuantityString(R.plurals.call_value_layer, value, value)
            ListedRateUnit -> resources.getQuantityString(R.plurals.call_value_unit, value, value)
            Service -> resources.getQuantityString(R.plurals.call_value_service, value, value)
        }
    }

    companion object {
        /**
         * Null input, or a string that no constant uses, yields null.
         */
        fun fromRawValue(rawValue: String?) = rawValue?.let {
            values().firstOrNull { it.rawValue == rawValue }
        }
    }
}
